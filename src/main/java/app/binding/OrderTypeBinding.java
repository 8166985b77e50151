/*
 * Binds the order-type layout, a LinearLayout holding mobile-order and shop-order views, with no
 * data variables. The constructors map both views into a three-slot array and pass them to
 * OrderTypeBindingBase, and executeBindings just clears the pending flag.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

public class OrderTypeBinding extends app.binding.OrderTypeBindingBase  {

    public static final android.util.SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.toridoll.renviza.android.R.id.mobile_order, 1);
        viewIds.put(com.toridoll.renviza.android.R.id.shop_order, 2);
    }

    /**
     * All bits set until the constructor sets it to 1, so hasPendingBindings reports pending before the first executeBindings.
     */
    public long dirtyFlags = -1;

    public OrderTypeBinding(androidx.databinding.DataBindingComponent component,
                            android.view.View root) {
        // Three slots: the root LinearLayout at 0, mobile_order at 1 and shop_order at 2.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, viewIds));
    }

    private OrderTypeBinding(androidx.databinding.DataBindingComponent component,
                             android.view.View root, Object[] bindings) {
        // Both children are passed as plain View, so no particular widget type is required for
        // them.
        super(component, root, 0, (android.view.View) bindings[1], (android.view.View) bindings[2]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(com.toridoll.renviza.android.R.id.dataBinding, this);
        synchronized (this) {
            // Set to 1 before requestRebind, so the binding reports pending work until the first
            // executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
