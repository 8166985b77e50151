/*
 * Concrete transfer binding that maps four slots, the root plus three views listed by id, and
 * passes slot 3 as the button, slot 2 as the description and slot 1 as the words text. After
 * tagging the root with this binding, it sets one dirty bit and requests a rebind, and
 * executeBindings answers that rebind by clearing the mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Transfer layout with no variables; the constructor's bit 1 is the only dirty flag, cleared when
 * executeBindings runs.
 */
public class TransferLayoutBinding extends TransferBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(com.toridoll.renviza.android.R.id.transfer_fixed_words, 1);
      viewIds.put(com.toridoll.renviza.android.R.id.transfer_fixed_description, 2);
      viewIds.put(com.toridoll.renviza.android.R.id.transfer_button, 3);
   }

   public TransferLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      Object[] views = mapBindings(bindingComponent, root, 4, viewIds);
      super(bindingComponent, root, 0, (AppCompatButton)views[3], (AppCompatTextView)views[2], (AppCompatTextView)views[1]);
      // The mask holds all bits until the root is tagged, so hasPendingBindings reports true
      // throughout setup.
      this.dirtyFlags = -1L;
      ((ConstraintLayout)views[0]).setTag(null);
      root.setTag(com.toridoll.renviza.android.R.id.dataBinding, this);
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
