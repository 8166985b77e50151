/*
 * Binds the onboarding layout: a view pager, new, transfer and skip buttons, and a tab indicator,
 * with no data variables. The public constructor maps these five views plus the root into a
 * six-slot array. The private constructor passes them to TabsBindingBase and tags the root with
 * this binding, and executeBindings only clears the pending flag.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class OnboardingBinding extends app.binding.TabsBindingBase  {

    public static final android.util.SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.toridoll.renviza.android.R.id.view_pager, 1);
        viewIds.put(com.toridoll.renviza.android.R.id.new_button, 2);
        viewIds.put(com.toridoll.renviza.android.R.id.transfer_button, 3);
        viewIds.put(com.toridoll.renviza.android.R.id.skip, 4);
        viewIds.put(com.toridoll.renviza.android.R.id.indicator, 5);
    }

    /**
     * All bits set until the constructor sets it to 1, so hasPendingBindings reports pending before the first executeBindings.
     */
    public long dirtyFlags = -1;

    public OnboardingBinding(androidx.databinding.DataBindingComponent component,
                             android.view.View root) {
        // Six slots: the root at index 0 and the five ids mapped above at 1 to 5.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, viewIds));
    }

    private OnboardingBinding(androidx.databinding.DataBindingComponent component,
                              android.view.View root, Object[] bindings) {
        // TabsBindingBase expects indicator, new button, skip, transfer button, pager, so slots 5,
        // 2, 4, 3, 1 are passed in that order.
        super(component, root, 0, (TabLayout) bindings[5], (AppCompatButton) bindings[2],
                (AppCompatButton) bindings[4], (AppCompatButton) bindings[3], (ViewPager2) bindings[1]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.toridoll.renviza.android.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate; clearing the flag is all it takes for
            // hasPendingBindings to return false.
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
