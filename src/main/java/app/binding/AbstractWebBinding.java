/*
 * Base data-binding class that forwards its component, root and field count to ViewDataBinding and
 * exposes a single WebView as a final field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractWebBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final android.webkit.WebView webView;

    public AbstractWebBinding(Object component, View view, int localFieldCount,
                              android.webkit.WebView webView) {
        super(component, view, localFieldCount);
        this.webView = webView;
    }
}
