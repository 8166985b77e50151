/*
 * Base data-binding class for an invite-code screen. A subclass looks up its views and passes them
 * to the constructor. The constructor forwards the component, root view and local field count to
 * ViewDataBinding and keeps the code edit field and the apply button as public final fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renviza.ui.view.CustomEditTextView;

public abstract class AbstractInviteCodeBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final androidx.appcompat.widget.AppCompatButton applyButton;

    public final com.renviza.ui.view.CustomEditTextView inviteCodeEdit;

    public AbstractInviteCodeBinding(Object component, View view, int localFieldCount,
                                     CustomEditTextView inviteCodeEdit,
                                     androidx.appcompat.widget.AppCompatTextView editTitle,
                                     androidx.appcompat.widget.AppCompatTextView fixedDescription,
                                     androidx.appcompat.widget.AppCompatButton applyButton) {
        super(component, view, localFieldCount);
        this.inviteCodeEdit = inviteCodeEdit;
        this.applyButton = applyButton;
    }

}
