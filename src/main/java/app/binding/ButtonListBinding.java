/*
 * Typed view holder for a layout with a scrolling item list and a footer button. The constructor
 * stores the two views that callers use and drops the frame around the footer, and inflate builds
 * the concrete binding through the data binding library.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final RecyclerView itemList;

  public final AppCompatButton footerButton;

  public ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton footerButton, FrameLayout footerFrame, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerButton = footerButton;
    this.itemList = itemList;
  }

  /**
   * attachToParent decides whether the inflated root is added to parent, and the result comes back
   * typed as this class.
   */
  public static ButtonListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater,
        com.toridoll.renviza.android.R.layout.fragment_stamp, parent, attachToParent, null);
  }
}
