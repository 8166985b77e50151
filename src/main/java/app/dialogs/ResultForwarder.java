/*
 * Receives fragment results and turns them into calls on interfaces that the owning fragment
 * implements. Each instance is bound to one fragment and to an integer variant chosen at
 * registration, such as 18 in ConfirmDialog's launcher. onFragmentResult checks that the request
 * key is keyTargetRequest and that the bundle holds keyTargetResult. It then calls the interface
 * matching its variant, if the fragment implements it.
 */
package app.dialogs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

public final class ResultForwarder implements FragmentResultListener {
    // Selects which callback the result is forwarded to.
    public final int variant;
    /**
     * This fragment receives the callbacks; it is checked with instanceof on every result rather
     * than at construction.
     */
    public final Fragment fragment;

    public ResultForwarder(Fragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    /**
     * Variants 0 and 2 both go to DismissListener, 1 goes to DateSelectionListener, 18 to ConfirmCallback, and any other
     * value goes to ActionListener. If the fragment lacks the matching interface, the result is
     * silently dropped.
     */
    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String keyTargetRequest, Bundle bundle) {
        switch (this.variant) {
            case 0:
                Fragment fragment = this.fragment;
                if ("keyTargetRequest".equals(keyTargetRequest) && bundle.containsKey("keyTargetResult") && (fragment instanceof DismissResultDialog.DismissListener)) {
                    ((DismissResultDialog.DismissListener) fragment).onDismiss();
                    return;
                }
                return;
            case 1:
                Fragment dateFragment = this.fragment;
                // Both the request key and the marker must match before any date values are read.
                if (!"keyTargetRequest".equals(keyTargetRequest) || !bundle.containsKey("keyTargetResult")) {
                    return;
                }
                if (!(dateFragment instanceof DatePickerDialogFragment.DateSelectionListener)) {
                    return;
                }
                // Missing date keys read as 0, and the month stays zero-based as onDateSet sent
                // it.
                int year = bundle.getInt("KeyYear");
                int month = bundle.getInt("KeyMonth");
                int day = bundle.getInt("KeyDayOfMonth");
                ((DatePickerDialogFragment.DateSelectionListener) dateFragment).onDateSelected(year, month, day);
                return;
            case 2:
                Fragment dismissFragment = this.fragment;
                if ("keyTargetRequest".equals(keyTargetRequest) && bundle.containsKey("keyTargetResult") && (dismissFragment instanceof DismissResultDialog.DismissListener)) {
                    ((DismissResultDialog.DismissListener) dismissFragment).onDismiss();
                    return;
                }
                return;
            // 18 is the variant that ConfirmDialog's launcher registers.
            case 18:
                Fragment confirmFragment = this.fragment;
                if ("keyTargetRequest".equals(keyTargetRequest) && bundle.containsKey("keyTargetResult") && (confirmFragment instanceof ConfirmDialog.ConfirmCallback)) {
                    ((ConfirmDialog.ConfirmCallback) confirmFragment).onConfirm();
                }
                return;
            // ActionDialog's factory registers no forwarder, so whoever shows that dialog must
            // register one with a variant that reaches this branch.
            default:
                Fragment actionFragment = this.fragment;
                if ("keyTargetRequest".equals(keyTargetRequest) && bundle.containsKey("keyTargetResult") && (actionFragment instanceof ActionDialog.ActionListener)) {
                    ((ActionDialog.ActionListener) actionFragment).onAction();
                    return;
                }
                return;
        }
    }
}
