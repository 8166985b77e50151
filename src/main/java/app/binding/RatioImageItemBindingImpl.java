/*
 * Concrete binding for the image item layout that looks up its title and image views by id and
 * passes them to the superclass. With no variables, its dirty bit exists only so
 * hasPendingBindings reports true until the first scheduled executeBindings clears it.
 */
package app.binding;

import android.view.View;

public class RatioImageItemBindingImpl extends RatioImageItemBinding {
  public static final android.util.SparseIntArray VIEW_IDS;

  static {
    // The root is slot 0, so the count is 3.
    VIEW_IDS = new android.util.SparseIntArray();
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.title, 1);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.image, 2);
  }

  // Dirty flags of the layout.
  public long dirtyFlags = -1L;

  public RatioImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, VIEW_IDS));
  }

  private RatioImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The image comes from slot 2 and the title from slot 1, matching VIEW_IDS; swapping them
    // still compiles but fails the cast at run time.
    super(bindingComponent, root, 0
        , (com.renviza.ui.view.RatioImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    root.setTag(com.toridoll.renviza.android.R.id.dataBinding, this);
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
