/*
 * Maps the invite code layout's edit field, two labels and apply button into the
 * AbstractInviteCodeBinding constructor. There are no variables, so dirtyFlags only records
 * whether the first bind pass has run.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.renviza.ui.view.CustomEditTextView;

/**
 * @see AbstractInviteCodeBinding
 */
public class InviteCodeBinding extends AbstractInviteCodeBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the ConstraintLayout
     * root.
     */
    public static final android.util.SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.toridoll.renviza.android.R.id.input_invite_code_edit_title, 1);
        viewIds.put(com.toridoll.renviza.android.R.id.input_invite_code_edit, 2);
        viewIds.put(com.toridoll.renviza.android.R.id.input_invite_code_text_fixed_description, 3);
        viewIds.put(com.toridoll.renviza.android.R.id.invite_code_apply_button, 4);
    }

    /**
     * All bits set until the constructor sets it to 1, so hasPendingBindings reports pending before the first executeBindings.
     */
    public long dirtyFlags = -1;

    public InviteCodeBinding(androidx.databinding.DataBindingComponent component,
                              android.view.View root) {
        // Five slots: the root plus the four ids in viewIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, viewIds));
    }

    private InviteCodeBinding(androidx.databinding.DataBindingComponent component,
                               android.view.View root, Object[] bindings) {
        // Arguments go by the base constructor's order, not by slot number. The edit field in slot
        // 2 comes first, then slots 1, 3 and 4.
        super(component, root, 0, (CustomEditTextView) bindings[2], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[3], (AppCompatButton) bindings[4]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be found later from the root view.
        root.setTag(com.toridoll.renviza.android.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, since nothing is copied into the views.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
