/*
 * Holds a result with a required type string and two optional summaries, one for a coupon and one
 * for a present. The fields are read from JSON through the Gson field names and moved between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must agree on one
 * layout: the type string first, then for each summary an int flag, 0 for absent and 1 for
 * present, followed by that summary's own parcel data when it is present. equals and hashCode
 * treat a missing summary as equal only to another missing one, and hash it as 0.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PostApplyPresentCode implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<PostApplyPresentCode> CREATOR = new Creator();
    @SerializedName("type")
    private final String type;
    @SerializedName("coupon_summary")
    private final CouponSummary couponSummary;
    @SerializedName("present_summary")
    private final PresentSummary presentSummary;

    /**
     * Only type is checked for null, so a parcel or JSON source that yields no type string fails
     * here at construction; both summaries may be null.
     */
    public PostApplyPresentCode(String type, CouponSummary couponSummary, PresentSummary presentSummary) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.couponSummary = couponSummary;
        this.presentSummary = presentSummary;
    }

    public final CouponSummary getCouponSummary() {
        return couponSummary;
    }

    public final PresentSummary getPresentSummary() {
        return presentSummary;
    }

    public final String getType() {
        return type;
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
        if (!(obj instanceof PostApplyPresentCode)) {
            return false;
        }
        PostApplyPresentCode other = (PostApplyPresentCode) obj;
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponSummary, other.couponSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.presentSummary, other.presentSummary)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain in field order. With type "a" and both summaries null, this gives
        // 97 * 31 = 3007, then (3007 + 0) * 31 = 93217, plus 0.
        int code = this.type.hashCode() * 31;
        CouponSummary couponSummary = this.couponSummary;
        int withCouponSummary = (code + (couponSummary == null ? 0 : couponSummary.hashCode())) * 31;
        PresentSummary presentSummary = this.presentSummary;
        return withCouponSummary + (presentSummary != null ? presentSummary.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PostApplyPresentCode(type=" + this.type + ", couponSummary=" + this.couponSummary + ", promotionSummary=" + this.presentSummary + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.type);
        CouponSummary couponSummary = this.couponSummary;
        // The presence flag tells the reader whether summary data follows; without it, a null
        // summary could not be told apart from the start of the next field.
        if (couponSummary == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            couponSummary.writeToParcel(out, flags);
        }
        PresentSummary presentSummary = this.presentSummary;
        // Returning early here only skips the remaining lines: nothing follows the present summary
        // in the layout.
        if (presentSummary == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        presentSummary.writeToParcel(out, flags);
    }

    public static final class Creator implements Parcelable.Creator<PostApplyPresentCode> {
        @Override // android.os.Parcelable.Creator
        public final PostApplyPresentCode createFromParcel(Parcel parcel) {
            CouponSummary couponSummary;
            PresentSummary presentSummary;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String type = parcel.readString();
            // Reads follow the same order as writeToParcel: type, coupon flag and data, then
            // present flag and data. A change on one side must be mirrored on the other, or later
            // fields are read from the wrong positions.
            if (parcel.readInt() == 0) {
                couponSummary = null;
            } else {
                couponSummary = CouponSummary.CREATOR.createFromParcel(parcel);
            }
            if (parcel.readInt() == 0) {
                presentSummary = null;
            } else {
                presentSummary = PresentSummary.CREATOR.createFromParcel(parcel);
            }
            return new PostApplyPresentCode(type, couponSummary, presentSummary);
        }

        @Override // android.os.Parcelable.Creator
        public final PostApplyPresentCode[] newArray(int size) {
            return new PostApplyPresentCode[size];
        }
    }
}
