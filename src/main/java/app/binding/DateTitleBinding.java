/*
 * Abstract binding that exposes the date and title text views of a layout with no variables; the
 * layout subclass resolves the two views and passes them to the constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DateTitleBinding extends ViewDataBinding {
   public static final int NO_FLAGS;
   public final AppCompatTextView dateText;
   public final AppCompatTextView titleText;

   static {
      NO_FLAGS = 0;
   }

   public DateTitleBinding(Object bindingComponent, View root, int fieldCount, AppCompatTextView dateText, AppCompatTextView titleText) {
      super(bindingComponent, root, fieldCount);
      this.dateText = dateText;
      this.titleText = titleText;
   }
}
