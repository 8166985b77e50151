/*
 * Walks the whole first-run path in one method, each step following the activity the previous one
 * started and printing its screen. It asserts nothing, so it fails only when a screen never starts
 * or a cast or lookup breaks.
 */
package app;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.profile.EditProfileFragment;

import com.toridoll.renviza.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher activity the way a new user does, against the replacement API
 * server that the Application starts, and prints what each screen shows: the splash, the tutorial,
 * the questionnaire, the first profile registration, the got-coupon screen and the main screen.
 * Not part of the test suite (its name does not end in Test); run it with
 * {@code mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Activity splash = AppDriver.launch();
        print("splash", splash);

        Activity tutorial = AppDriver.follow(splash);
        print("tutorial", tutorial);
        // Skip moves to the last page before the new-user button is clicked; settle lets the page
        // change finish.
        tutorial.findViewById(R.id.skip).performClick();
        AppDriver.settle();
        print("tutorial, skipped to the last page", tutorial);
        tutorial.findViewById(R.id.new_button).performClick();
        AppDriver.idle();
        // The dialog the new-user button opened is printed and accepted, and the questionnaire
        // follows from the tutorial.
        dialog();

        Activity questionnaire = AppDriver.follow(tutorial);
        print("questionnaire", questionnaire);
        // Child 0 of every group must be a RadioButton or the cast fails; each question gets its
        // first choice.
        for (RadioGroup group : AppDriver.views(questionnaire, RadioGroup.class)) {
            ((RadioButton) group.getChildAt(0)).performClick();
        }
        questionnaire.findViewById(R.id.ok).performClick();

        Activity profile = AppDriver.follow(questionnaire);
        print("profile registration", profile);
        // The registration form is the fragment in the container, and it is filled through its
        // binding.
        EditProfileFragment form = (EditProfileFragment) AppDriver.shown(profile);
        AppDriver.fillProfile(form);
        print("profile registration, filled in", profile);
        form.binding.updateButton.performClick();
        AppDriver.settle();

        // Both follows read intents started from the registration activity. The dialog shown in
        // between is printed and accepted before the main screen is followed.
        print("got coupon", AppDriver.follow(profile));
        dialog();
        print("main", AppDriver.follow(profile));
    }

    /** Prints the dialog on screen and taps its positive button. */
    private static void dialog() {
        System.out.println("== dialog\n" + AppDriver.dialog());
        AppDriver.clickDialog(true);
    }

    private static void print(String title, Activity activity) {
        // The title names both the activity class and the fragment in its container, since several
        // screens share one activity. An activity without a container fragment throws
        // NullPointerException here.
        System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + ": "
                + AppDriver.shown(activity).getClass().getSimpleName() + ")\n" + AppDriver.screen(activity));
    }
}
