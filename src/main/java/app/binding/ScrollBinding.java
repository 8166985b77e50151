/*
 * Abstract binding that exposes only its NestedScrollView root; it has no variables, and the
 * layout subclass passes the scroll view in through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollBinding extends ViewDataBinding {
   public static final int NO_FLAGS;
   public final NestedScrollView scrollView;

   static {
      NO_FLAGS = 0;
   }

   public ScrollBinding(Object bindingComponent, View root, int fieldCount, NestedScrollView scrollView) {
      super(bindingComponent, root, fieldCount);
      this.scrollView = scrollView;
   }
}
