/*
 * Abstract binding that exposes a ViewPager2 and a title text view; it declares no variables, and
 * the layout subclass supplies both views through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends ViewDataBinding {
   public static final int NO_FLAGS;
   public final ViewPager2 pager;
   public final AppCompatTextView titleText;

   static {
      NO_FLAGS = 0;
   }

   public PagerBinding(Object bindingComponent, View root, int fieldCount, ViewPager2 pager, AppCompatTextView titleText) {
      super(bindingComponent, root, fieldCount);
      this.pager = pager;
      this.titleText = titleText;
   }
}
