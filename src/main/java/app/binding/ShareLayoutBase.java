package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the share layout. Subclasses pass the description, fixed words, invite code text and
 * share button, in that order.
 */
public abstract class ShareLayoutBase extends ViewDataBinding {
  public ShareLayoutBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView description, AppCompatTextView fixedWords, AppCompatTextView inviteCodeText,
      AppCompatButton shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteCodeText = inviteCodeText;
    this.shareButton = shareButton;
  }

  public static final int LAYOUT_ID = 0;

  public final AppCompatTextView inviteCodeText;

  public final AppCompatButton shareButton;
}
