/*
 * Maps the main activity layout into BottomNavBindingBase: a ConstraintLayout root with a
 * FrameLayout container and a bottom navigation view. It has no variables. executeBindings only
 * clears the pending flag the constructor set, and hasPendingBindings reports whether that has
 * happened yet.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.toridoll.renviza.android.R;

public class MainBinding extends BottomNavBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 go to the base constructor as the container and the bottom navigation view, in
    // that order.
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.navigation, 2);
  }

  public long mDirtyFlags = -1L;

  public MainBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root at 0 and the two ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
  }
  private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // There are no variables here, so the pending bit only keeps hasPendingBindings true until executeBindings clears it.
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
