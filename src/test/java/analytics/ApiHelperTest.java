/*
 * Runs real service calls against the API server that the Application starts. A coupon earned from
 * a receipt must disappear after one use. A second use must come back as an HTTP error, which
 * ApiHelper.resolveError maps to the server's code and message.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.api.RegisterUserResponse;
import app.model.CouponSummary;
import app.model.Error;
import com.renviza.model.api.model.Coupon;
import prefs.AppPreferences;
import retrofit2.HttpException;

/** The API path of a started app: ApiHelper's service against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ApiHelperTest {

    @Test
    public void receiptCouponIsUsedOnceThenTheErrorBodyIsTheAppsError() {
        // Getting the application makes sure its onCreate has set up ApiHelper's service and the
        // preferences.
        RuntimeEnvironment.getApplication();
        RegisterUserResponse user = ApiHelper.getService().registerUser("android-id-model-0").blockingFirst();
        assertTrue(user.getInitial());
        // The token is stored where the app keeps it, and commit writes it synchronously before
        // the next request.
        AppPreferences.preference.edit().putString("user_token", user.getUserToken()).commit();

        CouponSummary got = ApiHelper.getService().addByReceipt("RECEIPT:1001:000123").blockingFirst();
        Coupon coupon = null;
        // The receipt response gives only a coupon id, so the delivery id and kind needed to use
        // the coupon come from the listing.
        for (Coupon c : ApiHelper.getService().coupons().blockingFirst()) {
            if (c.getId() == got.getCouponId()) coupon = c;
        }
        long deliveryId = coupon.getCouponDeliveryId();
        ApiHelper.getService().useCoupon(deliveryId, coupon.getCouponDeliveryKind()).blockingFirst();
        List<Coupon> left = ApiHelper.getService().coupons().blockingFirst();
        assertTrue(left.stream().noneMatch(c -> c.getCouponDeliveryId() == deliveryId));

        // The second use must fail. HttpException is unchecked, so blockingFirst rethrows it
        // unchanged and the catch sees it.
        try {
            ApiHelper.getService().useCoupon(deliveryId, coupon.getCouponDeliveryKind()).blockingFirst();
            fail();
        } catch (HttpException e) {
            Error error = ApiHelper.resolveError(e);
            assertEquals("000004", error.getCode());
            assertEquals("このクーポンは使用済みです。", error.getMessage());
        }
    }
}
