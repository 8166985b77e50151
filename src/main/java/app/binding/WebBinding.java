/*
 * Binds the web layout, a FrameLayout holding one WebView, with no data variables. The
 * constructors map the WebView into a two-slot array, hand it to AbstractWebBinding and tag the
 * root with this binding, and executeBindings only clears the pending flag.
 */
package app.binding;

import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public class WebBinding extends app.binding.AbstractWebBinding  {

    public static final android.util.SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.toridoll.renviza.android.R.id.web, 1);
    }

    /**
     * All bits set until the constructor sets it to 1, so hasPendingBindings reports pending before the first executeBindings.
     */
    public long dirtyFlags = -1;

    public WebBinding(androidx.databinding.DataBindingComponent component,
                      android.view.View root) {
        // Two slots: the root FrameLayout at 0 and the web id at 1.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, viewIds));
    }

    private WebBinding(androidx.databinding.DataBindingComponent component,
                       android.view.View root, Object[] bindings) {
        super(component, root, 0, (WebView) bindings[1]);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        root.setTag(com.toridoll.renviza.android.R.id.dataBinding, this);
        synchronized (this) {
            // Flag 1 keeps hasPendingBindings true until the requested first bind clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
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
