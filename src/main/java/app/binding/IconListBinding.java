/*
 * Abstract typed view holder for ten numbered stamp slots, each an image view paired with a text
 * view. It has no bound variables and no inflate method. A concrete binding passes the twenty
 * views to the constructor, which stores each one under the field of the same name.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Fields are declared out of numeric order, and stamp1 sits next to stamp10Text; each pair is
   * matched by the number in its name, not by its position in this list.
   */
  public final AppCompatImageView stamp7;

  public final AppCompatTextView stamp7Text;

  public final AppCompatImageView stamp4;

  public final AppCompatTextView stamp4Text;

  public final AppCompatImageView stamp1;

  public final AppCompatTextView stamp10Text;

  public final AppCompatImageView stamp3;

  public final AppCompatTextView stamp3Text;

  public final AppCompatImageView stamp8;

  public final AppCompatTextView stamp8Text;

  public final AppCompatImageView stamp10;

  public final AppCompatTextView stamp1Text;

  public final AppCompatImageView stamp6;

  public final AppCompatTextView stamp6Text;

  public final AppCompatImageView stamp5;

  public final AppCompatTextView stamp5Text;

  public final AppCompatImageView stamp9;

  public final AppCompatTextView stamp9Text;

  public final AppCompatImageView stamp2;

  public final AppCompatTextView stamp2Text;

  /**
   * Parameter order is stamp1, stamp10, stamp10Text, stamp1Text, then icon and label
   * alternating from stamp2 onward. Swapping two adjacent icons or labels still compiles but
   * mislabels the pairs.
   */
  public IconListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView stamp1, AppCompatImageView stamp10, AppCompatTextView stamp10Text,
      AppCompatTextView stamp1Text, AppCompatImageView stamp2, AppCompatTextView stamp2Text,
      AppCompatImageView stamp3, AppCompatTextView stamp3Text, AppCompatImageView stamp4,
      AppCompatTextView stamp4Text, AppCompatImageView stamp5, AppCompatTextView stamp5Text,
      AppCompatImageView stamp6, AppCompatTextView stamp6Text,
      AppCompatImageView stamp7, AppCompatTextView stamp7Text, AppCompatImageView stamp8,
      AppCompatTextView stamp8Text, AppCompatImageView stamp9, AppCompatTextView stamp9Text) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order differs from declaration order, which does not matter because each of the
    // twenty final fields is assigned exactly once here.
    this.stamp1 = stamp1;
    this.stamp10 = stamp10;
    this.stamp10Text = stamp10Text;
    this.stamp1Text = stamp1Text;
    this.stamp2 = stamp2;
    this.stamp2Text = stamp2Text;
    this.stamp3 = stamp3;
    this.stamp3Text = stamp3Text;
    this.stamp4 = stamp4;
    this.stamp4Text = stamp4Text;
    this.stamp5 = stamp5;
    this.stamp5Text = stamp5Text;
    this.stamp6 = stamp6;
    this.stamp6Text = stamp6Text;
    this.stamp7 = stamp7;
    this.stamp7Text = stamp7Text;
    this.stamp8 = stamp8;
    this.stamp8Text = stamp8Text;
    this.stamp9 = stamp9;
    this.stamp9Text = stamp9Text;
  }
}
