/*
 * Abstract typed view holder for a list item made of a RatioImageView and a title text view; the
 * constructor only stores the two views, and there are no bound variables.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.renviza.ui.view.RatioImageView;

public abstract class RatioImageItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final RatioImageView image;

  public final AppCompatTextView title;

  public RatioImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatioImageView image, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }
}
