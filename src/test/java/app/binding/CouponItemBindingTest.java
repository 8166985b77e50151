/*
 * Inflates the coupon row through DataBindingUtil, which returns the binding the app's mapper
 * builds for item_coupon. The test sets a Coupon and calls executePendingBindings so its values
 * reach the views, because text set on the binding is not pushed until bindings run. It then
 * checks that useButton is the root's "use" view and that the discount, title and subtitle texts
 * show the matching Coupon arguments.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.renviza.model.api.model.Coupon;
import com.toridoll.renviza.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CouponItemBindingTest {
  @Test
  public void couponRowInflatedThroughDataBindingUtilShowsTheCoupon() {
    LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    CouponItemBindingBase binding =
        DataBindingUtil.inflate(inflater, R.layout.item_coupon, null, false);

    binding.setCoupon(new Coupon(1L, 2L, "store", "ABC123", "", "Udon", "100 yen off",
        "One per visit", "2030-01-01T00:00:00+0900", "qr"));
    binding.executePendingBindings();

    assertSame(binding.getRoot().findViewById(R.id.use), binding.useButton);
    assertEquals("100 yen off", binding.discountText.getText().toString());
    assertEquals("Udon", binding.titleText.getText().toString());
    assertEquals("One per visit", binding.subtitleText.getText().toString());
  }
}
