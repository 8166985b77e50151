/*
 * Immutable coupon record with an id, a name, a discount text and an image URL, filled by Gson
 * from snake_case keys and carried in parcels. writeToParcel writes the long id and then the three
 * strings in field order. The creator reads them back in that order, directly into the constructor
 * arguments, so reordering either side would put values into the wrong fields. equals checks every
 * field and hashCode folds them all in declaration order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import app.model2.DialogType;
import kotlin.jvm.internal.Intrinsics;

public final class CouponSummary implements Parcelable {

    /**
     * Set in the static block; Android reads this field to rebuild coupons from a parcel.
     */
    public static final Parcelable.Creator<CouponSummary> CREATOR;

    @SerializedName("coupon_id")
    private final long couponId;

    @SerializedName("coupon_name")
    @NonNull
    private final String couponName;

    @SerializedName("coupon_discount")
    @NonNull
    private final String couponDiscount;

    @SerializedName("image_url")
    @NonNull
    private final String imageUrl;

    public CouponSummary(
            long couponId,
            @NonNull String couponName,
            @NonNull String couponDiscount,
            @NonNull String imageUrl) {
        super();
        this.couponId = couponId;
        this.couponName = couponName;
        this.couponDiscount = couponDiscount;
        this.imageUrl = imageUrl;
    }

    @NonNull
    public String getCouponDiscount() {
        return this.couponDiscount;
    }

    public long getCouponId() {
        return this.couponId;
    }

    @NonNull
    public String getCouponName() {
        return this.couponName;
    }

    @NonNull
    public String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CouponSummary)) {
            return false;
        }
        else if (this.couponId != ((CouponSummary)object).couponId) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.couponName, ((CouponSummary)object).couponName)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.couponDiscount, ((CouponSummary)object).couponDiscount)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.imageUrl, ((CouponSummary)object).imageUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode is (int) (value ^ (value >>> 32)); for id 5 this gives 5.
        final int couponIdHash = Long.hashCode(this.couponId);
        // The id hash is multiplied by 31 before DialogType.combine folds in the name. The
        // discount is folded into that result, and the image URL hash is added last with no
        // multiplier.
        final int withName = DialogType.combine(this.couponName, couponIdHash * 31, 31);
        return DialogType.combine(this.couponDiscount, withName, 31) + this.imageUrl.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "CouponSummary(couponId=" + this.couponId + ", couponName=" + this.couponName + ", couponDiscount=" + this.couponDiscount + ", imageUrl=" + this.imageUrl + ")";
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This write order is the parcel layout: id, name, discount, image URL.
        out.writeLong(this.couponId);
        out.writeString(this.couponName);
        out.writeString(this.couponDiscount);
        out.writeString(this.imageUrl);
    }

    public static final class CouponSummaryCreator implements Parcelable.Creator {

        @Override
        @NonNull
        public CouponSummary createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments from left to right, so the reads run in the same order the
            // fields were written.
            return new CouponSummary(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString());
        }

        @Override
        @NonNull
        public CouponSummary[] newArray(final int size) {
            return new CouponSummary[size];
        }
    }

    static {
        CREATOR = new CouponSummaryCreator();
    }
}
