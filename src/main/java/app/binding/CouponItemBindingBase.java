package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.renviza.model.api.model.Coupon;
import com.renviza.ui.view.RatioImageView;

/**
 * Binding base for a coupon list item. Subclasses pass discountText, imageView, titleText,
 * subtitleText and useButton, in that order.
 */
public abstract class CouponItemBindingBase extends ViewDataBinding {
  public CouponItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView discountText, RatioImageView imageView, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatButton useButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountText = discountText;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.useButton = useButton;
  }

  public static final int LAYOUT_ID = 0;

  /**
   * Assigning this field directly skips the dirty bit that setCoupon sets, so the item views would
   * not refresh from it.
   */
  public Coupon coupon;

  public final AppCompatTextView discountText;

  public final RatioImageView imageView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatButton useButton;

  /**
   * Sets the value of the coupon field.
   */
  public abstract void setCoupon(Coupon coupon);
}
