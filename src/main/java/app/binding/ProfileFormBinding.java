/*
 * Abstract typed view holder for a profile edit form. The form has gender radio buttons, a
 * birthday button, a postal-code input with an address search button, dropdowns for job,
 * prefecture and city, and an update button. The constructor takes fifteen views and keeps ten as
 * fields, dropping the labels and the scroll container. setProfile is the single bound variable:
 * the subclass stores it in mProfile, and its bind pass fills the birthday, gender and postal
 * code. inflate builds the concrete binding for the profile edit layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.model.UserProfile;

public abstract class ProfileFormBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final AppCompatButton addressSearchButton;

  public final AppCompatButton birthdayButton;

  public final AppCompatSpinner citySpinner;

  public final AppCompatEditText postCodeInput;

  public final AppCompatRadioButton maleRadio;

  public final AppCompatRadioButton femaleRadio;

  public final RadioGroup genderGroup;

  public final AppCompatSpinner jobSpinner;

  public final AppCompatSpinner prefectureSpinner;

  public final AppCompatButton updateButton;

  /**
   * Stays null until setProfile runs; a null profile binds null texts and leaves both gender
   * radios unchecked.
   */
  public UserProfile mProfile;

  public ProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addressLabel, AppCompatButton addressSearchButton,
      AppCompatButton birthdayButton, AppCompatTextView birthdayLabel, AppCompatSpinner citySpinner,
      AppCompatRadioButton femaleRadio, RadioGroup genderGroup, AppCompatTextView genderLabel,
      AppCompatSpinner jobSpinner, AppCompatTextView jobLabel, AppCompatRadioButton maleRadio,
      AppCompatEditText postCodeInput, AppCompatSpinner prefectureSpinner,
      NestedScrollView scroll, AppCompatButton updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressSearchButton = addressSearchButton;
    this.birthdayButton = birthdayButton;
    this.citySpinner = citySpinner;
    this.postCodeInput = postCodeInput;
    this.maleRadio = maleRadio;
    this.femaleRadio = femaleRadio;
    this.genderGroup = genderGroup;
    this.jobSpinner = jobSpinner;
    this.prefectureSpinner = prefectureSpinner;
    this.updateButton = updateButton;
  }

  /**
   * The views change on the next scheduled bind pass, not during this call.
   */
  public abstract void setProfile(UserProfile profile);

  public static ProfileFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater,
        com.toridoll.renviza.android.R.layout.fragment_edit_profile, parent, attachToParent, null);
  }
}
