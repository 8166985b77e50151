/*
 * Tests the coupon, QR reader, stamp and got-coupon screens, mostly as a registered user driven
 * through AppDriver against the API server that the Application starts. Each test checks both what
 * a screen shows and what the server then holds. Server state is changed directly through the
 * service, by adding receipts and using coupons, and a screen is then refreshed to see the change.
 * QR images are made and read with ZXing, so a drawn code can be checked by decoding it and a scan
 * can be fed in as an encoded frame.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.ApiHelper;
import app.model.CouponSummary;
import app.model.ProfileIncentiveSummary;
import app.profile.BrightnessFragment;
import app.profile.ConditionFragment;
import app.profile.CouponCodeFragment;
import app.profile.CouponListFragment;
import app.profile.GetCouponFragment;
import app.profile.QrReaderFragment;
import app.profile.StampFragment;
import app.model2.DialogType;
import com.google.android.gms.vision.CameraSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renviza.common.RenvizaService;
import com.renviza.model.api.model.Coupon;
import com.renviza.ui.activity.MainActivity;
import com.renviza.ui.activity.OtherActivity;
import com.toridoll.renviza.android.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import prefs.AppPreferences;

/** J9-J14: coupon tab, using a coupon, cash-app sheet, QR tab, stamp card, got-coupon screen. */
@RunWith(RobolectricTestRunner.class)
public class CouponStampJobsTest {

    /**
     * This is the same service the app uses, built in the Application with its interceptor, so
     * calls here act for the user whose token the app stored.
     */
    private static RenvizaService api() {
        return ApiHelper.getService();
    }

    /** The end of a pull gesture: the layout tells its listener. */
    private static void pull(SwipeRefreshLayout layout) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        // The listener is read from the private mListener field because the layout has no public
        // getter for it; settle then lets the reload it started finish.
        AppDriver.settle();
    }

    private static Bitmap qrImage(String text) throws Exception {
        // The image uses the same black-on-white, row-major layout that EmitterTask draws. Index i
        // maps to x = i % 300 and y = i / 300, so i = 301 is point (1, 1).
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[300 * 300];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = matrix.get(i % 300, i / 300) ? 0xFF000000 : 0xFFFFFFFF;
        }
        return Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888);
    }

    private static String decode(Bitmap image) throws Exception {
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // HybridBinarizer turns the ARGB pixels into black and white before QRCodeReader reads
        // them. An unreadable image throws and fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
    }

    @Test
    public void couponTabListsRefreshesShowsEmptyStateAndConditions() {
        AppDriver.register();
        // The coupon transition opens the main screen on the coupon tab, where the new user's
        // coupon is already listed by title.
        MainActivity main = AppDriver.relaunch("coupon");
        CouponListFragment list = (CouponListFragment) AppDriver.shown(main);
        assertTrue(AppDriver.screen(main).contains("うどん一杯無料"));

        // The conditions button starts another activity that shows ConditionFragment.
        list.getBinding().conditionButton.performClick();
        assertTrue(AppDriver.shown(AppDriver.follow(main)) instanceof ConditionFragment);

        // A receipt added directly on the server stays unseen until a pull reloads the list, which
        // then holds two coupons.
        api().addByReceipt("RECEIPT:1001:1").blockingFirst();
        pull(list.getBinding().couponRefresh);
        assertEquals(2, list.adapter.getItemCount());
        assertTrue(AppDriver.screen(main).contains("天ぷら一品"));

        // Using every coupon empties the server's list. The next pull hides the refresh layout and
        // shows the empty-state title instead.
        for (Coupon coupon : api().coupons().blockingFirst()) {
            api().useCoupon(coupon.getCouponDeliveryId(), coupon.getCouponDeliveryKind()).blockingFirst();
        }
        pull(list.getBinding().couponRefresh);
        assertEquals(View.GONE, list.getBinding().couponRefresh.getVisibility());
        assertTrue(AppDriver.screen(main).contains(main.getString(R.string.coupon_list_nothing_title)));
    }

    @Test
    public void couponListLoadedBeforeIsShownWhenLoadingFails() {
        AppDriver.register();
        MainActivity main = AppDriver.relaunch("coupon");
        // The server rejects this token, so the next load fails. Switching to the QR tab and back
        // builds a new coupon fragment, whose load must fail.
        AppPreferences.preference.edit().putString("user_token", "no longer valid").commit();
        main.findViewById(R.id.menu_read_qr).performClick();
        AppDriver.settle();
        main.findViewById(R.id.menu_coupon).performClick();
        AppDriver.settle();

        // The server's message appears in a dialog while the list loaded earlier stays on screen.
        assertTrue(AppDriver.dialog().contains("ユーザー情報が確認できません"));
        assertTrue(AppDriver.screen(main).contains("うどん一杯無料"));
    }

    @Test
    public void couponQrScreenShowsTheQrTogglesBrightnessAndTheCodeScreenUsesIt() throws Exception {
        AppDriver.register();
        MainActivity main = AppDriver.relaunch("coupon");
        CouponListFragment list = (CouponListFragment) AppDriver.shown(main);
        // The first coupon in the adapter sets the QR value and code that the checks below expect.
        Coupon coupon = list.adapter.coupons.get(0);
        RecyclerView recycler = list.getBinding().couponList;
        // The use button of the first row opens the QR screen in another activity.
        recycler.getChildAt(0).findViewById(R.id.use).performClick();

        Activity qr = AppDriver.follow(main);
        BrightnessFragment screen = (BrightnessFragment) AppDriver.shown(qr);
        // The bitmap is drawn in the background; the progress bar going away marks it as set.
        AppDriver.waitUntil(() -> screen.binding.progressBar.getVisibility() == View.GONE);
        Bitmap shown = ((BitmapDrawable) screen.binding.qrImage.getDrawable()).getBitmap();
        assertEquals(coupon.getQrValue(), decode(shown));

        // Each tap toggles the window brightness between full (1) and the system default (-1,
        // BRIGHTNESS_OVERRIDE_NONE).
        screen.binding.qrImage.performClick();
        assertEquals(1f, qr.getWindow().getAttributes().screenBrightness, 0f);
        screen.binding.qrImage.performClick();
        assertEquals(-1f, qr.getWindow().getAttributes().screenBrightness, 0f);

        // The first clickable span of the notification text is clicked directly, as a tap on it
        // would. Its dialog is accepted, and the code screen that follows must show the coupon's
        // code.
        TextView link = screen.binding.notificationDetail;
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        AppDriver.idle();
        AppDriver.clickDialog(true);
        Activity code = AppDriver.follow(qr);
        assertTrue(AppDriver.shown(code) instanceof CouponCodeFragment);
        assertTrue(AppDriver.screen(code).contains(coupon.getCouponCode()));
        // The coupon list on the server must end up empty once the code screen is open; waitUntil
        // allows time for the request.
        AppDriver.waitUntil(() -> api().coupons().blockingFirst().isEmpty());
    }

    @Test
    public void cashAppSheetOpensTheAppElseItsStorePageElseSaysSo() {
        Application app = RuntimeEnvironment.getApplication();
        // The coupon is built directly, so the QR screen starts without a server or a
        // registration.
        Coupon coupon = new Coupon(101L, 1L, "welcome", "000000000001", "", "うどん一杯無料", "無料",
                "お一人様一回限り。", "2030-01-01T00:00:00+0900", "RVZC:1:000000000001");
        Activity qr = AppDriver.start(OtherActivity.class,
                OtherActivity.FACTORY.createIntent(app, OtherActivity.ScreenType.SHOW_QR, coupon));
        // With activity checking on, startActivity throws for an intent that nothing resolves,
        // which is how the third row's case is reached.
        Shadows.shadowOf(app).checkActivities(true);
        // Two apps are made to resolve: one through its deep link and one only through its store
        // page.
        installed(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.deeplink_payment_paypay))));
        installed(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.market_payment_dpay))));

        qr.findViewById(R.id.cash_app_button).performClick();
        AppDriver.settle();
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) qr).getSupportFragmentManager().findFragmentByTag("tag");
        RecyclerView apps = sheet.requireView().findViewById(R.id.recycler);
        // The sheet lists six apps even though only two resolve anything.
        assertEquals(6, apps.getAdapter().getItemCount());

        // The first row's deep link resolves, so it opens. Only the second row's store page
        // resolves, so that opens. Nothing resolves for the third row, so a toast appears instead.
        apps.getChildAt(0).performClick();
        assertEquals("paypay://", Shadows.shadowOf(qr).getNextStartedActivity().getDataString());
        apps.getChildAt(1).performClick();
        assertEquals(app.getString(R.string.market_payment_dpay), Shadows.shadowOf(qr).getNextStartedActivity().getDataString());
        apps.getChildAt(2).performClick();
        assertEquals("アプリを表示できませんでした。", ShadowToast.getTextOfLatestToast());
    }

    private static void installed(Intent intent) {
        // A ResolveInfo under a made-up package is registered for exactly this intent, so the
        // package manager resolves it.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "pay." + intent.getData().getScheme();
        info.activityInfo.name = "Main";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** The system makes the reader's preview surface. */
    private static void surfaceCreated(QrReaderFragment reader) {
        // Robolectric's SurfaceView gives a fake holder that creates no surface itself, so each
        // registered callback is called by hand with that holder.
        SurfaceHolder holder = Shadows.shadowOf(reader.getBinding().qrReader).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : Shadows.shadowOf(reader.getBinding().qrReader).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    @Test
    public void qrTabSendsTheScannedReceiptAndShowsTheCouponErrorsInADialog() throws Exception {
        // A back camera and the camera permission let the reader open a camera.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppDriver.register();
        MainActivity main = AppDriver.relaunch("qr");
        QrReaderFragment reader = (QrReaderFragment) AppDriver.shown(main);
        surfaceCreated(reader);
        // The detector released with its camera: the next surface builds a camera and starts it.
        reader.getBinding().qrReader.getReader().camera.stop();
        reader.getBinding().qrReader.getReader().detectorListener.release();
        surfaceCreated(reader);

        // This receipt is one the server rejects, and its message must appear in a dialog.
        CameraSource.supplyFrame(qrImage("RECEIPT:9999:1"));
        AppDriver.settle();
        assertTrue(AppDriver.dialog().contains("対象のレシートではありません"));
        AppDriver.clickDialog(true);

        // A receipt the server accepts leads to the got-coupon screen with the new coupon and
        // raises the stamp count to 1.
        CameraSource.supplyFrame(qrImage("RECEIPT:1001:42"));
        Activity got = AppDriver.follow(main);
        assertTrue(AppDriver.shown(got) instanceof GetCouponFragment);
        assertTrue(AppDriver.screen(got).contains("天ぷら一品"));
        assertEquals(1, api().stamps().blockingFirst().getStampCount());
    }

    @Test
    public void qrReaderThatCannotStartTheCameraSaysWhy() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // MainActivity is started directly with the READ_QR type, without registering. No camera
        // info is added, so the surface's creation must report the camera failure in a toast.
        MainActivity main = AppDriver.start(MainActivity.class, MainActivity.Companion.createIntent(app, DialogType.READ_QR));
        surfaceCreated((QrReaderFragment) AppDriver.shown(main));
        assertEquals("Could not find requested camera.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stampDeepLinkShowsCardsAndExchangesAFullCard() {
        AppDriver.register();
        // Twelve receipts give twelve stamps, and 12 = 10 + 2: one full card and one card at 2.
        for (int i = 1; i <= 12; i++) {
            api().addByReceipt("RECEIPT:1002:" + i).blockingFirst();
        }
        // The stamp deep link opens the stamp screen in OtherActivity.
        Activity stamps = AppDriver.start(OtherActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("renviza://stamp")));
        StampFragment card = (StampFragment) AppDriver.shown(stamps);
        // The adapter is created once the stamps load, so its presence means the data is on
        // screen.
        AppDriver.waitUntil(() -> card.adapter != null);
        // the coupon, the card in progress (2 of 10) and one full card
        assertEquals(3, card.adapter.getItemCount());
        assertTrue(AppDriver.screen(stamps).contains("スタンプカード特典\n500円引き"));
        // Position 2 is the last item. After the scroll, the window's text begins with the card in
        // progress: with 2 of 10 stamped, slots 3 to 9 show their numbers and slot 10 shows the
        // reward.
        card.getBinding().itemList.scrollToPosition(2);
        AppDriver.settle();
        // the card in progress shows its free slots, the last one as the reward; the full card none
        assertTrue(AppDriver.screen(stamps).startsWith("3\n4\n5\n6\n7\n8\n9\n"
                + stamps.getString(R.string.stamp_card_background_circle_stamp_get) + "\n" + stamps.getString(R.string.stamp_button_use_text_change)));
        // One full card enables the exchange button, and its text shows a count of 1.
        assertTrue(card.getBinding().footerButton.isEnabled());
        assertTrue(card.getBinding().footerButton.getText().toString().contains("交換できるカード：1枚"));

        // The view created again observes once: one got-coupon screen.
        FragmentManager fragments = ((FragmentActivity) stamps).getSupportFragmentManager();
        // commitNow applies each transaction at once, so the view is destroyed and rebuilt before
        // settle runs.
        fragments.beginTransaction().detach(card).commitNow();
        fragments.beginTransaction().attach(card).commitNow();
        AppDriver.settle();
        // The exchange first asks in a dialog, and accepting it sends the request.
        card.getBinding().footerButton.performClick();
        AppDriver.idle();
        AppDriver.clickDialog(true);
        Activity got = AppDriver.follow(stamps);
        assertNull(Shadows.shadowOf(stamps).getNextStartedActivity());
        assertTrue(AppDriver.screen(got).contains("500円引き"));
        // Exchanging the full card leaves the server count at 2 and the list with two items: the
        // coupon and the card in progress. The exchange button is then disabled.
        assertEquals(2, api().stamps().blockingFirst().getStampCount());
        assertEquals(2, card.adapter.getItemCount());
        assertFalse(card.getBinding().footerButton.isEnabled());
    }

    @Test
    public void gotCouponScreenShowsTheCardAndGoesOn() {
        Application app = RuntimeEnvironment.getApplication();
        // A CouponSummary opens the got-coupon screen showing its title.
        Activity got = AppDriver.start(OtherActivity.class, OtherActivity.FACTORY.createIntent(app,
                OtherActivity.ScreenType.GET_COUPON, new CouponSummary(102L, "天ぷら一品", "100円引き", "")));
        assertTrue(AppDriver.screen(got).contains("天ぷら一品\n"));
        // The coupon-list button starts an intent of type COUPON with FLAG_ACTIVITY_CLEAR_TASK, so
        // the new screen replaces the whole task.
        got.findViewById(R.id.go_coupon_list).performClick();
        Intent main = Shadows.shadowOf(got).getNextStartedActivity();
        assertEquals("COUPON", main.getStringExtra("type_key"));
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The continue button only finishes this screen.
        got.findViewById(R.id.continue_get_coupon).performClick();
        assertTrue(got.isFinishing());

        // With a ProfileIncentiveSummary, the continue button is gone and the list button asks for
        // HOME instead of COUPON.
        Activity first = AppDriver.start(OtherActivity.class, OtherActivity.FACTORY.createIntent(app,
                OtherActivity.ScreenType.GET_COUPON, new ProfileIncentiveSummary(103L, "トッピング無料", "無料", "", true)));
        assertEquals(View.GONE, first.findViewById(R.id.continue_get_coupon).getVisibility());
        first.findViewById(R.id.go_coupon_list).performClick();
        assertEquals("HOME", Shadows.shadowOf(first).getNextStartedActivity().getStringExtra("type_key"));
    }
}
