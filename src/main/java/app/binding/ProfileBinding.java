/*
 * Fills six profile text views (birthday, city, gender, job, postcode, prefecture) from the detail
 * variable inherited from DetailBindingBase. setDetail stores the profile, sets dirty bit 1 and
 * asks for a rebind. executeBindings then snapshots and clears the bits under the lock. If bit 1
 * or 2 was set, it reads every field and pushes it through TextBindingAdapter.setText. Bits 4 to
 * 32 are only set inside a pass, to steer the choice of gender label.
 */
package app.binding;

import app.adapter.TextBindingAdapter;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a UserProfile to the profile views. Text is only recomputed in executeBindings when bit 1 (new detail)
 * or bit 2 (initial bind) is pending.
 */
public class ProfileBinding extends app.binding.DetailBindingBase  {

    public static final android.util.SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        // These ids fill slots 7 to 11. Slots 1 to 6 hold the bound text views cleared with
        // setTag(null) below, and the scroll view sits at 0, which makes 12 slots.
        viewIds.put(com.toridoll.renviza.android.R.id.text_gender, 7);
        viewIds.put(com.toridoll.renviza.android.R.id.text_birthday, 8);
        viewIds.put(com.toridoll.renviza.android.R.id.text_job, 9);
        viewIds.put(com.toridoll.renviza.android.R.id.text_address, 10);
        viewIds.put(com.toridoll.renviza.android.R.id.edit, 11);
    }

    public long dirtyFlags = -1;

    public ProfileBinding(androidx.databinding.DataBindingComponent component,
                          android.view.View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, viewIds));
    }

    private ProfileBinding(androidx.databinding.DataBindingComponent component,
                           android.view.View root, Object[] bindings) {
        super(component, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[6],
                (AppCompatButton) bindings[11], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (NestedScrollView) bindings[0],
                (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[9]);
        this.birthdayText.setTag(null);
        this.cityText.setTag(null);
        this.genderText.setTag(null);
        this.jobText.setTag(null);
        this.postCodeText.setTag(null);
        this.prefectureText.setTag(null);
        this.scrollView.setTag(null);
        root.setTag(com.toridoll.renviza.android.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 marks the initial bind, so the first executeBindings fills the views even if
            // setDetail is never called.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setDetail that lands during this pass
            // sets bit 1 again and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Read once into a local so the whole pass uses one profile even if setDetail swaps it
        // meanwhile.
        app.model.UserProfile detail = this.detail;

        String detailStateProvince = null;
        String detailGender = null;
        String detailJob = null;
        String detailCity = null;
        String detailPostCode = null;
        String detailBirthday = null;
        String textGenderMaleAndTextString = null;
        boolean isDetailGenderFemale = false;
        boolean isDetailGenderMale = false;
        String textGenderString = null;
        // With a null detail, every string stays null and the gender text falls through to "". So
        // genderText shows "" while the other five views get null.
        if ((dirtyFlags & 3) != 0) {

            if (detail != null) {
                // read detail.addressStateProvinceRegion
                detailStateProvince = detail.getAddressStateProvinceRegion();
                // read detail.gender
                detailGender = detail.getGender();
                // read detail.job
                detailJob = detail.getJob();
                // read detail.addressCity
                detailCity = detail.getAddressCity();
                // read detail.birthday
                detailBirthday = detail.getBirthday();
                // read detail.postCode
                detailPostCode = detail.getPostCode();
            }


            // read "male".equals(detail.gender)
            isDetailGenderMale = "male".equals(detailGender);
            // Bit 8 records male; bit 4 records not-male and is what lets the female check below
            // run.
            if ((dirtyFlags & 3) != 0) {
                if (isDetailGenderMale) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
        }
        // Runs only for a non-male or missing gender. Example: "female" sets bit 32 and yields the
        // female label; "other" or null sets bit 16 and yields "".
        if ((dirtyFlags & 4) != 0) {

            // read "female".equals(detail.gender)
            isDetailGenderFemale = "female".equals(detailGender);
            if ((dirtyFlags & 4) != 0) {
                if (isDetailGenderFemale) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }

            // read "female".equals(detail.gender) ? female label : ""
            textGenderString = (isDetailGenderFemale) ? this.genderText.getResources().getString(com.toridoll.renviza.android.R.string.common_female) : "";
        }
        // Example: gender "male" takes the male label here and skips the female check; any other
        // value uses the string chosen above.
        if ((dirtyFlags & 3) != 0) {

            // read "male".equals(detail.gender) ? male label : textGenderString
            textGenderMaleAndTextString = (isDetailGenderMale) ? this.genderText.getResources().getString(com.toridoll.renviza.android.R.string.common_male) : textGenderString;

            // The six views are updated together, all from the one snapshot of detail.
            TextBindingAdapter.setText(this.birthdayText, detailBirthday);
            TextBindingAdapter.setText(this.cityText, detailCity);
            TextBindingAdapter.setText(this.genderText, textGenderMaleAndTextString);
            TextBindingAdapter.setText(this.jobText, detailJob);
            TextBindingAdapter.setText(this.postCodeText, detailPostCode);
            TextBindingAdapter.setText(this.prefectureText, detailStateProvince);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including the initial 2 or a bit 1 not yet handled.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDetail(app.model.UserProfile detail) {
        // The profile is stored before bit 1 is raised, so the pass triggered by the flag reads
        // the new value.
        this.detail = detail;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies observers registered for property id 4; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

}
