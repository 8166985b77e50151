/*
 * Abstract binding for the update-check layout that keeps the detail text view as its only field;
 * the constructor also receives the title and image views. inflate builds the binding from a
 * layout resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class UpdateDetailBinding extends ViewDataBinding {
   public static final int NO_FLAGS;
   public final AppCompatTextView detailText;

   static {
      NO_FLAGS = 0;
   }

   public UpdateDetailBinding(Object bindingComponent, View root, int fieldCount, AppCompatTextView detailText, AppCompatTextView titleText, AppCompatImageView updateImage) {
      super(bindingComponent, root, fieldCount);
      this.detailText = detailText;
   }

   /**
    * Passes a null binding component to ViewDataBinding.inflateInternal and forwards
    * attachToParent unchanged.
    */
   public static UpdateDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return ViewDataBinding.inflateInternal(inflater,
            com.toridoll.renviza.android.R.layout.fragment_check_update, parent, attachToParent, null);
   }
}
