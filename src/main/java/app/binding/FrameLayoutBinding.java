package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;

import com.toridoll.renviza.android.R;

public class FrameLayoutBinding extends FrameLayoutBindingBase {
  public long mDirtyFlags = -1L;

  public FrameLayoutBinding(b_2 bindingComponent, View root) {
    // With no id map and a count of 1, the only slot is 0, the root view.
    this(bindingComponent, root, ViewDataBinding.S(bindingComponent, root, 1, null));
  }
  private FrameLayoutBinding(b_2 bindingComponent, View root, Object[] bindings) {
    // The root is cast to FrameLayout. Any other root type throws ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        );
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        this.mDirtyFlags = 0x1L;
    }
    U();
  }

  @Override
  public void M() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean O() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
