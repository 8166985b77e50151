/*
 * Shows a one-button notice and reports that it closed rather than which button was pressed. The
 * button's ButtonClickListener variant 1 only dismisses the dialog. onDismiss then posts
 * keyTargetResult under keyTargetRequest, so every path that reaches onDismiss sends the same
 * result, and ResultForwarder variant 0 or 2 turns it into DismissListener.onDismiss.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import kotlin.Pair;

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
        builder.setTitle(arguments.getString("title_key"));
        builder.setMessage(arguments.getString("message_key"));
        builder.setPositiveButton(arguments.getString("button_key"), new ButtonClickListener(this, 1));
        return builder.create();
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onDismiss(DialogInterface dialog) {
        // Subclasses that call super first, as DismissFinishDialog does, send this result before
        // doing their own work.
        super.onDismiss(dialog);
        FragmentKt.setFragmentResult(this, "keyTargetRequest", BundleKt.bundleOf(new Pair<>("keyTargetResult", "")));
    }
}
