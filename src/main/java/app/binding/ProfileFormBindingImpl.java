/*
 * Concrete binding for the profile form that writes a profile's birthday and postal code into
 * views and checks the gender radio matching the stored gender string. setProfile sets bit 0x1 and
 * schedules a rebind, and the constructor sets 0x2 for the first full bind. executeBindings takes
 * and clears the flags under lock, then updates the views when either bit is set.
 */
package app.binding;

import android.view.View;

import app.adapter.TextBindingAdapter;
import app.model.UserProfile;

public class ProfileFormBindingImpl extends ProfileFormBinding {
  /**
   * Slots 1 to 4 (the two radios, the birthday button and the postal-code input) have no id entry;
   * mapBindings finds them through their binding tags, which the constructor then resets.
   */
  public static final android.util.SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new android.util.SparseIntArray();
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.scroll, 5);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.gender_label, 6);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.gender, 7);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.birthday_label, 8);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.job_label, 9);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.job, 10);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.address_label, 11);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.address_search, 12);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.prefecture, 13);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.city, 14);
    VIEW_IDS.put(com.toridoll.renviza.android.R.id.update, 15);
  }

  // Dirty flags of the bound variable.
  public long dirtyFlags = -1L;

  public ProfileFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // 16 slots: the root at 0 plus indices 1 to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, VIEW_IDS));
  }

  private ProfileFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order must match the superclass parameters. For example, bindings[12] is addressSearchButton
    // and bindings[4] is postCodeInput.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatButton) bindings[12]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[14]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
        , (android.widget.RadioGroup) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[13]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (androidx.appcompat.widget.AppCompatButton) bindings[15]
        );
    this.birthdayButton.setTag(null);
    this.femaleRadio.setTag(null);
    this.maleRadio.setTag(null);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.postCodeInput.setTag(null);
    root.setTag(com.toridoll.renviza.android.R.id.dataBinding, this);
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setProfile(UserProfile profile) {
    this.mProfile = profile;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Property-change callbacks run before the rebind is scheduled, so they see the new mProfile
    // while the views still show the old values.
    notifyPropertyChanged(4);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    app.model.UserProfile profile = mProfile;
    boolean profileGenderEqualsMale = false;
    boolean profileGenderEqualsFemale = false;
    java.lang.String profileBirthday = null;
    java.lang.String profileGender = null;
    java.lang.String profilePostCode = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // Each getter is skipped on a null profile, so all three strings stay null.
        profileGender = profile != null ? profile.getGender() : null;
        profileBirthday = profile != null ? profile.getBirthday() : null;
        profilePostCode = profile != null ? profile.getPostCode() : null;

        // The comparison is exact and case-sensitive with the constant as receiver, so a null
        // gender or any other spelling leaves both flags false.
        profileGenderEqualsMale = ("male").equals(profileGender);
        profileGenderEqualsFemale = ("female").equals(profileGender);
        if((dirtyFlags & 0x3L) != 0) {
            if(profileGenderEqualsMale) {
                    // These extra bits go only into the local snapshot, not the field, so they do
                    // not affect hasPendingBindings.
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(profileGenderEqualsFemale) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      TextBindingAdapter.setText(this.birthdayButton, profileBirthday);
      // The two radios are written independently: for "male" the female radio is unchecked and the
      // male radio is checked, and when the gender matches neither, both end up unchecked.
      if (this.femaleRadio.isChecked() != profileGenderEqualsFemale) {
        this.femaleRadio.setChecked(profileGenderEqualsFemale);
      }
      if (this.maleRadio.isChecked() != profileGenderEqualsMale) {
        this.maleRadio.setChecked(profileGenderEqualsMale);
      }
      TextBindingAdapter.setText(this.postCodeInput, profilePostCode);
    }
  }
}
