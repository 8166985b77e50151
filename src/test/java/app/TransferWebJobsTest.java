/*
 * Drives the app under Robolectric from the home screen and my page into the device-change,
 * contact, web, licence and static screens, and checks what each one shows or loads. Each test
 * opens the main activity through AppDriver and follows clicks from one activity to the next.
 * Small helpers read a text view, read the URL last loaded into the shown WebViewFragment's web
 * view, read the stored member id and read the home section of the server seed JSON. The second
 * take-over in the device-change test depends on the pass code set earlier in the same test.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.IntentSenderRequest;

import app.profile.CheckUpdateFragment;
import app.profile.ConditionFragment;
import app.profile.ContactFragment;
import app.profile.OpenSourceLicenseFragment;
import app.profile.PassCodeFragment;
import app.profile.TransferFragment;
import app.profile.WebViewFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renviza.ui.activity.MainActivity;
import com.renviza.ui.activity.OtherActivity;
import com.toridoll.renviza.android.R;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import prefs.AppPreferences;

/** J20 device change on the old device, J22 contact, J23 web pages, J24 licences, J25 static pages. */
@RunWith(RobolectricTestRunner.class)
public class TransferWebJobsTest {

    @Test
    public void deviceChangeSetsAPassCodeThenShowsBothCodesToShare() {
        // myPage reaches my page through the main activity's mypage options item, and every test
        // that needs it starts there.
        Activity page = myPage(AppDriver.openMain());
        Activity pass = AppDriver.follow(page, () -> page.findViewById(R.id.take_over).performClick());
        assertTrue(AppDriver.shown(pass) instanceof PassCodeFragment);
        // The change button stays disabled until a pass code is typed, and four digits are enough
        // to enable it.
        assertFalse(pass.findViewById(R.id.change_button).isEnabled());
        ((EditText) pass.findViewById(R.id.edit_pass_code)).setText("1234");
        assertTrue(pass.findViewById(R.id.change_button).isEnabled());
        pass.findViewById(R.id.change_button).performClick();
        // Pending work is settled first, so the confirmation dialog raised by the click is showing
        // when its text is read.
        AppDriver.settle();
        assertTrue(AppDriver.dialog().contains(pass.getString(R.string.input_pass_code_pass_code_dialog_title)));

        // Confirming the dialog opens the transfer screen and finishes the pass-code activity
        // behind it.
        Activity transfer = AppDriver.follow(pass, () -> AppDriver.clickDialog(true));
        assertTrue(pass.isFinishing());
        String code = text(transfer, R.id.transfer_code);
        // The transfer code must be ten uppercase letters or digits. The code is passed as the
        // assertion message, so a failure shows the value that was received.
        assertTrue(code, code.matches("[A-Z0-9]{10}"));
        assertEquals("1234", text(transfer, R.id.pass_code));
        // The share button starts a chooser that wraps the text intent, so the shared text is read
        // from the chooser's EXTRA_INTENT.
        Intent chooser = AppDriver.next(transfer, () -> transfer.findViewById(R.id.share_button).performClick());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share format takes the pass code first and the transfer code second, for example
        // ("1234", code).
        assertEquals(transfer.getString(R.string.transfer_text_share, "1234", code),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // The server kept the pass code: taking over again goes straight to the transfer screen.
        Activity again = AppDriver.follow(page, () -> page.findViewById(R.id.take_over).performClick());
        assertTrue(AppDriver.shown(again) instanceof TransferFragment);
        // The second take-over shows the same transfer code as before, so the code is reused
        // rather than made again.
        assertEquals(code, text(again, R.id.transfer_code));
        assertEquals("1234", text(again, R.id.pass_code));
    }

    @Test
    public void contactOpensTheContactPageWithTheInquiryCodeAndMemberId() {
        Activity page = myPage(AppDriver.openMain());
        Activity contact = AppDriver.follow(page, () -> page.findViewById(R.id.contact).performClick());
        assertTrue(AppDriver.shown(contact) instanceof ContactFragment);
        // Pattern.quote escapes the '?' and '.' in the URL, so only the part after '#' is matched
        // as a pattern. For member 42 the URL must be url_contact + "?mid=42", then '#', then a
        // ten-character code.
        String expected = Pattern.quote(page.getString(R.string.url_contact) + "?mid=" + memberId()) + "#[A-Z0-9]{10}";
        assertTrue(loaded(contact), loaded(contact).matches(expected));
    }

    @Test
    public void webPagesOpenWithTheMemberId() {
        MainActivity main = AppDriver.openMain();
        // Every web page in this test must end with this member-id query.
        String mid = "?mid=" + memberId();
        Activity page = myPage(main);
        // Each click opens a new activity from the same my page, and loaded reads the web view of
        // that new activity.
        assertEquals(main.getString(R.string.url_term) + mid,
                loaded(AppDriver.follow(page, () -> page.findViewById(R.id.term).performClick())));
        assertEquals(main.getString(R.string.url_privacy_policy) + mid,
                loaded(AppDriver.follow(page, () -> page.findViewById(R.id.privacy_policy).performClick())));

        // The home screen's first banner group (one banner, in-app transition) opens its page.
        Activity bannerPage = AppDriver.follow(main,
                () -> ((ViewGroup) main.findViewById(R.id.banner_layout)).getChildAt(0).findViewById(R.id.image).performClick());
        // The expected URL is the detail_url of the first banner in the first banner group, read
        // from the home section of seed.json, so the test follows the seed rather than a fixed
        // address.
        String banner = seedHome().getAsJsonArray("banner_groups").get(0).getAsJsonObject()
                .getAsJsonArray("banners").get(0).getAsJsonObject().get("detail_url").getAsString();
        assertEquals(banner + mid, loaded(bannerPage));

        // selectTab swaps the fragment inside the main activity itself, so loaded(main) reads the
        // web view of the tab now shown.
        main.selectTab(R.id.menu_menu);
        assertEquals(main.getString(R.string.url_menu) + mid, loaded(main));
        main.selectTab(R.id.menu_search_shop);
        assertEquals(main.getString(R.string.url_shop_top) + mid, loaded(main));
    }

    @Test
    public void shopSearchAsksForLocationAndOnlyAppPagesGetTheirGeolocation() {
        MainActivity main = AppDriver.openMain();
        main.selectTab(R.id.menu_search_shop);
        AppDriver.settle();
        WebView shop = ((WebViewFragment) AppDriver.shown(main)).webView;
        // Slot 0 records the answer for the app's store host and slot 1 the answer for another
        // origin.
        boolean[] allowed = new boolean[2];
        shadowOf(shop).getWebChromeClient().onGeolocationPermissionsShowPrompt(
                "https://" + main.getString(R.string.host_renviza_stores), (origin, allow, retain) -> allowed[0] = allow);
        shadowOf(shop).getWebChromeClient().onGeolocationPermissionsShowPrompt(
                "https://other.example.org", (origin, allow, retain) -> allowed[1] = allow);
        // The store host is granted geolocation and the other origin is refused.
        assertTrue(allowed[0]);
        assertFalse(allowed[1]);

        // The search page loads in place and asks for the location; other hosts open outside.
        ShadowActivity.PermissionsRequest before = shadowOf(main).getLastRequestedPermission();
        // false means the web view loads the search URL in place. The same call must also raise a
        // new ACCESS_FINE_LOCATION request, which assertNotSame checks against the request saved
        // just before.
        assertFalse(open(shop, main.getString(R.string.url_shop_search)));
        assertNotSame(before, shadowOf(main).getLastRequestedPermission());
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // true means the client takes the link out of the web view, and the intent it starts
        // carries that URL as its data.
        Intent outside = AppDriver.next(main, () -> assertTrue(open(shop, "https://other.example.org/page")));
        assertEquals(Uri.parse("https://other.example.org/page"), outside.getData());

        // A location-settings answer in another web page (the menu tab): declined loads the shop search.
        main.selectTab(R.id.menu_menu);
        AppDriver.settle();
        WebViewFragment menu = (WebViewFragment) AppDriver.shown(main);
        // The menu fragment's activityLauncher is launched, then answered with RESULT_CANCELED
        // under the request code Robolectric recorded. This runs the fragment's result callback as
        // after a declined location-settings dialog.
        menu.activityLauncher.launch(new IntentSenderRequest.Builder(
                PendingIntent.getActivity(main, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE)).build());
        main.getActivityResultRegistry().dispatchResult(
                shadowOf(main).getLastIntentSenderRequest().requestCode, Activity.RESULT_CANCELED, null);
        // The declined answer makes the menu fragment's own web view load the shop search URL.
        assertEquals(main.getString(R.string.url_shop_search), shadowOf(menu.webView).getLastLoadedUrl());
    }

    @Test
    public void openSourceLicencesListTheLibraries() {
        Activity page = myPage(AppDriver.openMain());
        Activity licences = AppDriver.follow(page, () -> page.findViewById(R.id.open_source_license).performClick());
        // Pending work is settled so the licence list is filled before the screen text is read.
        AppDriver.settle();
        assertTrue(AppDriver.shown(licences) instanceof OpenSourceLicenseFragment);
        // The trailing newline makes the match end at the exact coordinate, so a longer name that
        // only starts with "androidx.appcompat:appcompat" does not satisfy it.
        assertTrue(AppDriver.screen(licences).contains("androidx.appcompat:appcompat\n"));
    }

    @Test
    public void staticPagesShowCouponConditionsAndTheUpdateNotice() {
        MainActivity main = AppDriver.openMain();
        main.selectTab(R.id.menu_coupon);
        AppDriver.settle();
        Activity conditions = AppDriver.follow(main, () -> main.findViewById(R.id.condition).performClick());
        assertTrue(AppDriver.shown(conditions) instanceof ConditionFragment);
        // The condition screen takes condition_title as its activity title.
        assertEquals(main.getString(R.string.condition_title), conditions.getTitle());
        assertTrue(AppDriver.screen(conditions).contains(main.getString(R.string.condition_detail)));

        // Nothing in the app sends CHECK_UPDATE: the exported OtherActivity opens it from its type_key.
        Activity update = AppDriver.start(OtherActivity.class,
                OtherActivity.FACTORY.createIntent(main, OtherActivity.ScreenType.CHECK_UPDATE, null));
        assertTrue(AppDriver.shown(update) instanceof CheckUpdateFragment);
        TextView detail = update.findViewById(R.id.detail);
        assertEquals(main.getString(R.string.check_update_detail), detail.getText().toString());
        // toString drops the styling, so the three StyleSpans check separately that the notice
        // keeps its styled parts.
        assertEquals(3, ((Spanned) detail.getText()).getSpans(0, detail.length(), StyleSpan.class).length);
    }

    private static Activity myPage(MainActivity main) {
        return AppDriver.follow(main, () -> shadowOf(main).clickMenuItem(R.id.mypage));
    }

    private static String text(Activity activity, int id) {
        // The view found must be a TextView. Its text is returned as a plain string, with any
        // spans dropped.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String loaded(Activity activity) {
        // Pending work is settled first so the latest load is recorded, then the URL is read from
        // the WebViewFragment shown in the activity.
        AppDriver.settle();
        return shadowOf(((WebViewFragment) AppDriver.shown(activity)).webView).getLastLoadedUrl();
    }

    private static long memberId() {
        // 0 is the default returned when user_id is not stored, so the test fails before any URL
        // is built if no member is registered.
        long id = AppPreferences.preference.getLong("user_id", 0);
        assertTrue(id != 0);
        return id;
    }

    private static JsonObject seedHome() {
        // The seed is read from the test classpath root as UTF-8, and only its "home" object is
        // returned.
        return JsonParser.parseReader(new InputStreamReader(TransferWebJobsTest.class.getResourceAsStream("/server/seed.json"),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("home");
    }

    /** Whether the page's web view client keeps the link from loading in place. */
    private static boolean open(WebView web, String url) {
        // Builds a main-frame GET request with a user gesture for the URL and returns the client's
        // shouldOverrideUrlLoading answer. true means the client handled the link itself, and
        // false lets the web view load it.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }
}
