/*
 * Abstract binding base that holds a FrameLayout container and inflates the splash activity
 * layout. FrameLayoutBinding passes its root in as the container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBindingBase extends ViewDataBinding {
  public FrameLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static final int LAYOUT_ID = 0;

  public final FrameLayout container;

  /**
   * No parent is given, so the returned root is not attached and the caller must add it.
   */
  public static FrameLayoutBindingBase inflate(LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater,
        com.toridoll.renviza.android.R.layout.activity_splash, null, false, null);
  }
}
