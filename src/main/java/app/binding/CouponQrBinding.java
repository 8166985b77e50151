/*
 * Abstract typed view holder for a screen that shows a coupon with its QR image, text views and a
 * loading indicator. The constructor takes fourteen views in a fixed order and keeps eight of them
 * as fields. setCoupon is the one bound variable: the subclass stores it in mCoupon, and its bind
 * pass writes the coupon's texts into the text fields. inflate builds the concrete binding for the
 * QR layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.renviza.model.api.model.Coupon;

public abstract class CouponQrBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final AppCompatButton cashAppButton;

  public final AppCompatTextView discountText;

  public final AppCompatTextView couponTitle;

  public final AppCompatTextView expireLabel;

  public final AppCompatTextView noticeText;

  public final AppCompatTextView notificationDetail;

  public final ProgressBar progressBar;

  public final AppCompatImageView qrImage;

  /**
   * Holds the last coupon passed to setCoupon and is null until then; in that case the bind pass
   * fills the text views from nulls and uses an empty expiry date.
   */
  public Coupon mCoupon;

  public CouponQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, AppCompatButton cashAppButton, FrameLayout cashAppFrame,
      AppCompatTextView couponUseText, AppCompatTextView noticeText,
      AppCompatTextView expireLabel, AppCompatTextView couponTitle, AppCompatTextView discountText,
      AppCompatTextView notificationDetail, AppCompatTextView notificationTitle,
      ProgressBar progressBar, AppCompatImageView qrImage, View qrLayout,
      NestedScrollView scroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashAppButton = cashAppButton;
    this.discountText = discountText;
    this.couponTitle = couponTitle;
    this.expireLabel = expireLabel;
    this.noticeText = noticeText;
    this.notificationDetail = notificationDetail;
    this.progressBar = progressBar;
    this.qrImage = qrImage;
  }

  /**
   * Implementations store the coupon and schedule a rebind, so the texts are updated on a later
   * pass rather than inside this call.
   */
  public abstract void setCoupon(Coupon coupon);

  public static CouponQrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater,
        com.toridoll.renviza.android.R.layout.fragment_show_qr, parent, attachToParent, null);
  }
}
