/*
 * Behaves as DismissResultDialog, posting its result on dismissal, then also finishes the host
 * activity when one is attached.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

public class DismissFinishDialog extends DismissResultDialog {
    @Override // androidx.fragment.app.DialogFragment
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
