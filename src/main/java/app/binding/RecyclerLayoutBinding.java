/*
 * Concrete binding for a layout that holds a single RecyclerView and no variables. The constructor
 * maps two slots, passes slot 1 to the superclass constructor, clears the LinearLayout root's tag,
 * stores itself in the data-binding tag and requests a rebind. executeBindings only resets
 * dirtyFlags, which hasPendingBindings reads under the same lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerLayoutBinding extends RecyclerBindingBase {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(com.toridoll.renviza.android.R.id.recycler, 1);
   }

   public RecyclerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      Object[] views = mapBindings(bindingComponent, root, 2, viewIds);
      super(bindingComponent, root, 0, (RecyclerView)views[1]);
      // -1 keeps every bit set during setup, so hasPendingBindings reports pending work even before bit 1 is
      // written below.
      this.dirtyFlags = -1L;
      ((LinearLayout)views[0]).setTag(null);
      root.setTag(com.toridoll.renviza.android.R.id.dataBinding, this);
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   /**
    * Nothing is bound, so the pass only marks the binding as clean.
    */
   @Override
   public void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }
}
