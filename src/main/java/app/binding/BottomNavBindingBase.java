/*
 * Abstract data-binding base that holds the bottom navigation view and inflates the main activity
 * layout. MainBinding fills it from mapped view slots 1 and 2, and it also keeps the pending-bind
 * state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBindingBase extends ViewDataBinding {
  public BottomNavBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, BottomNavigationView bottomNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
  }

  public static final int LAYOUT_ID = 0;

  public final BottomNavigationView bottomNavigation;

  /**
   * Inflates with no parent and no binding component, so the returned root is unattached and the
   * caller must add it to a view itself.
   */
  public static BottomNavBindingBase inflate(LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater,
        com.toridoll.renviza.android.R.layout.activity_main, null, false, null);
  }
}
