/*
 * Adapts the profile edit screen for first-time registration, with its own title, button text,
 * analytics events and a skip menu. On first creation it fetches the profile through the view
 * model's repository while showing loading; after recreation it restores the view model from the
 * saved Bundle instead. Creating the view sets the "first_registered" preference flag. When an
 * incentive summary arrives, it starts the coupon screen and then shows the registration dialog.
 * That dialog's result comes back through a fragment result listener, and the resulting action
 * opens the main activity.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsTracker;
import app.codes.ProfileCitiesAction;
import app.codes.ProfileCitiesConsumer;
import app.codes.ProfileCitiesViewModel;
import app.dialogs.ActionDialog;
import app.dialogs.ResultForwarder;
import app.model.ProfileIncentiveSummary;
import prefs.AppPreferences;
import io.reactivex.disposables.Disposable;

import com.renviza.ui.activity.MainActivity;
import com.renviza.ui.activity.OtherActivity;
import com.toridoll.renviza.android.R;

public final class RegisterProfileFragment extends EditProfileFragment {

    @Override
    public int getTitleRes() {
        return R.string.register_profile_title;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.INSTANCE.logScreenView(
                getActivity(),
                RegisterProfileFragment.class.getSimpleName());
    }

    @Override
    public void logChangeInfoEvent() {
        // ProfileClickListener calls this after each upload click, so registration is logged under
        // "regist", while the skip menu logs "skip".
        AnalyticsTracker.INSTANCE.logRegistration("regist");
    }

    @Override
    public void onAction() {
        // After the registration dialog the main screen opens, and the base finishes this one.
        openMainActivity();
        // The main activity is started before the base handling runs.
        super.onAction();
    }

    public void openMainActivity() {
        Context context = getContext();
        // getContext is null when the fragment is detached, and then nothing is started.
        if (context != null) {
            startActivity(new Intent(context, MainActivity.class));
        }
    }

    @Override
    public void onCitiesLoaded() {
        // getString needs an attached fragment and throws IllegalStateException otherwise, even
        // though the activity is checked below.
        String title = getString(R.string.error_title);
        String message = getString(R.string.register_profile_failure_dialog_message);
        String label = getString(R.string.error_label_button);

        FragmentActivity activity = getActivity();

        if (activity != null) {
            ActionDialog dialog = new ActionDialog();
            Bundle bundle = new Bundle();
            bundle.putString("title_key", title);
            bundle.putString("message_key", message);
            bundle.putString("button_key", label);
            dialog.setArguments(bundle);
            dialog.show(activity.getSupportFragmentManager(), "tag");
        }

        // The error is cleared whether or not the dialog could be shown.
        getViewModel().clearError();
    }

    @Override
    public void showEditDialog() {
        String title = getString(R.string.register_profile_dialog_title);
        String message = getString(R.string.register_profile_dialog_message);
        String label = getString(R.string.dialog_label_button);

        FragmentActivity activity = getActivity();

        if (activity != null) {
            DialogFragment dialog = ActionDialog.ActionDialogFactory.newInstance(title, message, label);

            // This uses the same key as the birthday picker; registering again for a key replaces
            // the earlier listener, so the result is routed with code 3.
            getParentFragmentManager()
                    .setFragmentResultListener("keyTargetRequest", getViewLifecycleOwner(),
                            new ResultForwarder(RegisterProfileFragment.this, 3));

            dialog.show(activity.getSupportFragmentManager(), "tag");
        }
    }

    @Override
    public void showLocation(final ProfileIncentiveSummary incentiveSummary) {
        Context context = getContext();
        if (context != null && incentiveSummary != null) {
            // The flag is set before the intent is built, so the summary passed on carries it.
            incentiveSummary.isFirstConductor = true;
            startActivity(OtherActivity.FACTORY.createIntent(context,
                    OtherActivity.ScreenType.GET_COUPON, incentiveSummary));
        }
        // The dialog is shown even when the coupon screen was not started because the context or
        // summary was null.
        showEditDialog();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getBinding().updateButton.setText(getString(R.string.register_profile_button_register));

        // apply writes in the background, and this runs on every view creation, recreations
        // included.
        AppPreferences.preference.edit()
                .putBoolean("first_registered", true)
                .apply();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ProfileCitiesViewModel viewModel = getViewModel();
        // A null Bundle marks first creation, so the profile is fetched only then and not again
        // after a rotation.
        if (savedInstanceState == null) {
            viewModel.setLoading(true);
            Disposable disposable = viewModel.repository.fetchProfile()
                    .doFinally(new ProfileCitiesAction(viewModel, 0))
                    .subscribe(new ProfileCitiesConsumer(viewModel, 0), new ProfileCitiesAction(viewModel, 0));
            viewModel.addDisposable(disposable);
        } else {
            viewModel.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, onCreateOptionsMenu would not be called and the skip item would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_register_profile, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_skip) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
                // finish() only schedules closing, so the fragment can still start MainActivity
                // right after it.
                startActivity(new Intent(activity, MainActivity.class));
                AnalyticsTracker.INSTANCE.logRegistration("skip");
                return true;
            }
        }
        // Other items, or a skip with no activity, are left to the default handling.
        return false;
    }
}
