/*
 * Concrete binding for the pager layout. The constructor maps three slots, passes slot 2 as the
 * pager and slot 1 as the title, stores itself in the root's data-binding tag and requests a
 * rebind. The binding pass only resets the dirty mask that hasPendingBindings reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

public class PagerLayoutBinding extends PagerBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      // Slot 1 is cast to the title text view.
      viewIds.put(com.toridoll.renviza.android.R.id.title, 1);
      viewIds.put(com.toridoll.renviza.android.R.id.pager, 2);
   }

   public PagerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      Object[] views = mapBindings(bindingComponent, root, 3, viewIds);
      super(bindingComponent, root, 0, (ViewPager2)views[2], (AppCompatTextView)views[1]);
      this.dirtyFlags = -1L;
      ((LinearLayout)views[0]).setTag(null);
      root.setTag(com.toridoll.renviza.android.R.id.dataBinding, this);
      // Bit 1 is set under the lock, so the pending state is visible to executeBindings, which
      // clears it under the same lock.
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
