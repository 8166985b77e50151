/*
 * Binds one coupon summary to the coupon-get layout, filling the name, discount and image views.
 * The public constructor maps the inflated view tree into a nine-slot array through viewIndexes.
 * It passes the typed slots to CouponBindingBase, marks the binding dirty and schedules a rebind.
 * setCoupon stores the model, sets bit 0x1 and schedules another rebind. executeBindings takes and
 * clears the flags under the lock, then pushes the three strings through the text and image
 * adapters. Bit 0x2 is set only by the constructor, so the first pass runs even if no coupon was
 * ever given.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter.TextBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.renviza.ui.view.RatioImageView;
import com.toridoll.renviza.android.R;

import util.ImageBindingAdapter;
import app.model2.GetCouponSummary;

// クーポン取得画面の ViewDataBinding 実装
public class CouponBinding extends CouponBindingBase {
   // ---------- Initialize ----------
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   static {
      // Slots 1–3 are not registered by id. They are the image, name and discount, whose tags
      // are cleared in the constructor. Slot 0 is the root.
      viewIndexes.put(R.id.get_coupon_text, 4);
      viewIndexes.put(R.id.coupon_layout, 5);
      viewIndexes.put(R.id.continue_get_coupon, 6);
      viewIndexes.put(R.id.go_coupon_list, 7);
      viewIndexes.put(R.id.get_coupon_animation, 8);
   }

   // ---------- Fields ----------
   public long dirtyFlags = -1;

   // ---------- Constructor ----------
   public CouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // The count 9 covers slot 0 (the root) through slot 8, the highest index in viewIndexes; a
      // smaller count would leave no room for the highest slots.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, viewIndexes));
   }

   private CouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The order follows CouponBindingBase's parameters. Slot 4 goes to the getCouponText
      // parameter.
      super(bindingComponent, root, 0
            , (AppCompatButton) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (RatioImageView) bindings[1]
            , (CardView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (LottieAnimationView) bindings[8]
            , (AppCompatTextView) bindings[4]
            , (AppCompatButton) bindings[7]
      );
      discountText.setTag(null);
      couponImage.setTag(null);
      nameText.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Tagging the root with R.id.dataBinding lets the binding be found again from its root view,
      // so a second bind call on the same view reuses this object.
      root.setTag(R.id.dataBinding, this);
      // 0x2 is an initial-pass bit that no setter sets; together with 0x1 it forms the 0x3 mask
      // tested in executeBindings, so the first pass writes values even with a null coupon.
      synchronized(this) { dirtyFlags = 0x2L; }
      requestRebind();
   }

   // ---------- Methods ----------
   @Override
   public void setCoupon(@Nullable GetCouponSummary coupon) {
      // Only this setter marks the binding dirty; a direct write to the public coupon field
      // schedules nothing.
      this.coupon = coupon;
      synchronized(this) {
         dirtyFlags |= 0x1L;
      }
      // Observers of property id 2 are told before the rebind is scheduled, so they see the new
      // coupon already stored.
      notifyPropertyChanged(2);
      requestRebind();
   }

   // ---------- Overrides ----------
   @Override public boolean hasPendingBindings() { synchronized(this) {
      return dirtyFlags != 0; }
   }

   @Override public void executeBindings() {
      // Reading and zeroing the flags in one locked step means a setCoupon that runs during this
      // pass sets its bit again and gets its own pass, rather than being wiped out.
      long dirtyFlags; synchronized(this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0; }
      GetCouponSummary coupon = this.coupon;
      String couponSummaryName = null;
      String couponSummaryDiscount = null;
      String couponImageUrl = null;

      // With a null coupon, all three strings stay null and the adapters below are still called
      // with those nulls.
      if ((dirtyFlags & 0x3L) != 0) { if (coupon != null) {
         couponSummaryName = coupon.summaryName;
         couponSummaryDiscount = coupon.summaryDiscount;
         couponImageUrl = coupon.imageUrl; }
      }
      // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2 is non-zero, so the
      // views are written; after setCoupon the flags are at least 0x1, which also passes.
      if ((dirtyFlags & 0x3L) != 0) {
         TextBindingAdapter.setText(this.discountText, couponSummaryDiscount);
         ImageBindingAdapter.setImageUrl(this.couponImage, couponImageUrl);
         TextBindingAdapter.setText(this.nameText, couponSummaryName);
      }
   }
}
