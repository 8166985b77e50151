package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with only a root view and no variables.
 */
public abstract class ContainerBinding2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public ContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
