/*
 * Abstract binding base that exposes the RecyclerView of a bottom sheet dialog layout and inflates
 * that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {
  public RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static final int LAYOUT_ID = 0;

  public final RecyclerView recyclerView;

  /**
   * Unlike the other inflate methods here, this one takes a parent and an attach flag and passes
   * them on. The root can therefore get the parent's layout params or be added to the parent
   * directly.
   */
  public static RecyclerBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater,
        com.toridoll.renviza.android.R.layout.dialog_cash_app_bottom_sheet, parent, attachToParent, null);
  }
}
