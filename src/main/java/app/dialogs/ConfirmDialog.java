/*
 * Shows a yes/no alert and reports only the yes answer. The launcher registers a ResultForwarder
 * with variant 18 for keyTargetRequest on the calling fragment's parent manager, tied to that
 * fragment's view lifecycle. It then shows the dialog on the activity's support manager. Yes posts
 * the result through ButtonClickListener variant 0, and the forwarder turns it into
 * ConfirmCallback.onConfirm; no uses the shared do-nothing listener, so the dialog just closes.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class ConfirmDialog extends BaseDialogFragment {
    public static final int requestCode = 0;

    public interface ConfirmCallback {
        void onConfirm();
    }

    public static final class ConfirmDialogLauncher {
        public static final void show(final Fragment fragment, String title, String message, String yesButton, String noButton) {
            FragmentActivity activity = fragment.getActivity();
            // With no host activity, nothing is registered or shown.
            if (activity != null) {
                ConfirmDialog confirmDialog = new ConfirmDialog();
                // The listener is registered before the dialog is shown. getViewLifecycleOwner
                // needs the fragment's view to exist, otherwise it throws.
                fragment.getParentFragmentManager().setFragmentResultListener("keyTargetRequest", fragment.getViewLifecycleOwner(), new ResultForwarder(fragment, 18));
                Bundle bundle = new Bundle();
                bundle.putString("title_key", title);
                bundle.putString("message_key", message);
                bundle.putString("yes_button_key", yesButton);
                bundle.putString("no_button_key", noButton);
                confirmDialog.setArguments(bundle);
                confirmDialog.show(activity.getSupportFragmentManager(), "tag");
            }
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        Bundle arguments = getArguments();
        Context context = getContext();
        if (arguments == null || context == null) {
            return super.onCreateDialog(bundle);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(arguments.getString("title_key"));
        builder.setMessage(arguments.getString("message_key"));
        builder.setPositiveButton(arguments.getString("yes_button_key"), new ButtonClickListener(this, 0));
        String noButtonText = arguments.getString("no_button_key");
        // No result is posted for no, so the caller sees the same thing as when the dialog is
        // closed any other way.
        NoOpClickListener noOpClickListener = NoOpClickListener.instance;
        builder.setNegativeButton(noButtonText, noOpClickListener);
        return builder.create();
    }
}
