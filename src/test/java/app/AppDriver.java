/*
 * Static helpers that tests chain to walk the app screen by screen. launch and relaunch start
 * SplashActivity, and follow and next take the intents it fires from Robolectric's
 * started-activity queue, either starting the next activity or returning its intent. settle,
 * waitUntil and idle pump the main looper while background requests run. drain empties the queue,
 * so an intent left from an earlier step is not taken for the one an action fires. The helpers
 * keep no state of their own, so the order of calls in a test is the whole protocol.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.profile.EditProfileFragment;

import com.renviza.ui.activity.MainActivity;
import com.renviza.ui.activity.SplashActivity;
import com.toridoll.renviza.android.R;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Drives the app under Robolectric the way a user starts it: the launcher intent, then each
 * activity the current one starts. Requests run on RxJava's io threads against the replacement API
 * server that the Application starts; their results come back through the main looper, which
 * settle and waitUntil run.
 */
public final class AppDriver {

    /** The ANDROID_ID of the device, unless a test gives another. */
    private static final String ANDROID_ID = "0123456789abcdef";

    private AppDriver() {
    }

    /** Starts SplashActivity from the launcher intent and lets its first requests finish. */
    public static Activity launch() {
        return launch(ANDROID_ID);
    }

    /** Starts SplashActivity from the launcher intent on the device with this ANDROID_ID. */
    public static Activity launch(String androidId) {
        // A device always has an ANDROID_ID; Robolectric's settings start without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, androidId);
        // The launcher action and category give SplashActivity the same intent shape as a tap on
        // the home screen.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return start(SplashActivity.class, intent);
    }

    /** A new user registers from the tutorial; the questionnaire it then offers is not taken. */
    public static void register() {
        register(ANDROID_ID);
    }

    /** A new user registers from the tutorial on the device with this ANDROID_ID. */
    public static void register(String androidId) {
        // Draining first means the tutorial that follow finds comes from this launch, not from an
        // intent left by earlier steps.
        drain();
        Activity tutorial = follow(launch(androidId));
        // The new-user button opens a dialog; idle lets it show before its positive button is
        // clicked.
        tutorial.findViewById(R.id.new_button).performClick();
        idle();
        clickDialog(true);
        // The questionnaire's intent is only taken, never started, which is how the questionnaire
        // is skipped.
        next(tutorial);
        // Drops whatever else registration started, so the next launch begins with an empty queue.
        drain();
    }

    /** The main screen of the registered device's next launch, from a push with this transition or from the launcher (null). */
    public static MainActivity relaunch(String transition) {
        // A null transition still adds the key, with a null value.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .putExtra("transition", transition);
        // The cast holds only when the splash of a registered device starts MainActivity; any
        // other screen throws ClassCastException. settle then lets the main screen's first
        // requests finish.
        MainActivity main = (MainActivity) follow(start(SplashActivity.class, intent));
        settle();
        return main;
    }

    /** A new user registers, and the next launch opens the main screen. */
    public static MainActivity openMain() {
        register();
        return relaunch(null);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible, so it is on screen;
        // settle then lets the requests it fired come back.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            // Only explicit intents work here, since an intent without a component throws
            // NullPointerException. A class missing from the classpath becomes an AssertionError,
            // so the test fails rather than erroring.
            return start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for an activity of the app to be started from the given one (system requests passed over) and starts it. */
    public static Activity follow(Activity from) {
        // Intents without a component, such as implicit ones meant for the system, are dropped, so
        // only the app's own activities are started.
        return start(next(from, started -> started.getComponent() != null));
    }

    /** Forgets what was started so far, runs the action, then starts the activity of the app it started. */
    public static Activity follow(Activity from, Runnable action) {
        // Draining before the action means any intent found afterwards was started by the action.
        drain();
        action.run();
        return follow(from);
    }

    /** Waits for the next activity started from the given one (the system's permission requests left out) and takes its intent. */
    public static Intent next(Activity from) {
        // The system permission dialog is queued as a started activity with this action. Skipping
        // it lets a screen that asks for a permission still be followed to the next screen.
        return next(from, started -> !"android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction()));
    }

    /** Forgets what was started so far, runs the action, then takes the intent of the activity it started. */
    public static Intent next(Activity from, Runnable action) {
        drain();
        action.run();
        return next(from);
    }

    /** Waits for a started intent the test wants, dropping others (one list for the whole app, most recent first). */
    private static Intent next(Activity from, Predicate<Intent> wanted) {
        // A one-element array lets the lambda hand its find back, since a captured local must be
        // effectively final.
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            // Each pass pops intents until a wanted one appears or the queue is empty. Unwanted
            // intents are lost for good, and the looper runs between passes so posted work can
            // start more.
            for (Intent started; next[0] == null && (started = Shadows.shadowOf(from).getNextStartedActivity()) != null; ) {
                next[0] = wanted.test(started) ? started : null;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** Forgets the activities started so far. */
    public static void drain() {
        // Reading the application's shadow covers intents started by any activity, not just one.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // Dropped.
        }
    }

    /** Runs the main looper until no request is in flight for a while. */
    public static void settle() {
        // Sixteen idles with 40 ms pauses give background threads about 600 ms to post their
        // results. A request slower than that lands after the method returns; waitUntil is the
        // helper that waits on a condition.
        for (int i = 0; i < 15; i++) {
            idle();
            sleep(40);
        }
        idle();
    }

    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is ten seconds from the first check. The condition is tested before each
        // idle, so a condition that already holds returns without running the looper.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            sleep(20);
        }
    }

    /** Fills the profile form as a user would: gender, birthday, job, post code and its address. */
    public static void fillProfile(EditProfileFragment form) {
        // Each step goes through the real widgets. The birthday dialog's positive button accepts
        // the date it shows, and settle lets the address lookup for the post code finish.
        form.binding.maleRadio.performClick();
        form.binding.birthdayButton.performClick();
        idle();
        clickDialog(true);
        form.binding.jobSpinner.setSelection(1);
        idle();
        form.binding.postCodeInput.setText("1000001");
        idle();
        form.binding.addressSearchButton.performClick();
        settle();
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment shown in the container of a SplashActivity, MainActivity or OtherActivity. */
    public static Fragment shown(Activity activity) {
        // Returns null when the container holds no fragment; an activity that is not a
        // FragmentActivity throws ClassCastException.
        return ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.container);
    }

    /** Every visible text of the activity's window, one per line, in layout order. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        // Starting from the decor view collects the texts of the action bar as well as the
        // content.
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** Every visible text of the dialog shown last, one per line. */
    public static String dialog() {
        // getLatestDialog keeps returning the last dialog even after it is dismissed; the
        // isShowing check turns that case into an empty string.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        StringBuilder out = new StringBuilder();
        if (dialog != null && dialog.isShowing()) {
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    /** Clicks the positive (or else the negative) button of the alert dialog shown last. */
    public static void clickDialog(boolean positive) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        int which = positive ? android.content.DialogInterface.BUTTON_POSITIVE
                : android.content.DialogInterface.BUTTON_NEGATIVE;
        (dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)).performClick();
        // settle lets the work the click started finish.
        settle();
    }

    /** The views of a type in the activity's window, in layout order. */
    public static <T extends View> java.util.List<T> views(Activity activity, Class<T> type) {
        java.util.List<T> out = new java.util.ArrayList<>();
        views(activity.getWindow().getDecorView(), type, out);
        return out;
    }

    private static <T extends View> void views(View view, Class<T> type, java.util.List<T> out) {
        // The walk is depth-first with the parent before its children, which is the layout order
        // that callers rely on.
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    private static void texts(View view, StringBuilder out) {
        // Returning here also skips every child of a hidden group. Both INVISIBLE and GONE views
        // are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit texts are TextViews, so their labels and input appear too; an empty
        // text adds no blank line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so that code after the sleep can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
