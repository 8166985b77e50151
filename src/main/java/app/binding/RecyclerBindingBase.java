package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base whose single view is a RecyclerView, exposed as recyclerView.
 */
public abstract class RecyclerBindingBase extends ViewDataBinding {
  public RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static final int LAYOUT_ID = 0;

  public final RecyclerView recyclerView;
}
