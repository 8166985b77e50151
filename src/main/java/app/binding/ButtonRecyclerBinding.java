/*
 * Abstract data-binding base that holds the OK button and the recycler view of one layout. The
 * layout subclass resolves both views and passes them to the constructor, and inflate is the
 * static entry point that builds a binding from a layout resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonRecyclerBinding extends ViewDataBinding {
   public static final int NO_FLAGS;
   public final AppCompatButton okButton;
   public final RecyclerView recyclerView;

   static {
      NO_FLAGS = 0;
   }

   public ButtonRecyclerBinding(Object bindingComponent, View root, int fieldCount, AppCompatButton okButton, RecyclerView recyclerView) {
      super(bindingComponent, root, fieldCount);
      this.okButton = okButton;
      this.recyclerView = recyclerView;
   }

   /**
    * Delegates to ViewDataBinding.inflateInternal with a null binding component and forwards
    * attachToParent, so the caller decides whether the root joins parent.
    */
   public static ButtonRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return ViewDataBinding.inflateInternal(inflater,
            com.toridoll.renviza.android.R.layout.fragment_questionnaire, parent, attachToParent, null);
   }
}
