/*
 * Collects the layout's root, clears its tag, stores itself on the root and schedules one binding
 * pass that has nothing to bind. hasPendingBindings reports true until executeBindings has cleared
 * the single dirty bit.
 */
package app.binding;

import android.view.View;

/**
 * Binding for a bare FrameLayout root with no variables.
 */
public class SplashFragmentBindingImpl extends SplashFragmentBinding {
  // Dirty flags of the layout.
  public long dirtyFlags = -1L;

  public SplashFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // No id map is passed, since only the root at slot 0 is collected. Hence the count is 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null));
  }

  private SplashFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, since the layout observes no variables.
    super(bindingComponent, root, 0
        );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    // Tagging the root with this binding lets ViewDataBinding find the binding again from the
    // view.
    root.setTag(com.toridoll.renviza.android.R.id.dataBinding, this);
    synchronized(this) {
      // A single bit marks the one initial pass that clears it.
      dirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which clears the bit set just above.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flags are read under the same lock that guards their writes, so a pass that ran on
      // another thread is seen.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
