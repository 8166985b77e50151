/*
 * Concrete binding for the date-and-title layout. The constructor maps three slots, passes slot 1
 * as the date view and slot 2 as the title view, tags the root with this binding and requests one
 * rebind. executeBindings has nothing to bind and only clears the flag that hasPendingBindings
 * checks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public class DateTitleLayoutBinding extends DateTitleBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(com.toridoll.renviza.android.R.id.date, 1);
      // Slot 2 is cast to the title text view.
      viewIds.put(com.toridoll.renviza.android.R.id.title, 2);
   }

   public DateTitleLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      Object[] views = mapBindings(bindingComponent, root, 3, viewIds);
      super(bindingComponent, root, 0, (AppCompatTextView)views[1], (AppCompatTextView)views[2]);
      // Every bit stays set until setup finishes, so a check made during tagging sees pending
      // work.
      this.dirtyFlags = -1L;
      ((LinearLayout)views[0]).setTag(null);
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
