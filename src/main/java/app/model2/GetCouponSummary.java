/*
 * Parcelable value holding an image URL, a summary name and a summary discount, all non-null
 * strings. writeToParcel writes the three strings in field order, and the creator reads them back
 * in that same order, so the two sides must change together. equals and hashCode cover all three
 * fields, and toString uses ToStringHelper to close the text.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.callbacks.ToStringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class GetCouponSummary implements Parcelable {
    public static final Parcelable.Creator<GetCouponSummary> CREATOR = new GetCouponSummaryCreator();
    public final String imageUrl;
    /**
     * summaryName and summaryDiscount can be reassigned, and hashCode reads them. Changing either
     * one on an object already stored in a hash-based collection changes its hash.
     */
    public String summaryName;
    public String summaryDiscount;

    public GetCouponSummary(String imageUrl, String summaryName, String summaryDiscount) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(summaryName, "summaryName");
        Intrinsics.checkNotNullParameter(summaryDiscount, "summaryDiscount");
        this.imageUrl = imageUrl;
        this.summaryName = summaryName;
        this.summaryDiscount = summaryDiscount;
    }

    public static final class GetCouponSummaryCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null read from the parcel reaches the constructor's null checks, which throw
            // instead of building a partial object.
            return new GetCouponSummary(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new GetCouponSummary[size];
        }
    }

    @Override
    
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetCouponSummary)) {
            return false;
        }
        GetCouponSummary o = (GetCouponSummary) other;
        if (!Intrinsics.areEqual(this.imageUrl, o.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.summaryName, o.summaryName)) {
            return false;
        }
        return Intrinsics.areEqual(this.summaryDiscount, o.summaryDiscount);
    }

    @Override
    
    public int hashCode() {
        int result = this.imageUrl.hashCode();
        // The imageUrl hash is multiplied by 31 and combined with summaryName through
        // DialogType.combine, and then the summaryDiscount hash is added.
        return this.summaryDiscount.hashCode() + DialogType.combine(this.summaryName, result * 31, 31);
    }

    @Override
    
    public String toString() {
        String imageUrl = this.imageUrl;
        String summaryName = this.summaryName;
        String summaryDiscount = this.summaryDiscount;
        StringBuilder sb = new StringBuilder();
        sb.append("GetCouponSummary(imageUrl=").append(imageUrl).append(", summaryName=").append(summaryName);
        sb.append(", summaryDiscount=");
        return ToStringHelper.finishString(sb, summaryDiscount, ")");
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.imageUrl);
        out.writeString(this.summaryName);
        out.writeString(this.summaryDiscount);
    }
}
