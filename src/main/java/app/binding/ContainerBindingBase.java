/*
 * Abstract binding base that keeps a FrameLayout container and inflates the other-activity layout.
 * ContainerBinding supplies the container and tracks the single pending flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBindingBase extends ViewDataBinding {
  public ContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static final int LAYOUT_ID = 0;

  public final FrameLayout container;

  /**
   * Passes no parent, so the root comes back unattached.
   */
  public static ContainerBindingBase inflate(LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater,
        com.toridoll.renviza.android.R.layout.activity_other, null, false, null);
  }
}
