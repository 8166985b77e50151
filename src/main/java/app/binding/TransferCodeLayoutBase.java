/*
 * The generated subclass casts its mapped views and passes them to this abstract binding base for
 * the transfer code layout. The pass code field, the transfer code input and the apply button are
 * kept as final public fields, so screen code can reach them without looking views up.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.renviza.ui.view.CustomEditTextView;

/**
 * Binding base for the transfer code layout. Subclasses pass the two title views, the pass code field,
 * the fixed-words text, the transfer code input and the apply button, in that order.
 */
public abstract class TransferCodeLayoutBase extends ViewDataBinding {
  public TransferCodeLayoutBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView editPassCodeTitle, AppCompatTextView editTransferCodeTitle,
      AppCompatEditText passCodeEdit, AppCompatTextView inputPassCodeTextFixedWords,
      CustomEditTextView transferCodeInput, AppCompatButton transferApplyButton) {
    // ViewDataBinding records the root and the local field count before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.passCodeEdit = passCodeEdit;
    this.transferCodeInput = transferCodeInput;
    this.transferApplyButton = transferApplyButton;
  }

  public static final int LAYOUT_ID = 0;

  public final AppCompatEditText passCodeEdit;

  public final CustomEditTextView transferCodeInput;

  public final AppCompatButton transferApplyButton;
}
