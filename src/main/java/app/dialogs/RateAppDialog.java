/*
 * Shows a one-button prompt, built from the title, message and button text in the fragment
 * arguments, whose button opens the app's store page through MarketLinkClickListener. No fragment
 * result is posted, so callers learn nothing of the outcome.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

public class RateAppDialog extends BaseDialogFragment {
    public static final int requestCode = 0;

    public void L() {
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        Bundle arguments = getArguments();
        Context context = getContext();
        // Without arguments or an attached context, the base dialog is returned instead.
        if (arguments == null || context == null) {
            return super.onCreateDialog(bundle);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(arguments.getString("title_key"));
        builder.setMessage(arguments.getString("message_key"));
        // The context captured here supplies the package name when the button is clicked.
        builder.setPositiveButton(arguments.getString("button_key"), new MarketLinkClickListener(this, context));
        return builder.create();
    }

    // Passes the dismissal on to the default handling, which removes this fragment.
    @Override // androidx.fragment.app.DialogFragment
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
