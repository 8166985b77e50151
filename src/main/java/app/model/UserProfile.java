/*
 * Holds a user's gender, birthday, job, post code, state or region, and city as required strings.
 * They are read from JSON via the Gson names and parcelled as six strings in declaration order.
 * The static copy method builds a new profile in which a bitmask decides, per field, whether to
 * keep the existing value or take the argument. equals, hashCode and toString cover all six
 * fields, so two profiles are equal only when every string matches.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.model2.DialogType;

public final class UserProfile implements Parcelable {
    public static final Parcelable.Creator<UserProfile> CREATOR = new Creator();
    @SerializedName("gender")
    private final String gender;
    @SerializedName("birthday")
    private final String birthday;
    @SerializedName("job")
    private final String job;
    @SerializedName("post_code")
    private final String postCode;
    @SerializedName("address_state_province_region")
    private final String addressStateProvinceRegion;
    @SerializedName("address_city")
    private final String addressCity;

    /**
     * Each set bit keeps that field from userProfile: 1 gender, 2 birthday, 4 job, 8 postCode, 16
     * addressStateProvinceRegion, 32 addressCity. A clear bit takes the matching argument instead.
     * With flags 61 (every bit except 2), only the birthday comes from the arguments, giving a
     * copy with a new birthday. With flags 0, every argument is used and userProfile is never
     * read.
     */
    public static UserProfile copy(UserProfile userProfile, String gender, String birthday, String job, String postCode, String addressStateProvinceRegion, String addressCity, int flags) {
        String gender2 = (flags & 1) != 0 ? userProfile.gender : gender;
        String birthday2 = (flags & 2) != 0 ? userProfile.birthday : birthday;
        String job2 = (flags & 4) != 0 ? userProfile.job : job;
        String postCode2 = (flags & 8) != 0 ? userProfile.postCode : postCode;
        String addressStateProvinceRegion2 = (flags & 16) != 0 ? userProfile.addressStateProvinceRegion : addressStateProvinceRegion;
        String addressCity2 = (flags & 32) != 0 ? userProfile.addressCity : addressCity;
        // The checks run after selection, so a null argument only fails for a field whose bit was
        // clear; nulls passed for kept fields are ignored.
        Intrinsics.checkNotNullParameter(gender2, "gender");
        Intrinsics.checkNotNullParameter(birthday2, "birthday");
        Intrinsics.checkNotNullParameter(job2, "job");
        Intrinsics.checkNotNullParameter(postCode2, "postCode");
        Intrinsics.checkNotNullParameter(addressStateProvinceRegion2, "addressStateProvinceRegion");
        Intrinsics.checkNotNullParameter(addressCity2, "addressCity");
        return new UserProfile(gender2, birthday2, job2, postCode2, addressStateProvinceRegion2, addressCity2);
    }

    /**
     * Every field is required, so a null from JSON or from a parcel string fails here.
     */
    public UserProfile(String gender, String birthday, String job, String postCode, String addressStateProvinceRegion, String addressCity) {
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        Intrinsics.checkNotNullParameter(job, "job");
        Intrinsics.checkNotNullParameter(postCode, "postCode");
        Intrinsics.checkNotNullParameter(addressStateProvinceRegion, "addressStateProvinceRegion");
        Intrinsics.checkNotNullParameter(addressCity, "addressCity");
        this.gender = gender;
        this.birthday = birthday;
        this.job = job;
        this.postCode = postCode;
        this.addressStateProvinceRegion = addressStateProvinceRegion;
        this.addressCity = addressCity;
    }

    public final String getAddressCity() {
        return this.addressCity;
    }

    public final String getAddressStateProvinceRegion() {
        return this.addressStateProvinceRegion;
    }

    public final String getBirthday() {
        return this.birthday;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getGender() {
        return this.gender;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserProfile)) {
            return false;
        }
        UserProfile other = (UserProfile) obj;
        // Fields are compared in declaration order, and the first mismatch ends the check.
        if (!Intrinsics.areEqual(this.gender, other.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthday, other.birthday)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.job, other.job)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postCode, other.postCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressStateProvinceRegion, other.addressStateProvinceRegion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressCity, other.addressCity)) {
            return false;
        }
        return true;
    }

    public final String getJob() {
        return this.job;
    }

    public final String getPostCode() {
        return this.postCode;
    }

    @Override
    public int hashCode() {
        // The gender hash times 31 starts a chain through DialogType.combine with 31 for birthday,
        // job, post code and region, and the city hash is added last. This follows the field
        // declaration order.
        return this.addressCity.hashCode() + DialogType.combine(this.addressStateProvinceRegion, DialogType.combine(this.postCode, DialogType.combine(this.job, DialogType.combine(this.birthday, this.gender.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        return "UserProfile(gender=" + this.gender + ", birthday=" + this.birthday + ", job=" + this.job + ", postCode=" + this.postCode + ", addressStateProvinceRegion=" + this.addressStateProvinceRegion + ", addressCity=" + this.addressCity + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This order is the parcel format that Creator reads back. Because every field is a
        // string, reordering here without changing the reader would silently swap values, for
        // example gender and birthday.
        out.writeString(this.gender);
        out.writeString(this.birthday);
        out.writeString(this.job);
        out.writeString(this.postCode);
        out.writeString(this.addressStateProvinceRegion);
        out.writeString(this.addressCity);
    }

    public static final class Creator implements Parcelable.Creator<UserProfile> {
        @Override
        public final UserProfile createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The six readString calls run left to right, so they map onto the constructor
            // parameters in the order the fields were written.
            return new UserProfile(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    }
}
