/*
 * Holds a stamp-card reply with a stamp count, a coupon summary and a notice string. It is filled
 * from JSON by the serialized names and passed between Android components as a Parcelable.
 * writeToParcel and the nested creator handle the fields in one order (int, coupon, string),
 * because a parcel carries no field names. The constructor and copy both reject a null coupon or
 * notice, so the getters, hashCode and toString use them without null checks.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.callbacks.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class GetStampsResponse implements Parcelable {

    /**
     * JSON key "stamp_count" fills this field. Gson takes the key from the annotation, so renaming
     * the Java field leaves the mapping unchanged.
     */
    @SerializedName("stamp_count")
    private final int stampCount;

    @SerializedName("exchangeable_coupon")
    private final ExchangeableCouponSummary exchangeableCoupon;

    @SerializedName("exchange_notice")
    private final String exchangeNotice;

    public static final Creator<GetStampsResponse> CREATOR = new GetStampsResponseCreator();

    // Each set bit in mask takes that field from the given response instead of the argument.
    public static GetStampsResponse copy(GetStampsResponse response, int stampCount, ExchangeableCouponSummary exchangeableCoupon, String exchangeNotice, int mask) {
        // Example: mask 6 (bits 2 and 4) keeps the stampCount argument and takes the coupon and
        // notice from response. The caller may then pass null for those two arguments.
        if ((mask & 1) != 0) {
            stampCount = response.stampCount;
        }
        String notice = exchangeNotice;
        ExchangeableCouponSummary coupon;
        if ((mask & 2) != 0) {
            coupon = response.exchangeableCoupon;
        } else {
            coupon = exchangeableCoupon;
        }
        if ((mask & 4) != 0) {
            notice = response.exchangeNotice;
        }
        // These checks run after the mask is applied, so they test the values actually used rather
        // than the raw arguments.
        Intrinsics.checkNotNullParameter(coupon, "exchangeableCoupon");
        Intrinsics.checkNotNullParameter(notice, "exchangeNotice");
        return new GetStampsResponse(stampCount, coupon, notice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(stampCount);
        // The coupon writes its own fields inline. Its layout therefore sits between the count and
        // the notice and must match what its CREATOR reads back.
        exchangeableCoupon.writeToParcel(out, flags);
        out.writeString(exchangeNotice);
    }

    public static final class GetStampsResponseCreator implements Creator<GetStampsResponse> {
        @Override
        public GetStampsResponse createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            int count = source.readInt();
            // Consumes exactly the coupon's part of the parcel, which leaves the read position at
            // the notice string written last.
            ExchangeableCouponSummary summary = ExchangeableCouponSummary.CREATOR.createFromParcel(source);
            // readString can yield null, and the constructor then throws rather than build a
            // response with no notice.
            String notice = source.readString();
            return new GetStampsResponse(count, summary, notice);
        }

        @Override
        public GetStampsResponse[] newArray(int size) {
            return new GetStampsResponse[size];
        }
    }

    public GetStampsResponse(int stampCount, ExchangeableCouponSummary exchangeableCoupon, String exchangeNotice) {
        Intrinsics.checkNotNullParameter(exchangeableCoupon, "exchangeableCoupon");
        Intrinsics.checkNotNullParameter(exchangeNotice, "exchangeNotice");
        this.stampCount = stampCount;
        this.exchangeableCoupon = exchangeableCoupon;
        this.exchangeNotice = exchangeNotice;
    }

    public final String getExchangeNotice() {
        return this.exchangeNotice;
    }

    public final ExchangeableCouponSummary getExchangeableCoupon() {
        return this.exchangeableCoupon;
    }

    public final int getStampCount() {
        return this.stampCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GetStampsResponse)) return false;
        GetStampsResponse other = (GetStampsResponse) obj;
        if (this.stampCount != other.stampCount) return false;
        if (!Intrinsics.areEqual(this.exchangeableCoupon, other.exchangeableCoupon)) return false;
        if (!Intrinsics.areEqual(this.exchangeNotice, other.exchangeNotice)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three fields with multiplier 31 in the order equals compares them, so equal
        // responses hash alike. Coupon and notice need no null guard because the constructor
        // forbids null.
        return ((((Integer.hashCode(this.stampCount) * 31) + this.exchangeableCoupon.hashCode()) * 31) + this.exchangeNotice.hashCode());
    }

    @Override
    public String toString() {
        return ToStringHelper.finishString(new StringBuilder().append("GetStampsResponse(stampCount=").append(this.stampCount)
                .append(", exchangeableCoupon=").append(this.exchangeableCoupon).append(", exchangeNotice="), this.exchangeNotice, ")");
    }
}
