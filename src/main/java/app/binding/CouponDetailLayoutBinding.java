/*
 * Binds an ExchangeableCouponSummary and a title string onto the coupon detail card. Each setter
 * stores its value, ORs a bit into dirtyFlags under the object lock, notifies the property id and
 * requests a rebind. executeBindings later snapshots and clears the mask, then refreshes only the
 * views whose bit is set. Bit 4, set by the constructor, forces every view to be written on the
 * first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renviza.ui.view.RatioImageView;
import util.ImageBindingAdapter;
import app.model.ExchangeableCouponSummary;
import app.adapter.TextBindingAdapter;

public class CouponDetailLayoutBinding extends CouponDetailBinding {
   /**
    * Only the detail layout has an id entry, at slot 5.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(com.toridoll.renviza.android.R.id.coupon_detail_layout, 5);
   }

   public CouponDetailLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // Six slots: 0 the CardView root, 1 image, 2 name, 3 discount, 4 title, 5 the detail
      // layout from viewIds.
      Object[] views = mapBindings(bindingComponent, root, 6, viewIds);
      super(bindingComponent, root, 0, (AppCompatTextView)views[3], (RatioImageView)views[1], (ConstraintLayout)views[5], (AppCompatTextView)views[2], (AppCompatTextView)views[4]);
      // All bits stay set while the views are being tagged, so hasPendingBindings reports pending
      // work until the mask is narrowed to bit 4 below.
      this.dirtyFlags = -1L;
      this.discountText.setTag(null);
      this.imageView.setTag(null);
      this.nameText.setTag(null);
      ((CardView)views[0]).setTag(null);
      this.titleText.setTag(null);
      root.setTag(com.toridoll.renviza.android.R.id.dataBinding, this);
      synchronized (this) {
         this.dirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // The mask is snapshotted and cleared under the lock, so a setter that runs during the pass
      // sets its bit again for the next pass and the change is not lost.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      String title = this.mTitle;
      ExchangeableCouponSummary coupon = this.mCoupon;
      // Flag 1 marks the title, 2 the coupon, 4 a full rebind.
      long titleDirty = dirtyFlags & 5L;
      // Example: after construction (4) and setCoupon (2) the mask is 6, so 6 & 5 = 4 and 6 & 6 =
      // 6 and both groups refresh. A later setTitle alone gives 1, so 1 & 6 = 0 and only the title
      // is rewritten.
      long couponDirty = dirtyFlags & 6L;
      String couponDiscount = null;
      String imageUrl;
      String couponName;
      // If the coupon bit is set but the coupon is null, all three values stay null and the views
      // are still written with null.
      if (couponDirty != 0L && coupon != null) {
         couponDiscount = coupon.getCouponDiscount();
         imageUrl = coupon.getImageUrl();
         couponName = coupon.getCouponName();
      } else {
         imageUrl = null;
         couponName = null;
      }

      if (couponDirty != 0L) {
         TextBindingAdapter.setText(this.discountText, couponDiscount);
         ImageBindingAdapter.setImageUrl(this.imageView, imageUrl);
         TextBindingAdapter.setText(this.nameText, couponName);
      }

      if (titleDirty != 0L) {
         TextBindingAdapter.setText(this.titleText, title);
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

   @Override
   public void setCoupon(ExchangeableCouponSummary coupon) {
      this.mCoupon = coupon;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }
      // The argument is a property id for registered observers; the coupon and title setters send
      // different ids.
      this.notifyPropertyChanged(2);
      this.requestRebind();
   }

   @Override
   public void setTitle(String title) {
      this.mTitle = title;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(3);
      this.requestRebind();
   }
}
