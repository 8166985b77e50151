/*
 * Binds a layout whose only mapped view is its FrameLayout root and which has no variables. The
 * dirty flag records only whether the first bind pass is still pending.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.toridoll.renviza.android.R;

public class FrameLayoutBinding extends FrameLayoutBindingBase {
  public long mDirtyFlags = -1L;

  public FrameLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // A size of one with no id table leaves only slot 0, the root, so the container field is the
    // root view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null));
  }
  private FrameLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        );
    this.container.setTag(null);
    // Stored on the root so the binding can be looked up from that view later.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
