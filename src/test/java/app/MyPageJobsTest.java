/*
 * Robolectric tests for the my-page screens, driven through AppDriver. Each test clears
 * preferences, registers a device, relaunches into MainActivity and follows its my-page menu item.
 * It then clicks views and starts the intents they produce as activities, checking screen text,
 * hints, dialogs and result intents. Every step depends on server state left by the one before, so
 * the order is fixed. A screen must be started before its views are clicked, and a dialog must be
 * waited for before it is answered.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.binding.ProfileFormBinding;
import app.model.UserProfile;
import app.profile.EditProfileFragment;
import app.profile.ContactFragment;
import app.profile.HomeFragment2;
import app.profile.InviteCodeFragment;
import app.profile.InviteFriendsFragment;
import app.profile.OpenSourceLicenseFragment;
import app.profile.PassCodeFragment;
import app.profile.PrivacyPolicyFragment;
import app.profile.ProfileFragment;
import app.profile.TermsFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renviza.ui.activity.MainActivity;
import com.toridoll.renviza.android.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** J15-J19: my page, user data, edit profile, invite friends, invite/present code. */
@RunWith(RobolectricTestRunner.class)
public class MyPageJobsTest {

    /** A registered user's launch on a device: the tutorial registers it, the next launch opens the main screen. */
    private static Activity myPage(String androidId) {
        // Clearing the stored preferences first makes every call act as a fresh device, so a token
        // left by an earlier test or call cannot carry over.
        RuntimeEnvironment.getApplication().getSharedPreferences("renviza", 0).edit().clear().commit();
        AppDriver.register(androidId);
        MainActivity main = AppDriver.relaunch(null);
        // clickMenuItem runs the menu handler directly. follow then returns the activity that
        // handler started.
        Shadows.shadowOf(main).clickMenuItem(R.id.mypage);
        return AppDriver.follow(main);
    }

    /** Clicks a view and gives the intent of the activity started from it. */
    private static Intent click(Activity activity, int id) {
        // next runs the click and returns the intent of the activity it started, without starting
        // it. Callers pass that intent to AppDriver.start when they need the screen itself.
        return AppDriver.next(activity, () -> activity.findViewById(id).performClick());
    }

    @Test
    public void myPageButtonsOpenTheirScreensAndTheVersionShows() {
        Activity page = myPage("0123456789abcdef");
        assertTrue(AppDriver.screen(page).contains("4.4.0"));
        // buttons and screens are parallel arrays: buttons[i] must open screens[i]. Adding a
        // button without a class at the same index makes the loop throw
        // ArrayIndexOutOfBoundsException.
        int[] buttons = {R.id.user_data, R.id.take_over, R.id.invite_friends, R.id.input_invite_code, R.id.how_to_use,
                R.id.contact, R.id.term, R.id.privacy_policy, R.id.open_source_license};
        Class<?>[] screens = {ProfileFragment.class, PassCodeFragment.class, InviteFriendsFragment.class,
                InviteCodeFragment.class, HomeFragment2.class, ContactFragment.class, TermsFragment.class,
                PrivacyPolicyFragment.class, OpenSourceLicenseFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            // All clicks come from the same page activity, which stays usable because starting an
            // intent here does not finish it.
            assertEquals(screens[i], AppDriver.shown(AppDriver.start(click(page, buttons[i]))).getClass());
        }
    }

    @Test
    public void userDataShowsTheHintAndTakesTheEditedProfile() {
        Activity page = myPage("0123456789abcdef");
        Activity userData = AppDriver.start(click(page, R.id.user_data));
        // A fresh registration has no address, so the field is empty and shows the hint. hinted
        // needs both conditions.
        assertTrue(hinted(userData, "住所が登録されていません"));
        Intent request = click(userData, R.id.edit);
        assertEquals("EDIT_PROFILE", request.getStringExtra("type_key"));
        // The current profile travels as a parcelable. A new user's city is an empty string here,
        // not null.
        assertEquals("", ((UserProfile) request.getParcelableExtra("option_key")).getAddressCity());
        Activity edit = AppDriver.start(request);
        edit.findViewById(R.id.female).performClick();
        // idle runs pending main-looper work so the gender choice reaches the form before update
        // reads it.
        AppDriver.idle();
        edit.findViewById(R.id.update).performClick();
        // The update goes through the server, so the test polls until the success dialog appears.
        AppDriver.waitUntil(() -> AppDriver.dialog().contains("プロフィールを更新しました。"));
        AppDriver.clickDialog(true);
        // Confirming the dialog finishes the edit activity with its result set.
        assertTrue(edit.isFinishing());
        // Robolectric does not hand results between separately started activities. The edit result
        // code and intent are delivered to userData by hand, as onActivityResult would receive
        // them.
        Shadows.shadowOf(userData).receiveResult(request, Shadows.shadowOf(edit).getResultCode(),
                Shadows.shadowOf(edit).getResultIntent());
        AppDriver.idle();
        assertTrue(AppDriver.screen(userData).contains("女性"));
    }

    @Test
    public void editProfileSavesTheFormAndReturnsIt() throws Exception {
        Activity page = myPage("0123456789abcdef");
        Activity userData = AppDriver.start(click(page, R.id.user_data));
        Activity edit = AppDriver.start(click(userData, R.id.edit));
        EditProfileFragment form = (EditProfileFragment) AppDriver.shown(edit);
        ProfileFormBinding binding = form.getBinding();

        edit.findViewById(R.id.male).performClick();
        AppDriver.idle();
        // Birthday picker: starts at 1992/01/01, from 1900/01/01 to the last day of the previous year.
        binding.birthdayButton.performClick();
        AppDriver.idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker datePicker = picker.getDatePicker();
        // DatePicker months are zero-based, so the +1 turns month 0 into "01".
        assertEquals("1992/01/01", String.format(Locale.US, "%04d/%02d/%02d", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        assertEquals("1900/01/01", day.format(datePicker.getMinDate()));
        // The maximum is the last day of the year before the current one.
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) - 1) + "/12/31", day.format(datePicker.getMaxDate()));
        // Month 4 is May in the zero-based picker, which is why the button reads 1985/05/06.
        picker.updateDate(1985, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals("1985/05/06", binding.birthdayButton.getText().toString());

        // Job, then a prefecture: its cities are loaded into the city spinner.
        binding.jobSpinner.setSelection(1);
        AppDriver.idle();
        select(binding.prefectureSpinner, "大阪府");
        // The city list loads asynchronously after the prefecture changes. The wait is for four
        // entries, and index 3, the fourth, is checked.
        AppDriver.waitUntil(() -> binding.citySpinner.getCount() == 4);
        assertEquals("堺市", binding.citySpinner.getAdapter().getItem(3));
        // A post code sets the prefecture and the city.
        EditText postCode = binding.postCodeInput;
        // The address search stays disabled while the post code is empty.
        assertFalse(binding.addressSearchButton.isEnabled());
        postCode.setText("1600022");
        // idle lets the text change enable the search button before it is clicked.
        AppDriver.idle();
        binding.addressSearchButton.performClick();
        // The lookup replaces the earlier prefecture choice. The wait is on the city, and the
        // prefecture is checked once it has changed.
        AppDriver.waitUntil(() -> "新宿区".equals(binding.citySpinner.getSelectedItem()));
        assertEquals("東京都", binding.prefectureSpinner.getSelectedItem());

        // Update saves; the complete profile earns the incentive coupon; the edited dialog returns the profile.
        binding.updateButton.performClick();
        AppDriver.waitUntil(() -> AppDriver.dialog().contains("プロフィールを更新しました。"));
        // Without an action, next returns the intent edit already started: the coupon screen opens
        // alongside the success dialog.
        Intent coupon = AppDriver.next(edit);
        assertEquals("GET_COUPON", coupon.getStringExtra("type_key"));
        assertTrue(AppDriver.screen(AppDriver.start(coupon)).contains("トッピング無料"));
        AppDriver.clickDialog(true);
        // Only after the dialog is confirmed does edit hold RESULT_OK and the profile under
        // profile_key.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(edit).getResultCode());
        UserProfile result = Shadows.shadowOf(edit).getResultIntent().getParcelableExtra("profile_key");
        assertEquals("新宿区", result.getAddressCity());

        // The server keeps each field under its name: the user data screen shows them in order.
        Activity reopened = AppDriver.start(click(page, R.id.user_data));
        String shown = AppDriver.screen(reopened);
        // (?s) lets .* cross newlines. Gender, birthday and job must appear in that order,
        // followed by post code, prefecture and city on consecutive lines. The screen text is the
        // failure message.
        assertTrue(shown, shown.matches("(?s).*男性\n.*1985/05/06\n.*会社員\n.*1600022\n東京都\n新宿区\n.*"));
        assertFalse(hinted(reopened, "住所が登録されていません"));
    }

    /**
     * Returns true only when some TextView has empty text and exactly this hint. String.valueOf
     * turns a null hint into "null", so views without hints never match.
     */
    private static boolean hinted(Activity activity, String hint) {
        for (TextView view : AppDriver.views(activity, TextView.class)) {
            if (view.getText().length() == 0 && hint.equals(String.valueOf(view.getHint()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The loop does not stop at a match, so with duplicate items the last one is selected. With no
     * match the selection is left as it was. idle then runs the selection listener.
     */
    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getAdapter().getItem(i))) {
                spinner.setSelection(i);
            }
        }
        AppDriver.idle();
    }

    @Test
    public void inviteFriendsShowsTheCodeAndSharesIt() {
        Activity page = myPage("0123456789abcdef");
        Activity invite = AppDriver.start(click(page, R.id.invite_friends));
        String code = ((TextView) invite.findViewById(R.id.invite_code)).getText().toString();
        // The code must be eight characters of capital letters and the digits 2 to 9.
        assertTrue(code, code.matches("[A-Z2-9]{8}"));
        // The share button starts a chooser, which wraps the actual share intent under
        // EXTRA_INTENT.
        Intent chooser = click(invite, R.id.share_button);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("招待コード：" + code + "\n"));
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(invite).getEvents();
        // The share is the last event recorded, and it carries the invite code as its parameter.
        FirebaseAnalytics.Event last = events.get(events.size() - 1);
        assertEquals("shareInvitecode", last.name);
        assertEquals(code, last.params.getString("shareInvitecode"));
    }

    /** Invite code gives the invite coupon, a present code the present; empty keeps the button off; a wrong code is an error. */
    @Test
    public void inviteAndPresentCodesOpenTheGotCouponScreen() {
        // myPage clears preferences on each call, so the two calls give two different users. The
        // second user redeems the first user's code.
        Activity inviter = myPage("00000000000000aa");
        Activity invite = AppDriver.start(click(inviter, R.id.invite_friends));
        String code = ((TextView) invite.findViewById(R.id.invite_code)).getText().toString();

        Activity page = myPage("00000000000000bb");
        Activity input = AppDriver.start(click(page, R.id.input_invite_code));
        EditText field = input.findViewById(R.id.input_invite_code_edit);
        // Apply stays disabled while the field is empty.
        assertFalse(input.findViewById(R.id.invite_code_apply_button).isEnabled());

        field.setText("WRONG123");
        input.findViewById(R.id.invite_code_apply_button).performClick();
        // An unknown code gets the server's not-found dialog, which must be dismissed before the
        // next attempt.
        AppDriver.waitUntil(() -> AppDriver.dialog().contains("コードが見つかりません。"));
        AppDriver.clickDialog(true);

        field.setText(code);
        Intent got = click(input, R.id.invite_code_apply_button);
        assertTrue(AppDriver.screen(AppDriver.start(got)).contains("ご招待クーポン"));
        // A successful apply clears the field, which turns the button off again.
        assertEquals("", field.getText().toString());
        assertFalse(input.findViewById(R.id.invite_code_apply_button).isEnabled());

        // A present code goes through the same button but opens a different coupon.
        field.setText("SPRING24");
        got = click(input, R.id.invite_code_apply_button);
        assertTrue(AppDriver.screen(AppDriver.start(got)).contains("オリジナル手ぬぐい"));
    }
}
