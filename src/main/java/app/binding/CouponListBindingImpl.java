/*
 * Concrete binding for the coupon list layout, which has no bound variables. It locates the
 * layout's views by id and hands them to the superclass, and it keeps a single dirty bit so the
 * library can tell whether a bind pass is pending. Because nothing is bound, executeBindings only
 * clears that bit.
 */
package app.binding;

import android.view.View;

public class CouponListBindingImpl extends CouponListBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings builds; slot 0 is the root, so
   * seven ids need an array of 8.
   */
  public static final android.util.SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new android.util.SparseIntArray();
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.refresh_for_coupon, 1);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.recycler, 2);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.condition, 3);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.refresh_for_nothing, 4);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.scroll, 5);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.nothing_title, 6);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.nothing_text, 7);
  }

  // Dirty flags of the layout.
  public long dirtyFlags = -1L;

  public CouponListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, VIEW_IDS));
  }

  private CouponListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to the type the superclass expects, so a layout change that alters a
    // view's class makes these casts fail during construction.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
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
