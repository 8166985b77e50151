/*
 * Abstract binding base that holds the settings screen's scroll view, its nine buttons and the
 * version text. SettingsBinding supplies the views from its mapped slots.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsLayoutBase extends ViewDataBinding {
  /**
   * All nine buttons share one type, so only the parameter position tells them apart. Callers must
   * pass them in exactly this order.
   */
  public SettingsLayoutBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton contactButton, AppCompatButton howToUseButton,
      AppCompatButton inputInviteCodeButton, AppCompatButton inviteFriendsButton,
      AppCompatButton openSourceLicenseButton, AppCompatButton privacyPolicyButton,
      NestedScrollView scrollView, AppCompatButton takeOverButton, AppCompatButton termButton,
      AppCompatButton userDataButton, AppCompatTextView versionText,
      AppCompatTextView versionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactButton = contactButton;
    this.howToUseButton = howToUseButton;
    this.inputInviteCodeButton = inputInviteCodeButton;
    this.inviteFriendsButton = inviteFriendsButton;
    this.openSourceLicenseButton = openSourceLicenseButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.scrollView = scrollView;
    this.takeOverButton = takeOverButton;
    this.termButton = termButton;
    this.userDataButton = userDataButton;
    this.versionText = versionText;
  }

  public static final int LAYOUT_ID = 0;

  public final AppCompatButton contactButton;

  public final AppCompatButton howToUseButton;

  public final AppCompatButton inputInviteCodeButton;

  public final AppCompatButton inviteFriendsButton;

  public final AppCompatButton openSourceLicenseButton;

  public final AppCompatButton privacyPolicyButton;

  /**
   * The root of the settings layout in SettingsBinding.
   */
  public final NestedScrollView scrollView;

  public final AppCompatButton takeOverButton;

  public final AppCompatButton termButton;

  public final AppCompatButton userDataButton;

  /**
   * Filled from the slot for the version id in SettingsBinding, not from the version_button slot.
   */
  public final AppCompatTextView versionText;
}
