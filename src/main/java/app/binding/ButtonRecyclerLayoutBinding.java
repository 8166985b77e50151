/*
 * Concrete binding for the button-and-recycler layout, which has no bound variables. The
 * constructor maps views into three slots, hands slots 2 and 1 to the base class, tags the root
 * with this binding and schedules one rebind. executeBindings only clears the dirty mask that
 * hasPendingBindings reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class ButtonRecyclerLayoutBinding extends ButtonRecyclerBinding {
   /**
    * Maps each view id to its slot index in the array that mapBindings returns; slot 0 is the root
    * and has no entry here.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(com.toridoll.renviza.android.R.id.recycler, 1);
      viewIds.put(com.toridoll.renviza.android.R.id.ok, 2);
   }

   public ButtonRecyclerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      Object[] views = mapBindings(bindingComponent, root, 3, viewIds);
      super(bindingComponent, root, 0, (AppCompatButton)views[2], (RecyclerView)views[1]);
      this.dirtyFlags = -1L;
      ((ConstraintLayout)views[0]).setTag(null);
      root.setTag(com.toridoll.renviza.android.R.id.dataBinding, this);
      // Bit 1 is the only flag this class sets, so it marks the initial pass.
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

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
