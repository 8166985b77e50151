/*
 * Hosts a progress overlay and turns server errors into dialogs for the fragments built on it.
 * ProgressOverlay calls addView and removeOverlay to put overlay views into the activity's content
 * frame, and onDestroy asks it to hide what this fragment still shows. showError picks a dialog
 * from the error's code first and, for any other code, from the dialog type. Subclasses call it
 * from their view-model error callbacks and then clear the error. For code "000007" it also resets
 * the stored user token and the device-token flag.
 */
package app.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import analytics.ProgressOverlay;
import com.toridoll.renviza.android.R;
import app.dialogs.DismissFinishDialog;
import app.dialogs.DismissResultDialog;
import app.dialogs.RateAppDialog;
import app.dialogs.RestartDialog;
import app.dialogs.ResultForwarder;
import app.model.Error;
import app.model2.DialogType;
import prefs.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Subclasses pass this fragment to ProgressOverlay as both the fragment and the OverlayHandler, so
 * overlay views are placed in this fragment's activity.
 */
public class BaseFragment extends Fragment implements ProgressOverlay.OverlayHandler {
    /**
     * Asks ProgressOverlay to hide the overlay when the fragment is destroyed. The overlay sits in
     * the activity's content frame, not in the fragment's own view, so it does not go away with
     * that view.
     */
    @Override // Fragment
    public void onDestroy() {
        super.onDestroy();
        ProgressOverlay.INSTANCE.hide(this, this);
    }

    @Override // ProgressOverlay.OverlayHandler
    public void addView(View view) {
        // A ProgressBar keeps its wrap-content size and sits centered. Any other overlay view
        // fills the whole content frame.
        if (view instanceof ProgressBar) {
            // A fragment not attached to an activity has no content frame to add to, so the view
            // is dropped and nothing is shown.
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            view.setLayoutParams(layoutParams);
            ((FrameLayout) activity.findViewById(android.R.id.content)).addView(view);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        view.setLayoutParams(layoutParams);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(view);
    }

    /**
     * Takes an overlay view out of the activity's content frame. It does nothing when the fragment
     * is detached or the content frame is not found.
     */
    public void removeOverlay(View view) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(android.R.id.content);
        if (frameLayout != null) {
            frameLayout.removeView(view);
        }
    }

    // type holds the error type's ordinal plus one; 0 stands for no type
    public final void showError(Error error, int type) {
        // A null error fails here before any dialog is built. The type is passed to
        // checkDialogType even when a code-specific branch below never reads it.
        Intrinsics.checkNotNullParameter(error, "error");
        DialogType.checkDialogType(type, "type");
        String code = error.getCode();
        // Intrinsics.areEqual treats a null code as unequal to both strings, so an error without a
        // code goes to the type-based switch.
        if (Intrinsics.areEqual(code, "000001")) {
            String title = getString(R.string.error_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.error_title)");
            String message = error.getMessage();
            String buttonLabel = getString(R.string.error_label_button);
            Intrinsics.checkNotNullExpressionValue(buttonLabel, "getString(R.string.error_label_button)");
            // The message is checked only after both string resources are read, and a null message
            // fails this check before any dialog is created.
            Intrinsics.checkNotNullParameter(message, "message");
            FragmentActivity activity = getActivity();
            // Detached from an activity, this branch shows nothing and returns.
            if (activity == null) {
                return;
            }
            RateAppDialog rateAppDialog = new RateAppDialog();
            // Title, message and button label travel as fragment arguments under title_key,
            // message_key and button_key, the same keys used for all four dialogs in this method.
            Bundle bundle = new Bundle();
            bundle.putString("title_key", title);
            bundle.putString("message_key", message);
            bundle.putString("button_key", buttonLabel);
            rateAppDialog.setArguments(bundle);
            // Marking the fragment non-cancelable stops back presses and outside touches from
            // dismissing the dialog.
            rateAppDialog.setCancelable(false);
            Dialog dialog = rateAppDialog.getDialog();
            if (dialog != null) {
                dialog.setCancelable(false);
            }
            // Shown on the activity's fragment manager under the tag "tag", the tag all four
            // dialogs here share.
            rateAppDialog.show(activity.getSupportFragmentManager(), "tag");
        } else if (Intrinsics.areEqual(code, "000007")) {
            String title = getString(R.string.error_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.error_title)");
            String message = error.getMessage();
            String buttonLabel = getString(R.string.error_label_button);
            Intrinsics.checkNotNullExpressionValue(buttonLabel, "getString(R.string.error_label_button)");
            Intrinsics.checkNotNullParameter(message, "message");
            FragmentActivity activity = getActivity();
            // Unlike the "000001" branch, a missing activity does not end the method, so the
            // preference reset below still runs.
            if (activity != null) {
                RestartDialog restartDialog = new RestartDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title_key", title);
                bundle.putString("message_key", message);
                bundle.putString("button_key", buttonLabel);
                restartDialog.setArguments(bundle);
                restartDialog.setCancelable(false);
                Dialog dialog = restartDialog.getDialog();
                if (dialog != null) {
                    dialog.setCancelable(false);
                }
                restartDialog.show(activity.getSupportFragmentManager(), "tag");
            }
            // AppPreferences.preference must be set up before this point; otherwise the read fails
            // with UninitializedPropertyAccessException naming preference.
            SharedPreferences sharedPreferences = AppPreferences.preference;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preference");
                throw null;
            }
            // The token is stored as an empty string rather than removed, and apply() writes it
            // asynchronously.
            sharedPreferences.edit().putString("user_token", "").apply();
            SharedPreferences sharedPreferences2 = AppPreferences.preference;
            if (sharedPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preference");
                throw null;
            }
            // device_token_registered is set to false in a second edit-and-apply, after the token.
            sharedPreferences2.edit().putBoolean("device_token_registered", false).apply();
        } else {
            // A zero type never gets here: checkDialogType above already threw a
            // NullPointerException for it.
            if (type == 0) {
                throw null;
            }
            // Subtracting one turns the value back into the ordinal. Type 1 selects case 0 and
            // DismissResultDialog, type 2 selects case 1 and DismissFinishDialog, and any other
            // type matches no case and shows nothing.
            switch (type - 1) {
                case 0:
                    String dismissTitle = getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(dismissTitle, "getString(R.string.error_title)");
                    String dismissMessage = error.getMessage();
                    String dismissButtonLabel = getString(R.string.error_label_button);
                    Intrinsics.checkNotNullExpressionValue(dismissButtonLabel, "getString(R.string.error_label_button)");
                    Intrinsics.checkNotNullParameter(dismissMessage, "message");
                    FragmentActivity dismissActivity = getActivity();
                    if (dismissActivity == null) {
                        return;
                    }
                    DismissResultDialog dismissResultDialog = new DismissResultDialog();
                    // The listener is tied to the view lifecycle, so it is dropped when the view
                    // is destroyed; without a view, to the fragment's. Registering again for
                    // "keyTargetRequest" replaces the earlier listener on that manager.
                    getParentFragmentManager().setFragmentResultListener("keyTargetRequest", getView() != null ? getViewLifecycleOwner() : this, new ResultForwarder(this, 2));
                    Bundle dismissBundle = new Bundle();
                    dismissBundle.putString("title_key", dismissTitle);
                    dismissBundle.putString("message_key", dismissMessage);
                    dismissBundle.putString("button_key", dismissButtonLabel);
                    dismissResultDialog.setArguments(dismissBundle);
                    // DismissResultDialog keeps the default cancelable setting, unlike the two
                    // code-specific dialogs above.
                    dismissResultDialog.show(dismissActivity.getSupportFragmentManager(), "tag");
                    return;
                case 1:
                    String finishTitle = getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(finishTitle, "getString(R.string.error_title)");
                    String finishMessage = error.getMessage();
                    String finishButtonLabel = getString(R.string.error_label_button);
                    Intrinsics.checkNotNullExpressionValue(finishButtonLabel, "getString(R.string.error_label_button)");
                    Intrinsics.checkNotNullParameter(finishMessage, "message");
                    FragmentActivity finishActivity = getActivity();
                    if (finishActivity != null) {
                        DismissFinishDialog dismissFinishDialog = new DismissFinishDialog();
                        // Same registration on the request key "keyTargetRequest" as the type-1
                        // case, but the ResultForwarder is built with 0 instead of 2.
                        getParentFragmentManager().setFragmentResultListener("keyTargetRequest", getView() != null ? getViewLifecycleOwner() : this, new ResultForwarder(this, 0));
                        Bundle finishBundle = new Bundle();
                        finishBundle.putString("title_key", finishTitle);
                        finishBundle.putString("message_key", finishMessage);
                        finishBundle.putString("button_key", finishButtonLabel);
                        dismissFinishDialog.setArguments(finishBundle);
                        dismissFinishDialog.show(finishActivity.getSupportFragmentManager(), "tag");
                        return;
                    }
                    // With no activity, the listener registration is skipped as well and nothing
                    // is shown.
                    return;
            }
        }
    }
}
