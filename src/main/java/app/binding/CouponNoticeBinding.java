/*
 * Abstract binding for the screen that shows a coupon code. It holds the scroll container, six
 * content views and the variables mCoupon and mDate. The layout subclass resolves the views and
 * implements setCoupon and setDate, and inflate builds a binding from a layout resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.renviza.model.api.model.Coupon;
import com.renviza.ui.view.RatioImageView;

import java.util.Date;

/**
 * Base for the coupon notice screen. mCoupon feeds the code, discount, image, product name and note views;
 * mDate feeds only expireText.
 */
public abstract class CouponNoticeBinding extends ViewDataBinding {
   public static final int NO_FLAGS;
   /**
    * The subclass setter writes this before it sets the dirty bit, so executeBindings reads the
    * value that the bit refers to.
    */
   public Coupon mCoupon;
   public Date mDate;
   public final AppCompatTextView codeText;
   public final AppCompatTextView discountText;
   public final AppCompatTextView expireText;
   public final RatioImageView imageView;
   public final AppCompatTextView productNameText;
   public final AppCompatTextView noteText;
   /**
    * This is the layout root; the subclass passes slot 0 here.
    */
   public final NestedScrollView scrollView;

   static {
      NO_FLAGS = 0;
   }

   public CouponNoticeBinding(Object bindingComponent, View root, int fieldCount, AppCompatTextView codeText, AppCompatTextView discountText, AppCompatTextView expireText, RatioImageView imageView, AppCompatTextView productNameText, AppCompatTextView noteText, AppCompatTextView noticeDetail, AppCompatTextView noticeTitle, NestedScrollView scrollView) {
      super(bindingComponent, root, fieldCount);
      this.codeText = codeText;
      this.discountText = discountText;
      this.expireText = expireText;
      this.imageView = imageView;
      this.productNameText = productNameText;
      this.noteText = noteText;
      this.scrollView = scrollView;
   }

   public abstract void setCoupon(Coupon coupon);

   public abstract void setDate(Date date);

   /**
    * Delegates to ViewDataBinding.inflateInternal with a null binding component; through
    * attachToParent the caller chooses whether the root joins parent.
    */
   public static CouponNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return ViewDataBinding.inflateInternal(inflater,
            com.toridoll.renviza.android.R.layout.fragment_show_coupon_code, parent, attachToParent, null);
   }
}
