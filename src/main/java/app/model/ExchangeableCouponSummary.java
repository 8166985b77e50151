/*
 * Coupon record like CouponSummary with start and end strings added between the id and the name,
 * filled by Gson and carried in parcels. In the parcel a long id is followed by five strings:
 * start, end, name, discount and image URL. The creator reads them back in exactly that order as
 * constructor arguments. startAt and endAt have no getters here, but they still count in equality,
 * hashing, toString and the parcel, so two coupons that differ only in dates are distinct.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import app.model2.DialogType;
import kotlin.jvm.internal.Intrinsics;

public final class ExchangeableCouponSummary implements Parcelable {

    /**
     * Set in the static block; Android reads this field to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ExchangeableCouponSummary> CREATOR;

    @SerializedName("coupon_id")
    private final long couponId;

    /**
     * Start and end are kept as the raw strings from the payload; nothing here parses them as
     * times.
     */
    @SerializedName("start_at")
    @NonNull
    private final String startAt;

    @SerializedName("end_at")
    @NonNull
    private final String endAt;

    @SerializedName("coupon_name")
    @NonNull
    private final String couponName;

    @SerializedName("coupon_discount")
    @NonNull
    private final String couponDiscount;

    @SerializedName("image_url")
    @NonNull
    private final String imageUrl;

    public ExchangeableCouponSummary(
            long couponId,
            @NonNull String startAt,
            @NonNull String endAt,
            @NonNull String couponName,
            @NonNull String couponDiscount,
            @NonNull String imageUrl) {
        super();
        this.couponId = couponId;
        this.startAt = startAt;
        this.endAt = endAt;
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

    public int describeContents() {
        return 0;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ExchangeableCouponSummary)) {
            return false;
        }
        else if (this.couponId != ((ExchangeableCouponSummary)object).couponId) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.startAt, ((ExchangeableCouponSummary)object).startAt)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.endAt, ((ExchangeableCouponSummary)object).endAt)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.couponName, ((ExchangeableCouponSummary)object).couponName)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.couponDiscount, ((ExchangeableCouponSummary)object).couponDiscount)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.imageUrl, ((ExchangeableCouponSummary)object).imageUrl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each step passes the running hash on to the next. Only the first step multiplies by 31
        // here, and the image URL hash is added at the end. For id 3 the chain starts from 93.
        int hash = Long.hashCode(this.couponId);
        hash = DialogType.combine(this.startAt, hash * 31, 31);
        hash = DialogType.combine(this.endAt, hash, 31);
        hash = DialogType.combine(this.couponName, hash, 31);
        hash = DialogType.combine(this.couponDiscount, hash, 31);
        return hash + this.imageUrl.hashCode();
    }

    @NonNull
    public String toString() {
        return "ExchangeableCouponSummary(couponId=" + this.couponId + ", startAt=" + this.startAt + ", endAt=" + this.endAt + ", couponName=" + this.couponName + ", couponDiscount=" + this.couponDiscount + ", imageUrl=" + this.imageUrl + ")";
    }

    public void writeToParcel(@NonNull Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Field order here defines the parcel layout and must match the argument order in the
        // creator.
        out.writeLong(this.couponId);
        out.writeString(this.startAt);
        out.writeString(this.endAt);
        out.writeString(this.couponName);
        out.writeString(this.couponDiscount);
        out.writeString(this.imageUrl);
    }

    public static final class ExchangeableCouponSummaryCreator implements Parcelable.Creator {
        @Override
        @NonNull
        public ExchangeableCouponSummary createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The arguments are evaluated from left to right, so the long comes off the parcel
            // first, then the five strings in write order.
            return new ExchangeableCouponSummary(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString());
        }

        @Override
        @NonNull
        public ExchangeableCouponSummary[] newArray(final int size) {
            return new ExchangeableCouponSummary[size];
        }
    }

    static {
        CREATOR = new ExchangeableCouponSummaryCreator();
    }
}
