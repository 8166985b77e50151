package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base exposing the change button and pass code field of the pass code layout.
 * Subclasses pass the views in this constructor parameter order.
 */
public abstract class PassCodeLayoutBase extends ViewDataBinding {
  public PassCodeLayoutBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton changeButton, AppCompatEditText passCodeEdit,
      AppCompatTextView inputInviteCodeEditTitle, AppCompatTextView transferTextFixedDescription,
      AppCompatTextView transferTextFixedWords) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeButton = changeButton;
    this.passCodeEdit = passCodeEdit;
  }

  public static final int LAYOUT_ID = 0;

  public final AppCompatButton changeButton;

  public final AppCompatEditText passCodeEdit;
}
