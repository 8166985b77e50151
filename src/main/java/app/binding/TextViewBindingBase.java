/*
 * Abstract binding base that exposes one AppCompatTextView as textView. TextViewBinding passes its
 * root view in here.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextViewBindingBase extends ViewDataBinding {
  public TextViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public static final int LAYOUT_ID = 0;

  public final AppCompatTextView textView;
}
