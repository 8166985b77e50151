/*
 * Shows one Coupon in a list item. setCoupon stores the coupon, sets bit 0x1 and requests a
 * rebind. executeBindings then copies the coupon's discount, image URL, product name and notice
 * into four views through the text and image binding adapters. The button in slot 5 is found by id
 * and is never bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.adapter.TextBindingAdapter;

import com.renviza.model.api.model.Coupon;
import com.toridoll.renviza.android.R;

import util.ImageBindingAdapter;

public class CouponItemBinding extends CouponItemBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.use, 5);
  }

  public long mDirtyFlags = -1L;

  public CouponItemBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: 0 is the FrameLayout root, 1 to 4 are the bound views, and 5 is the button taken
    // from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
  }
  private CouponItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (com.renviza.ui.view.RatioImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    this.discountText.setTag(null);
    this.imageView.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Bit 0x2 marks the first pass. setCoupon adds 0x1, and executeBindings's mask 0x3 fires on either bit,
        // so the first executeBindings run sets the text and image.
        this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and zeroed in one locked step. If setCoupon runs during this pass, it
      // sets a new bit and another pass follows, so the change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String couponProductName = null;
    java.lang.String couponNotice = null;
    // The coupon is read once, so all four values come from the same coupon even if setCoupon runs
    // meanwhile.
    Coupon coupon = this.coupon;
    java.lang.String couponImageUrl = null;
    java.lang.String couponDiscount = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null coupon leaves all four values null, and they are still sent to the views. For
      // example, setCoupon(null) on a new binding gives flags 0x3, the mask matches, and each view
      // gets null.
      if (coupon != null) {
        couponProductName = coupon.getProductName();
        couponNotice = coupon.getNotice();
        couponImageUrl = coupon.getImageUrl();
        couponDiscount = coupon.getDiscount();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextBindingAdapter.setText(this.discountText, couponDiscount);
      ImageBindingAdapter.setImageUrl(this.imageView, couponImageUrl);
      TextBindingAdapter.setText(this.titleText, couponProductName);
      TextBindingAdapter.setText(this.subtitleText, couponNotice);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public  void setCoupon(Coupon coupon) {

    // Assigned before the bit is set, so a pass that sees the bit also sees this coupon.
    this.coupon = coupon;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
}
