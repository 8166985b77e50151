package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

/**
 * Its single button restarts the app at SplashActivity in a fresh task. No fragment result is set,
 * so no listener is involved.
 */
public class RestartDialog extends BaseDialogFragment {
    public static final int requestCode = 0;

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        Bundle arguments = getArguments();
        Context context = getContext();
        if (arguments == null || context == null) {
            return super.onCreateDialog(bundle);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertController.AlertParams params = builder.P;
        params.d = arguments.getString("title_key");
        params.f = arguments.getString("message_key");
        builder.b(arguments.getString("button_key"), new RestartAppClickListener(this, context));
        return builder.a();
    }
}
