/*
 * Robolectric tests for first launch: tutorial paging and the new-or-transfer choice, resuming a
 * registered device from a push, the questionnaire, first profile registration and moving a user
 * to a new device with transfer and pass codes. Helpers call the server directly through
 * ApiHelper's service with blockingFirst. They keep the token under the preference key the tests
 * read back, so a test can create server state, clear the local token and check whether the app
 * gets it back.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.os.UserManager;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager2.widget.ViewPager2;

import analytics.AnalyticsTracker;
import analytics.ApiHelper;
import app.model.UserProfile;
import app.profile.EditProfileFragment;
import app.profile.HomeFragment2;
import app.profile.QuestionnaireFragment;

import com.google.android.material.tabs.TabLayout;
import com.renviza.ui.activity.MainActivity;
import com.renviza.ui.activity.OtherActivity;
import com.renviza.ui.activity.SplashActivity;
import com.toridoll.renviza.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import prefs.AppPreferences;

/** J1 app start, J2 tutorial, J3 questionnaire, J4 first profile registration, J21 device change. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    static String token() {
        // An empty string means no token is stored.
        return AppPreferences.preference.getString("user_token", "");
    }

    /** Registers a device with the server as the app's user, as the tutorial would. */
    static String register(String deviceId) {
        // blockingFirst waits for the server's answer. commit writes the token synchronously,
        // before the next launch reads it.
        String token = ApiHelper.getService().registerUser(deviceId).blockingFirst().getUserToken();
        AppPreferences.preference.edit().putString("user_token", token).commit();
        return token;
    }

    /** The id the app sends for this device. */
    static String deviceId() {
        Context context = RuntimeEnvironment.getApplication();
        // Fixing ANDROID_ID makes the id built here match what the app computes: ANDROID_ID,
        // device model and user serial joined by hyphens.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        return "0123456789abcdef-" + Build.MODEL + "-"
                + context.getSystemService(UserManager.class).getSerialNumberForUser(Process.myUserHandle());
    }

    /**
     * Starts OtherActivity on the given screen type with no extra option.
     */
    static Activity open(OtherActivity.ScreenType type) {
        return AppDriver.start(OtherActivity.class,
                OtherActivity.FACTORY.createIntent(RuntimeEnvironment.getApplication(), type, null));
    }

    @Test
    public void newDeviceGoesThroughTheTutorialAndRegisters() {
        Activity splash = AppDriver.launch();
        Activity tutorial = AppDriver.follow(splash);
        assertTrue(splash.isFinishing());
        assertTrue(AppDriver.shown(tutorial) instanceof HomeFragment2);
        ViewPager2 pages = tutorial.findViewById(R.id.view_pager);
        // The tutorial has six pages. The new-user button is hidden until the last one.
        assertEquals(6, ((TabLayout) tutorial.findViewById(R.id.indicator)).getTabCount());
        assertEquals(View.GONE, tutorial.findViewById(R.id.new_button).getVisibility());

        tutorial.findViewById(R.id.skip).performClick();
        AppDriver.settle();
        // Skip jumps to index 5, the last page. There the button appears and the indicator becomes
        // invisible.
        assertEquals(5, pages.getCurrentItem());
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.new_button).getVisibility());
        assertEquals(View.INVISIBLE, tutorial.findViewById(R.id.indicator).getVisibility());

        tutorial.findViewById(R.id.transfer_button).performClick();
        // Transfer opens the transfer confirmation screen instead of registering.
        assertEquals("CONFIRMARTION_TRANSFER", AppDriver.next(tutorial).getStringExtra("type_key"));

        tutorial.findViewById(R.id.new_button).performClick();
        AppDriver.idle();
        assertTrue(AppDriver.dialog(), AppDriver.dialog().contains(tutorial.getString(R.string.select_transfer_new_user_dialog_title)));
        // While the confirmation dialog is open no token exists yet. It only appears after
        // confirming.
        assertEquals("", token());
        AppDriver.clickDialog(true);
        assertEquals("QUESTIONNAIRE", AppDriver.next(tutorial).getStringExtra("type_key"));
        assertFalse(token().isEmpty());
    }

    @Test
    public void registeredDeviceOpensTheTabOfThePushAndLogsTheOpen() {
        String token = register(deviceId());
        // The user exists on the server but the local token is cleared. The splash launch must
        // recover the token for this device.
        AppPreferences.preference.edit().putString("user_token", "").commit();
        Activity splash = AppDriver.start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SplashActivity.class).putExtra("transition", "coupon").putExtra("id", "42"));
        Intent main = AppDriver.next(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The push transition "coupon" becomes the COUPON type key on the MainActivity intent.
        assertEquals("COUPON", main.getStringExtra("type_key"));
        assertEquals(token, token());
        // The push open is logged as f_ plus the message id.
        assertTrue(AnalyticsTracker.firebaseAnalytics.getEvents().stream().anyMatch(e ->
                e.name.equals("pushNotification") && e.params.toString().contains("f_42")));
    }

    @Test
    public void questionnaireSendsOneAnswerEachThenOpensProfileRegistration() {
        register("other-device");
        Activity questionnaire = open(OtherActivity.ScreenType.QUESTIONNAIRE);
        assertTrue(AppDriver.shown(questionnaire) instanceof QuestionnaireFragment);
        assertTrue(AppDriver.screen(questionnaire).contains("ご来店の頻度は？"));
        View ok = questionnaire.findViewById(R.id.ok);
        // Ok must stay disabled until every group has an answer. Each group gets its second
        // option.
        for (RadioGroup group : AppDriver.views(questionnaire, RadioGroup.class)) {
            assertFalse(ok.isEnabled());
            ((RadioButton) group.getChildAt(1)).performClick();
        }
        assertTrue(ok.isEnabled());
        ok.performClick();
        assertEquals("REGISTER_PROFILE", AppDriver.next(questionnaire).getStringExtra("type_key"));
        // An empty dialog text means sending the answers raised no error.
        assertEquals("", AppDriver.dialog());
    }

    @Test
    public void skipLeadsFromQuestionnaireToProfileToMainScreen() {
        register("other-device");
        Activity questionnaire = open(OtherActivity.ScreenType.QUESTIONNAIRE);
        // Skipping the questionnaire still leads to profile registration, and skipping that opens
        // MainActivity.
        Shadows.shadowOf(questionnaire).clickMenuItem(R.id.menu_skip);
        Activity profile = AppDriver.follow(questionnaire);
        assertTrue(AppDriver.shown(profile) instanceof EditProfileFragment);
        Shadows.shadowOf(profile).clickMenuItem(R.id.menu_skip);
        assertEquals(MainActivity.class.getName(), AppDriver.next(profile).getComponent().getClassName());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void profileRegistrationSavesTheProfileAndGivesTheIncentiveCoupon() {
        register("other-device");
        Activity profile = open(OtherActivity.ScreenType.REGISTER_PROFILE);
        EditProfileFragment form = (EditProfileFragment) AppDriver.shown(profile);
        AppDriver.fillProfile(form);
        form.binding.updateButton.performClick();
        AppDriver.settle();

        // The coupon screen starts together with the success dialog. MainActivity only starts
        // after the dialog is confirmed.
        Intent coupon = AppDriver.next(profile);
        assertEquals("GET_COUPON", coupon.getStringExtra("type_key"));
        assertTrue(AppDriver.dialog().contains(profile.getString(R.string.register_profile_dialog_title)));
        AppDriver.clickDialog(true);
        assertEquals(MainActivity.class.getName(), AppDriver.next(profile).getComponent().getClassName());
        // The profile is read back from the server to prove the form was saved, not just shown.
        UserProfile saved = ApiHelper.getService().profile().blockingFirst().getUserProfile();
        assertEquals("male 1992/01/01 1000001 東京都 千代田区", saved.getGender() + " " + saved.getBirthday()
                + " " + saved.getPostCode() + " " + saved.getAddressStateProvinceRegion() + " " + saved.getAddressCity());
    }

    @Test
    public void newDeviceTakesOverTheUserWithTheTransferCodes() {
        register("old-device");
        // Setting pass code 1234 on the old device returns the transfer code the new device must
        // type.
        String code = ApiHelper.getService().putPassCodeTransfer("1234").blockingFirst().transferCode;
        AppPreferences.preference.edit().putString("user_token", "").commit();
        // Called again only to fix ANDROID_ID for the new device.
        deviceId();
        Activity intro = open(OtherActivity.ScreenType.CONFIRMARTION_TRANSFER);
        intro.findViewById(R.id.transfer_button).performClick();
        Activity input = AppDriver.follow(intro);
        View apply = input.findViewById(R.id.transfer_code_apply_button);

        ((android.widget.EditText) input.findViewById(R.id.input_transfer_code_edit)).setText(code);
        ((android.widget.EditText) input.findViewById(R.id.input_pass_code_edit)).setText("9999");
        apply.performClick();
        AppDriver.settle();
        // A wrong pass code shows an error and leaves the local token empty.
        assertTrue(AppDriver.dialog(), AppDriver.dialog().contains("パスコードが違います。"));
        AppDriver.clickDialog(true);
        assertEquals("", token());

        ((android.widget.EditText) input.findViewById(R.id.input_pass_code_edit)).setText("1234");
        apply.performClick();
        AppDriver.settle();
        assertTrue(AppDriver.dialog(), AppDriver.dialog().contains(input.getString(R.string.input_transfer_code_dialog_title)));
        assertFalse(token().isEmpty());
        // After a successful transfer the new device id counts as registered on the server.
        assertTrue(ApiHelper.getService().postDeviceCheck(deviceId()).blockingFirst().getRegistered());
        AppDriver.clickDialog(true);
        Intent main = AppDriver.next(input);
        // The transferred user lands on the HOME screen.
        assertEquals("HOME", main.getStringExtra("type_key"));
    }
}
