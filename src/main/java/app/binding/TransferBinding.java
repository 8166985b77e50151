/*
 * Abstract binding for the transfer layout. The constructor receives the button and two fixed text
 * views but stores only the transfer button, and the layout subclass supplies all three.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TransferBinding extends ViewDataBinding {
   public static final int NO_FLAGS;
   public final AppCompatButton transferButton;

   static {
      NO_FLAGS = 0;
   }

   public TransferBinding(Object bindingComponent, View root, int fieldCount, AppCompatButton transferButton, AppCompatTextView fixedDescription, AppCompatTextView fixedWords) {
      super(bindingComponent, root, fieldCount);
      this.transferButton = transferButton;
   }
}
