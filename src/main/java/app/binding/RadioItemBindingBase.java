/*
 * Abstract binding base that holds the QuestionOption for a radio item but no views.
 * RadioItemBinding implements setItem and owns the radio button.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.QuestionOption;

public abstract class RadioItemBindingBase extends ViewDataBinding {
  public RadioItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static final int LAYOUT_ID = 0;

  public QuestionOption item;

  /**
   * Sets the value of the item field.
   */
  public abstract void setItem(QuestionOption item);
}
