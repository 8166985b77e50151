/*
 * Concrete binding for the coupon QR layout that copies four coupon strings into text views and
 * formats the coupon's expiry timestamp into a label. setCoupon records the coupon, sets bit 0x1
 * in dirtyFlags and schedules a rebind. executeBindings later takes and clears the flags under the
 * same lock and, when bit 0x1 or the initial-bind bit 0x2 is set, reads the coupon and pushes its
 * values into the views.
 */
package app.binding;

import android.view.View;

import app.adapter.TextBindingAdapter;

import com.renviza.model.api.model.Coupon;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CouponQrBindingImpl extends CouponQrBinding {
  /**
   * Slots 1 to 4 have no id entry because those are the text views the bind pass writes;
   * mapBindings finds them through their binding tags, and the constructor resets those tags to
   * null afterwards.
   */
  public static final android.util.SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new android.util.SparseIntArray();
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.scroll, 5);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.qr_layout, 6);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.coupon_use_text, 7);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.qr, 8);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.progress, 9);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.border, 10);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.notification_title, 11);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.notification_detail, 12);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.cash_app_frame, 13);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.cash_app_button, 14);
  }

  // Dirty flags of the bound variable.
  public long dirtyFlags = -1L;

  public CouponQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, VIEW_IDS));
  }

  private CouponQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order must match the superclass parameters. For example, bindings[2] is noticeText
    // and bindings[1] is couponTitle.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[10]
        , (androidx.appcompat.widget.AppCompatButton) bindings[14]
        , (android.widget.FrameLayout) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (android.widget.ProgressBar) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (android.view.View) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        );
    this.noticeText.setTag(null);
    this.expireLabel.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.couponTitle.setTag(null);
    this.discountText.setTag(null);
    root.setTag(com.toridoll.renviza.android.R.id.dataBinding, this);
    // Bit 0x2 marks the first full bind, so the next executeBindings runs the text updates even if
    // setCoupon is never called.
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setCoupon(Coupon coupon) {
    this.mCoupon = coupon;
    synchronized(this) {
      // The lock keeps dirtyFlags consistent with a concurrent executeBindings; right after
      // construction this turns 0x2 into 0x3.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags in one locked step means a setCoupon that arrives during this
    // pass sets a fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Coupon coupon = mCoupon;
    java.lang.String couponDiscount = null;
    java.lang.String couponNotice = null;
    java.lang.String couponProductName = null;
    java.lang.String couponExpireAt = null;
    java.lang.String expireLabelText = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (coupon != null) {
            couponProductName = coupon.getProductName();
            couponNotice = coupon.getNotice();
            couponExpireAt = coupon.getExpireAt();
            couponDiscount = coupon.getDiscount();
        }

        java.lang.String formattedExpireAt = "";
        // A null or empty expiry skips parsing, so the label's format argument stays the empty
        // string.
        if (couponExpireAt != null && couponExpireAt.length() != 0) {
            Locale locale = Locale.getDefault();
            Date date;
            try {
                // Parsing uses the device default locale; text that does not match this pattern,
                // including its numeric zone offset for Z, raises ParseException, which is
                // rethrown unchecked and escapes executeBindings.
                date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", locale).parse(couponExpireAt);
            } catch (ParseException e) {
                throw sneakyThrow(e);
            }
            if (date != null) {
                // Reformats the parsed instant with a second pattern in the same locale and in
                // SimpleDateFormat's default time zone.
                formattedExpireAt = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5", locale).format(date);
            }
        }
        expireLabelText = this.expireLabel.getResources().getString(
            com.toridoll.renviza.android.R.string.show_qr_text_expire, formattedExpireAt);
    }

    if ((dirtyFlags & 0x3L) != 0) {
      TextBindingAdapter.setText(this.noticeText, couponNotice);
      TextBindingAdapter.setText(this.expireLabel, expireLabelText);
      TextBindingAdapter.setText(this.couponTitle, couponProductName);
      TextBindingAdapter.setText(this.discountText, couponDiscount);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at run time, so the original exception is thrown unchanged; the
    // RuntimeException return type only lets the call site write throw and end the branch for the
    // compiler.
    throw (T) thrown;
  }
}
