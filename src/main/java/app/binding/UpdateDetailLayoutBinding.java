/*
 * Concrete update-check binding that maps four slots, the root plus image, title and detail listed
 * by id. It hands slots 3, 2 and 1 to the base constructor as detail, title and image. The
 * NestedScrollView root is untagged and then tagged with this binding before the rebind request.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

/**
 * Static layout with no variables; bit 1 is set once in the constructor and cleared whenever executeBindings
 * runs.
 */
public class UpdateDetailLayoutBinding extends UpdateDetailBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      // Each slot number is an index into the array that mapBindings returns; slot 0 is kept for
      // the root, so these start at 1.
      viewIds.put(com.toridoll.renviza.android.R.id.update_image, 1);
      viewIds.put(com.toridoll.renviza.android.R.id.title, 2);
      viewIds.put(com.toridoll.renviza.android.R.id.detail, 3);
   }

   public UpdateDetailLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      Object[] views = mapBindings(bindingComponent, root, 4, viewIds);
      super(bindingComponent, root, 0, (AppCompatTextView)views[3], (AppCompatTextView)views[2], (AppCompatImageView)views[1]);
      // All bits stay set until the root is tagged, so hasPendingBindings reports pending work
      // during setup.
      this.dirtyFlags = -1L;
      ((NestedScrollView)views[0]).setTag(null);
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
