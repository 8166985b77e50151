/*
 * Carries a coupon's id, name, discount text and image URL, plus a mutable isFirstConductor flag.
 * The values are filled from JSON through the Gson names and passed between components as a
 * Parcelable. The constructor requires the three strings, and the flag is the only field that can
 * change after construction. The parcel holds the id as a long, the three strings, then the flag
 * as an int 1 or 0, and createFromParcel reads them back in that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.model2.DialogType;

public final class ProfileIncentiveSummary implements Parcelable {
    public static final Parcelable.Creator<ProfileIncentiveSummary> CREATOR = new Creator();
    @SerializedName("coupon_id")
    private final long couponId;
    @SerializedName("coupon_name")
    private final String couponName;
    @SerializedName("coupon_discount")
    private final String couponDiscount;
    @SerializedName("image_url")
    private final String imageUrl;
    /**
     * Unlike the other fields, this one is public and non-final, yet it takes part in equals,
     * hashCode and the parcel. Changing it while the object sits in a hash-based set or serves as
     * a map key leaves the object filed under a stale hash.
     */
    public boolean isFirstConductor;

    /**
     * Null is rejected for the three strings; the long and the boolean cannot be null.
     */
    public ProfileIncentiveSummary(long couponId, String couponName, String couponDiscount, String imageUrl, boolean isFirstConductor) {
        Intrinsics.checkNotNullParameter(couponName, "couponName");
        Intrinsics.checkNotNullParameter(couponDiscount, "couponDiscount");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.couponId = couponId;
        this.couponName = couponName;
        this.couponDiscount = couponDiscount;
        this.imageUrl = imageUrl;
        this.isFirstConductor = isFirstConductor;
    }

    public final String getCouponDiscount() {
        return this.couponDiscount;
    }

    public final String getCouponName() {
        return this.couponName;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileIncentiveSummary)) {
            return false;
        }
        ProfileIncentiveSummary other = (ProfileIncentiveSummary) obj;
        if (this.couponId != other.couponId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponName, other.couponName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponDiscount, other.couponDiscount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, other.imageUrl)) {
            return false;
        }
        // The flag is checked last, only after the id and all three strings have matched.
        return this.isFirstConductor == other.isFirstConductor;
    }

    @Override
    public int hashCode() {
        // The id hash times 31 starts a chain that folds in the name, discount and image URL
        // through DialogType.combine with 31. The flag then adds 1 or 0 at the end, so objects
        // that differ only in the flag hash exactly one apart.
        return DialogType.combine(this.imageUrl, DialogType.combine(this.couponDiscount, DialogType.combine(this.couponName, Long.hashCode(this.couponId) * 31, 31), 31), 31) + (this.isFirstConductor ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ProfileIncentiveSummary(couponId=" + this.couponId + ", couponName=" + this.couponName + ", couponDiscount=" + this.couponDiscount + ", imageUrl=" + this.imageUrl + ", isFirstConductor=" + this.isFirstConductor + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.couponId);
        out.writeString(this.couponName);
        out.writeString(this.couponDiscount);
        out.writeString(this.imageUrl);
        // The flag is stored as an int, true as 1 and false as 0, and createFromParcel reads it
        // back with readInt.
        out.writeInt(this.isFirstConductor ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<ProfileIncentiveSummary> {
        @Override
        public final ProfileIncentiveSummary createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Any non-zero int reads back as true, which matches the 1 written for true; the
            // argument order follows the write order.
            return new ProfileIncentiveSummary(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public final ProfileIncentiveSummary[] newArray(int size) {
            return new ProfileIncentiveSummary[size];
        }
    }
}
