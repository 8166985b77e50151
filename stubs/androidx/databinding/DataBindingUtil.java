// Stands in for androidx.databinding.DataBindingUtil of androidx.databinding:databinding-runtime
// (not served by a registry): inflates a layout and asks the app's mapper for its binding.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
  private static final DataBinderMapper sMapper = new com.renviza.DataBinderMapperImpl();

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, null);
  }

  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
    // Unlike the library, which inflates with attachToParent and binds the parent's newly added
    // children when attaching, this stub always binds the single inflated root.
    View view = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    ViewDataBinding binding = sMapper.getDataBinder(bindingComponent, view, layoutId);
    for (DataBinderMapper dependency : sMapper.collectDependencies()) {
      if (binding == null) {
        binding = dependency.getDataBinder(bindingComponent, view, layoutId);
      }
    }
    return (T) binding;
  }
}
