/*
 * Concrete binding whose layout is only the scroll view, so mapBindings gets one slot and no id
 * table. The constructor passes slot 0 to the base, tags the root and requests one rebind, and
 * executeBindings clears the single dirty bit.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public class ScrollLayoutBinding extends ScrollBinding {
   public long dirtyFlags;

   public ScrollLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // With no id table, only the root is mapped, into slot 0.
      Object[] views = mapBindings(bindingComponent, root, 1, null);
      super(bindingComponent, root, 0, (NestedScrollView)views[0]);
      this.dirtyFlags = -1L;
      this.scrollView.setTag(null);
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
