/*
 * Binds a layout whose root is a RatioImageView and which has no variables. executeBindings
 * therefore only clears the pending flag set in the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.toridoll.renviza.android.R;

public class RatioImageBinding extends RatioImageBindingBase {
  public long mDirtyFlags = -1L;

  public RatioImageBinding(DataBindingComponent bindingComponent, View root) {
    // One slot and no id table: slot 0 is the root, which becomes the image field.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null));
  }
  private RatioImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.renviza.ui.view.RatioImageView) bindings[0]
        );
    this.image.setTag(null);
    // Stored on the root so the binding can be found from that view.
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
