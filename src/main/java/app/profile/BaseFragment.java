package app.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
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
 * Base for screens that put a progress overlay on the activity's content frame and show server
 * errors as dialogs.
 */
public class BaseFragment extends Fragment implements ProgressOverlay.OverlayHandler {
    /**
     * Hides any overlay this fragment added, so it does not stay on the activity's content frame
     * after the fragment is destroyed.
     */
    @Override // Fragment
    public void onDestroy() {
        super.onDestroy();
        ProgressOverlay.INSTANCE.hide(this, this);
    }

    @Override // ProgressOverlay.OverlayHandler
    public void addView(View view) {
        // A ProgressBar keeps its wrap-content size (-2) and sits centered. Any other overlay view
        // fills the whole content frame (-1). Gravity 17 is Gravity.CENTER.
        if (view instanceof ProgressBar) {
            FragmentActivity activity = getActivity();
            // A detached fragment has no activity, so the view is quietly not added.
            if (activity == null) {
                return;
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = 17;
            view.setLayoutParams(layoutParams);
            ((FrameLayout) activity.findViewById(android.R.id.content)).addView(view);
            return;
        }
        FragmentActivity activity2 = getActivity();
        if (activity2 == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -1);
        layoutParams2.gravity = 17;
        view.setLayoutParams(layoutParams2);
        ((FrameLayout) activity2.findViewById(android.R.id.content)).addView(view);
    }

    /**
     * Counterpart of addView. It does nothing when the fragment is detached or the content frame
     * is not found.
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
        // Two server codes pick a fixed dialog whatever the type: "000001" and "000007". Every
        // other code is routed by type.
        Intrinsics.checkNotNullParameter(error, "error");
        DialogType.checkDialogType(type, "type");
        String code = error.getCode();
        if (Intrinsics.areEqual(code, "000001")) {
            String string = getString(R.string.error_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_title)");
            String message = error.getMessage();
            String string2 = getString(R.string.error_label_button);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.error_label_button)");
            Intrinsics.checkNotNullParameter(message, "message");
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            RateAppDialog rateAppDialog = new RateAppDialog();
            Bundle bundle = new Bundle();
            bundle.putString("title_key", string);
            bundle.putString("message_key", message);
            bundle.putString("button_key", string2);
            rateAppDialog.setArguments(bundle);
            // With the DialogFragment set not cancelable, back presses and outside taps cannot
            // dismiss the dialog once it is created.
            rateAppDialog.setCancelable(false);
            Dialog dialog = rateAppDialog.getDialog();
            if (dialog != null) {
                dialog.setCancelable(false);
            }
            rateAppDialog.show(activity.getSupportFragmentManager(), "tag");
        } else if (Intrinsics.areEqual(code, "000007")) {
            String string3 = getString(R.string.error_title);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.error_title)");
            String message2 = error.getMessage();
            String string4 = getString(R.string.error_label_button);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.error_label_button)");
            Intrinsics.checkNotNullParameter(message2, "message");
            FragmentActivity activity2 = getActivity();
            // Unlike the "000001" branch, a missing activity skips only the dialog. The stored
            // tokens below are still cleared.
            if (activity2 != null) {
                RestartDialog restartDialog = new RestartDialog();
                Bundle bundle2 = new Bundle();
                bundle2.putString("title_key", string3);
                bundle2.putString("message_key", message2);
                bundle2.putString("button_key", string4);
                restartDialog.setArguments(bundle2);
                restartDialog.setCancelable(false);
                Dialog dialog2 = restartDialog.getDialog();
                if (dialog2 != null) {
                    dialog2.setCancelable(false);
                }
                restartDialog.show(activity2.getSupportFragmentManager(), "tag");
            }
            // Throws when AppPreferences has not been initialised.
            SharedPreferences sharedPreferences = AppPreferences.preference;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preference");
                throw null;
            }
            // Blanks the user token and marks the device token as unregistered. apply() writes to
            // disk asynchronously.
            sharedPreferences.edit().putString("user_token", "").apply();
            SharedPreferences sharedPreferences2 = AppPreferences.preference;
            if (sharedPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preference");
                throw null;
            }
            sharedPreferences2.edit().putBoolean("device_token_registered", false).apply();
        } else {
            // A zero type never gets here: checkDialogType above already threw a
            // NullPointerException for it.
            if (type == 0) {
                throw null;
            }
            // type - 1 is the ordinal. Ordinal 0 shows DismissResultDialog and ordinal 1 shows
            // DismissFinishDialog. Any other ordinal shows nothing.
            switch (type - 1) {
                case 0:
                    String string5 = getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.error_title)");
                    String message3 = error.getMessage();
                    String string6 = getString(R.string.error_label_button);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.error_label_button)");
                    Intrinsics.checkNotNullParameter(message3, "message");
                    FragmentActivity activity3 = getActivity();
                    if (activity3 == null) {
                        return;
                    }
                    DismissResultDialog dismissResultDialog = new DismissResultDialog();
                    // The listener is tied to the view lifecycle, so it is dropped when the view
                    // is destroyed; without a view, to the fragment's. Registering again for
                    // "keyTargetRequest" replaces the earlier listener on that manager.
                    getParentFragmentManager().setFragmentResultListener("keyTargetRequest", getView() != null ? getViewLifecycleOwner() : this, new ResultForwarder(this, 2));
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("title_key", string5);
                    bundle3.putString("message_key", message3);
                    bundle3.putString("button_key", string6);
                    dismissResultDialog.setArguments(bundle3);
                    dismissResultDialog.show(activity3.getSupportFragmentManager(), "tag");
                    return;
                case 1:
                    String string7 = getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.error_title)");
                    String message4 = error.getMessage();
                    String string8 = getString(R.string.error_label_button);
                    Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.error_label_button)");
                    Intrinsics.checkNotNullParameter(message4, "message");
                    FragmentActivity activity4 = getActivity();
                    if (activity4 != null) {
                        DismissFinishDialog dismissFinishDialog = new DismissFinishDialog();
                        getParentFragmentManager().setFragmentResultListener("keyTargetRequest", getView() != null ? getViewLifecycleOwner() : this, new ResultForwarder(this, 0));
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("title_key", string7);
                        bundle4.putString("message_key", message4);
                        bundle4.putString("button_key", string8);
                        dismissFinishDialog.setArguments(bundle4);
                        dismissFinishDialog.show(activity4.getSupportFragmentManager(), "tag");
                        return;
                    }
                    return;
            }
        }
    }
}
