/*
 * Abstract binding base that exposes a RatioImageView as image. RatioImageBinding passes its root
 * view in here.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renviza.ui.view.RatioImageView;

public abstract class RatioImageBindingBase extends ViewDataBinding {
  public RatioImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RatioImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public static final int LAYOUT_ID = 0;

  public final RatioImageView image;
}
