/*
 * Fills the coupon code screen from a Coupon and an expiry Date. Each setter stores its value,
 * sets one bit in dirtyFlags under the lock, notifies observers and requests a rebind.
 * executeBindings takes and clears the mask, formats the date into a localized expiry message when
 * the date bit is set, and copies coupon fields into five views when the coupon bit is set. The
 * constructor's bit 4 selects both groups on the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.renviza.model.api.model.Coupon;
import com.renviza.ui.view.RatioImageView;
import util.ImageBindingAdapter;
import app.adapter.TextBindingAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CouponNoticeLayoutBinding extends CouponNoticeBinding {
   /**
    * notice_title fills slot 7 and notice_detail fills slot 8, matching the noticeTitle and
    * noticeDetail constructor arguments.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(com.toridoll.renviza.android.R.id.notice_title, 7);
      viewIds.put(com.toridoll.renviza.android.R.id.notice_detail, 8);
   }

   public CouponNoticeLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // Nine slots: 0 the scroll root, 1 image, 2 product name, 3 discount, 4 expire, 5 code, 6 note; only 7
      // and 8 come from viewIds.
      Object[] views = mapBindings(bindingComponent, root, 9, viewIds);
      super(bindingComponent, root, 0, (AppCompatTextView)views[5], (AppCompatTextView)views[3], (AppCompatTextView)views[4], (RatioImageView)views[1], (AppCompatTextView)views[2], (AppCompatTextView)views[6], (AppCompatTextView)views[8], (AppCompatTextView)views[7], (NestedScrollView)views[0]);
      // All bits stay set while the views are tagged, so hasPendingBindings reports true until the
      // mask is narrowed to bit 4.
      this.dirtyFlags = -1L;
      this.codeText.setTag(null);
      this.discountText.setTag(null);
      this.expireText.setTag(null);
      this.imageView.setTag(null);
      this.productNameText.setTag(null);
      this.noteText.setTag(null);
      this.scrollView.setTag(null);
      root.setTag(com.toridoll.renviza.android.R.id.dataBinding, this);
      synchronized (this) {
         this.dirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // The mask is read and cleared under the lock, so a setter that runs during this pass
         // sets its bit again for the next pass.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      Date date = this.mDate;
      Coupon coupon = this.mCoupon;
      // Flag 1 marks the date, 2 the coupon, 4 a full rebind.
      long dateDirty = dirtyFlags & 5L;
      String couponCode = null;
      String expireMessage;
      if (dateDirty != 0L) {
         Locale locale = Locale.getDefault();
         // The pattern takes a four-digit year and a two-digit month and day with literal
         // separators, in the default locale at bind time. The result is inserted into the expire
         // string resource as its format argument.
         String formattedDate = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5", locale).format(date);
         expireMessage = this.expireText.getResources().getString(com.toridoll.renviza.android.R.string.show_coupon_code_text_expire, formattedDate);
      } else {
         expireMessage = null;
      }

      // Bits 2 and 4 select the coupon group; a mask of 1 from setDate alone gives 1 & 6 = 0 and
      // leaves the five coupon views untouched.
      long couponDirty = dirtyFlags & 6L;
      String productName;
      String discount;
      String notice;
      String imageUrl;
      // If the coupon bit is set but the coupon is null, every value stays null and those nulls
      // are still written to the views.
      if (couponDirty != 0L && coupon != null) {
         couponCode = coupon.getCouponCode();
         productName = coupon.getProductName();
         discount = coupon.getDiscount();
         notice = coupon.getNotice();
         imageUrl = coupon.getImageUrl();
      } else {
         productName = null;
         discount = null;
         notice = null;
         imageUrl = null;
      }

      if (couponDirty != 0L) {
         TextBindingAdapter.setText(this.codeText, couponCode);
         TextBindingAdapter.setText(this.discountText, discount);
         ImageBindingAdapter.setImageUrl(this.imageView, imageUrl);
         TextBindingAdapter.setText(this.productNameText, productName);
         TextBindingAdapter.setText(this.noteText, notice);
      }

      if (dateDirty != 0L) {
         TextBindingAdapter.setText(this.expireText, expireMessage);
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
   public void setCoupon(Coupon coupon) {
      this.mCoupon = coupon;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(2);
      this.requestRebind();
   }

   @Override
   public void setDate(Date date) {
      this.mDate = date;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }
      // This is the property id for observers; it differs from the id that setCoupon sends.
      this.notifyPropertyChanged(7);
      this.requestRebind();
   }
}
