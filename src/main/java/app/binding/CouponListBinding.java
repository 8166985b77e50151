/*
 * Abstract typed view holder for a coupon list screen that pairs a list with a separate
 * empty-state area, each inside its own swipe-to-refresh container, plus a condition button. The
 * constructor receives every view in the layout but keeps only four as public fields, so the
 * empty-state texts and the scroll container are not reachable after construction.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class CouponListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final AppCompatButton conditionButton;

  public final RecyclerView couponList;

  public final SwipeRefreshLayout couponRefresh;

  public final SwipeRefreshLayout nothingRefresh;

  public CouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton conditionButton, AppCompatTextView nothingText,
      AppCompatTextView nothingTitle, RecyclerView couponList, SwipeRefreshLayout couponRefresh,
      SwipeRefreshLayout nothingRefresh, NestedScrollView scroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conditionButton = conditionButton;
    this.couponList = couponList;
    this.couponRefresh = couponRefresh;
    this.nothingRefresh = nothingRefresh;
  }
}
