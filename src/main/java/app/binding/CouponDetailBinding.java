/*
 * Abstract binding for a coupon detail card that holds four text and image views and the variables
 * mCoupon and mTitle. The layout subclass resolves the views and implements setCoupon and
 * setTitle, which record the value and schedule a rebind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renviza.ui.view.RatioImageView;
import app.model.ExchangeableCouponSummary;

public abstract class CouponDetailBinding extends ViewDataBinding {
   public static final int NO_FLAGS;
   /**
    * The subclass reads these during executeBindings; its setters write them before marking them
    * dirty.
    */
   public ExchangeableCouponSummary mCoupon;
   public String mTitle;
   public final AppCompatTextView discountText;
   public final RatioImageView imageView;
   public final AppCompatTextView nameText;
   public final AppCompatTextView titleText;

   static {
      NO_FLAGS = 0;
   }

   public CouponDetailBinding(Object bindingComponent, View root, int fieldCount, AppCompatTextView discountText, RatioImageView imageView, ConstraintLayout detailLayout, AppCompatTextView nameText, AppCompatTextView titleText) {
      super(bindingComponent, root, fieldCount);
      this.discountText = discountText;
      this.imageView = imageView;
      this.nameText = nameText;
      this.titleText = titleText;
   }

   /**
    * An implementation must store the coupon and flag it dirty so the next binding pass refreshes
    * the discount, image and name views.
    */
   public abstract void setCoupon(ExchangeableCouponSummary coupon);

   public abstract void setTitle(String title);
}
