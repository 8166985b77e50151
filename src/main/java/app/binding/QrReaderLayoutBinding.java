/*
 * Concrete binding for the QR reader layout, which has no variables. The constructor maps the root
 * and twelve id-listed views into thirteen slots, casts each slot to the type the base constructor
 * expects, tags the root with this binding and requests one rebind. executeBindings only clears
 * the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renviza.ui.view.SurfaceQrReaderView;

public class QrReaderLayoutBinding extends QrReaderBinding {
   /**
    * The slot numbers here set which array index each constructor argument reads. For example,
    * background_top is slot 2 yet is passed fourth, after bottom (3), left (4) and right (5).
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(com.toridoll.renviza.android.R.id.reader, 1);
      viewIds.put(com.toridoll.renviza.android.R.id.background_top, 2);
      viewIds.put(com.toridoll.renviza.android.R.id.background_bottom, 3);
      viewIds.put(com.toridoll.renviza.android.R.id.background_left, 4);
      viewIds.put(com.toridoll.renviza.android.R.id.background_right, 5);
      viewIds.put(com.toridoll.renviza.android.R.id.qr_view, 6);
      viewIds.put(com.toridoll.renviza.android.R.id.read_qr_header, 7);
      viewIds.put(com.toridoll.renviza.android.R.id.read_qr_detail, 8);
      viewIds.put(com.toridoll.renviza.android.R.id.corner_upper_right, 9);
      viewIds.put(com.toridoll.renviza.android.R.id.corner_upper_left, 10);
      viewIds.put(com.toridoll.renviza.android.R.id.corner_bottom_left, 11);
      viewIds.put(com.toridoll.renviza.android.R.id.corner_bottom_right, 12);
   }

   public QrReaderLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      Object[] views = mapBindings(bindingComponent, root, 13, viewIds);
      // The reader view from slot 1 is passed last, and the detail text from slot 8 comes before
      // the header from slot 7.
      super(bindingComponent, root, 0, (View)views[3], (View)views[4], (View)views[5], (View)views[2], (View)views[11], (View)views[12], (View)views[10], (View)views[9], (View)views[6], (TextView)views[8], (TextView)views[7], (SurfaceQrReaderView)views[1]);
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

   /**
    * This returns true from construction until the first executeBindings, since bit 1 is the only
    * flag that is set.
    */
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
