/*
 * Abstract binding for the splash layout. inflate hands that layout to
 * ViewDataBinding.inflateInternal with no binding component and returns the binding it builds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with only a root view and no variables.
 */
public abstract class SplashFragmentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public SplashFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToParent true the inflated root is added to parent. With false, parent only
   * supplies layout parameters.
   */
  public static SplashFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater,
        com.toridoll.renviza.android.R.layout.fragment_splash, parent, attachToParent, null);
  }
}
