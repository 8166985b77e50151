/*
 * Shows a one-button alert, with texts from the fragment arguments, whose button restarts the app
 * through RestartAppClickListener; no fragment result is posted.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

public class RestartDialog extends BaseDialogFragment {
    public static final int requestCode = 0;

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        Bundle arguments = getArguments();
        Context context = getContext();
        // Without arguments or an attached context, this falls back to the base dialog, which has
        // no restart button.
        if (arguments == null || context == null) {
            return super.onCreateDialog(bundle);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(arguments.getString("title_key"));
        builder.setMessage(arguments.getString("message_key"));
        builder.setPositiveButton(arguments.getString("button_key"), new RestartAppClickListener(this, context));
        return builder.create();
    }
}
