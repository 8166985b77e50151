/*
 * Builds a one-button alert whose texts come from fragment arguments. The factory packs title,
 * message and button text into a Bundle, and onCreateDialog reads them back under the same keys.
 * The button's ButtonClickListener posts an empty keyTargetResult under keyTargetRequest, which a
 * ResultForwarder can turn into an ActionListener call.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

public final class ActionDialog extends BaseDialogFragment {
    public static final int requestCode = 0;

    public interface ActionListener {
        void onAction();
    }

    public static final class ActionDialogFactory {
        /**
         * The three keys written here must match those read back in onCreateDialog.
         */
        public static final ActionDialog newInstance(String title, String message, String button) {
            ActionDialog actionDialog = new ActionDialog();
            Bundle bundle = new Bundle();
            bundle.putString("title_key", title);
            bundle.putString("message_key", message);
            bundle.putString("button_key", button);
            actionDialog.setArguments(bundle);
            return actionDialog;
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        Bundle arguments = getArguments();
        Context context = getContext();
        // Without arguments or an attached context, this falls back to the base dialog, which has
        // none of these texts or buttons.
        if (arguments == null || context == null) {
            return super.onCreateDialog(bundle);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(arguments.getString("title_key"));
        builder.setMessage(arguments.getString("message_key"));
        // Variant 2 lands in ButtonClickListener's default branch, which casts back to
        // ActionDialog.
        builder.setPositiveButton(arguments.getString("button_key"), new ButtonClickListener(this, 2));
        return builder.create();
    }
}
