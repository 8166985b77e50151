// Stands in for androidx.databinding.ViewDataBinding of androidx.databinding:databinding-runtime
// (not served by a registry). Only the members the bindings and their callers use.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
  private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

  private final View mRoot;
  private boolean mPendingRebind;
  private boolean mIsExecutingPendingBindings;
  private final Runnable mRebindRunnable = () -> {
    synchronized (this) {
      mPendingRebind = false;
    }
    executePendingBindings();
  };

  /**
   * The binding component and localFieldCount are ignored here. The library keeps the component
   * and makes one observer slot for each local field.
   */
  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  public View getRoot() {
    return mRoot;
  }

  public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  /**
   * Collects the views of a layout into slots: the root tagged "layout/..._N" and views tagged
   * "binding_N" go to slot N, other views with an id to the slot viewsWithIds gives that id.
   */
  public static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
      SparseIntArray viewsWithIds) {
    // Unlike the library, this stub takes no included-layout table, so views of included layouts
    // are not collected into their own bindings.
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
      boolean isRoot) {
    Object tag = view.getTag();
    int index = -1;
    if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
      String name = (String) tag;
      index = parseIndex(name, name.lastIndexOf('_') + 1);
    } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
      index = parseIndex((String) tag, "binding_".length());
    }
    if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && index < bindings.length && bindings[index] == null) {
      bindings[index] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
      }
    }
  }

  private static int parseIndex(String tag, int start) {
    try {
      return Integer.parseInt(tag.substring(start));
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  /** Schedules one pass of executePendingBindings on the main thread. */
  protected void requestRebind() {
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    // The rebind is posted to the main-looper Handler. The library schedules it on a Choreographer
    // frame and can hold it back for an inactive lifecycle owner.
    UI_HANDLER.post(mRebindRunnable);
  }

  public void executePendingBindings() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    mIsExecutingPendingBindings = true;
    executeBindings();
    mIsExecutingPendingBindings = false;
  }

  protected abstract void executeBindings();

  public abstract boolean hasPendingBindings();

  /** No property-change callbacks are ever registered on these bindings. */
  public void notifyPropertyChanged(int fieldId) {
  }
}
