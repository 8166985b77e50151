/*
 * Holds the views of the fragment_get_coupon layout and the nullable coupon model; subclasses
 * supply the binding logic by implementing setCoupon. The constructor takes eight views but keeps
 * only seven as final fields; the getCouponText argument is accepted and dropped. The static
 * inflate builds the layout and returns it as this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renviza.ui.view.RatioImageView;

import app.model2.GetCouponSummary;

// クーポン取得画面の ViewDataBinding 基底クラス
public abstract class CouponBindingBase extends ViewDataBinding {
   // ---------- Static ----------
   public static final int NO_ID = 0;

   // ---------- Fields ----------
   @NonNull public final AppCompatButton continueButton;
   @NonNull public final AppCompatTextView discountText;
   @NonNull public final RatioImageView couponImage;
   @NonNull public final CardView couponCard;
   @NonNull public final AppCompatTextView nameText;
   @NonNull public final LottieAnimationView animationView;
   @NonNull public final AppCompatButton goCouponButton;
   /**
    * CouponBinding's setCoupon writes this field and its executeBindings reads it; assigning it
    * directly marks nothing dirty, so the views stay unchanged until the next rebind.
    */
   @Nullable public GetCouponSummary coupon;

   // ---------- Constructor ----------
   public CouponBindingBase(Object dataBindingComponent, View root, int localFieldCount,
                            AppCompatButton continueButton, AppCompatTextView discountText,
                            RatioImageView couponImage, CardView couponCard,
                            AppCompatTextView nameText, LottieAnimationView animationView,
                            AppCompatTextView getCouponText, AppCompatButton goCouponButton) {
      // CouponBinding passes 0 as localFieldCount, so no observable fields are tracked; a change
      // made inside an existing coupon object shows only after setCoupon is called again.
      super(dataBindingComponent, root, localFieldCount);
      this.continueButton = continueButton;
      this.discountText = discountText;
      this.couponImage = couponImage;
      this.couponCard = couponCard;
      this.nameText = nameText;
      this.animationView = animationView;
      this.goCouponButton = goCouponButton;
   }

   // ---------- Methods ----------
   public abstract void setCoupon(@Nullable GetCouponSummary coupon);

   /**
    * A null binding component is passed, so the default component applies. When attachToParent is
    * true, the inflated root is added to parent; the result is the binding of that root.
    */
   public static CouponBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return ViewDataBinding.inflateInternal(inflater,
            com.toridoll.renviza.android.R.layout.fragment_get_coupon, parent, attachToParent, null);
   }
}
