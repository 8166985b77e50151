/*
 * Handles a dialog button click according to an integer variant. Variant 0 posts a confirm result
 * from ConfirmDialog, 1 only dismisses a DismissResultDialog, and any other value posts a result
 * from ActionDialog. Each posted result carries an empty keyTargetResult under keyTargetRequest,
 * which is the pair ResultForwarder checks for.
 */
package app.dialogs;

import android.content.DialogInterface;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import kotlin.Pair;

public final class ButtonClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog action the click performs.
    public final int variant;
    /**
     * This is held as Object and cast per variant, so the variant must match the dialog class or
     * the cast throws ClassCastException.
     */
    public final Object dialog;

    public ButtonClickListener(BaseDialogFragment baseDialogFragment, int variant) {
        this.variant = variant;
        this.dialog = baseDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.variant) {
            case 0:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.dialog;
                Pair[] pairs = new Pair[1];
                pairs[0] = new Pair<>("keyTargetResult", "");
                FragmentKt.setFragmentResult(confirmDialog, "keyTargetRequest", BundleKt.bundleOf(pairs));
                return;
            case 1:
                DismissResultDialog dismissResultDialog = (DismissResultDialog) this.dialog;
                // No result is set here; DismissResultDialog.onDismiss sends it once the dialog
                // closes.
                dismissResultDialog.dismiss();
                return;
            default:
                ActionDialog actionDialog = (ActionDialog) this.dialog;
                Pair[] actionPairs = new Pair[1];
                actionPairs[0] = new Pair<>("keyTargetResult", "");
                FragmentKt.setFragmentResult(actionDialog, "keyTargetRequest", BundleKt.bundleOf(actionPairs));
                return;
        }
    }
}
