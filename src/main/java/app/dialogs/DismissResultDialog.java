package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import common.ValuePair;
import extensions.FragmentExtensions;

/**
 * Sends its result from onDismiss, so every way of closing it notifies the listener: the button,
 * back, or an outside touch.
 */
public class DismissResultDialog extends BaseDialogFragment {
    public static final int requestCode = 0;

    public interface DismissListener {
        void onDismiss();
    }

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
        builder.b(arguments.getString("button_key"), new ButtonClickListener(this, 1));
        return builder.a();
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onDismiss(DialogInterface dialog) {
        // Super runs before the result is set. Subclasses overriding this must call super, or no
        // result is sent.
        super.onDismiss(dialog);
        FragmentExtensions.setFragmentResult(this, "keyTargetRequest", FragmentExtensions.bundleOf(new ValuePair<>("keyTargetResult", "")));
    }
}
