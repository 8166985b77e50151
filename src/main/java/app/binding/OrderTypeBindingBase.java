/*
 * A generated subclass passes in two non-null views, and this data-binding base keeps them as
 * final public fields. It adds nothing to ViewDataBinding but those two references.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OrderTypeBindingBase extends ViewDataBinding {
   // ---------- Static ----------
   public static final int NO_ID = 0;

   // ---------- Fields ----------
   @NonNull public final View mobileOrder;
   /**
    * Both views are final and set once. Callers pass the mobile-order one first.
    */
   @NonNull public final View shopOrder;

   // ---------- Constructor ----------
   public OrderTypeBindingBase(Object dataBindingComponent, View root, int localFieldCount,
                             View mobileOrder, View shopOrder) {
      // Java requires super to run first, so ViewDataBinding records the root and the field count
      // before the views are stored.
      super(dataBindingComponent, root, localFieldCount);
      this.mobileOrder = mobileOrder;
      this.shopOrder = shopOrder;
   }
}
