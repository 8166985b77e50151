/*
 * Common base type, so ButtonClickListener can accept any of these dialogs.
 */
package app.dialogs;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
}
