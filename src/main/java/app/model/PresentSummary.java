/*
 * Describes a present by its numeric id, name, notice text and image URL, filled from JSON via the
 * Gson names and carried between components as a Parcelable. All three strings are required: the
 * constructor rejects null, and createFromParcel passes the readString results straight to it. The
 * parcel layout is the id as a long, followed by the three strings in declaration order. equals
 * compares the same four fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.model2.DialogType;

public final class PresentSummary implements Parcelable {
    public static final Parcelable.Creator<PresentSummary> CREATOR = new Creator();
    @SerializedName("present_id")
    private final long presentId;
    @SerializedName("present_name")
    private final String presentName;
    @SerializedName("present_notice")
    private final String presentNotice;
    @SerializedName("image_url")
    private final String imageUrl;

    /**
     * presentId is a primitive, so a missing JSON value cannot be detected here; only the strings
     * are null-checked.
     */
    public PresentSummary(long presentId, String presentName, String presentNotice, String imageUrl) {
        Intrinsics.checkNotNullParameter(presentName, "presentName");
        Intrinsics.checkNotNullParameter(presentNotice, "presentNotice");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.presentId = presentId;
        this.presentName = presentName;
        this.presentNotice = presentNotice;
        this.imageUrl = imageUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getPresentName() {
        return this.presentName;
    }

    public final String getPresentNotice() {
        return this.presentNotice;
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
        if (!(obj instanceof PresentSummary)) {
            return false;
        }
        PresentSummary other = (PresentSummary) obj;
        // The id is compared first with a primitive check; the string fields go through
        // Intrinsics.areEqual.
        if (this.presentId != other.presentId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.presentName, other.presentName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.presentNotice, other.presentNotice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, other.imageUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from the id hash times 31, folds in presentName and then presentNotice
        // through DialogType.combine with 31, and adds the imageUrl hash last. It therefore
        // depends on the same four fields that equals compares.
        return this.imageUrl.hashCode() + DialogType.combine(this.presentNotice, DialogType.combine(this.presentName, Long.hashCode(this.presentId) * 31, 31), 31);
    }

    @Override
    public String toString() {
        return "PresentSummary(presentId=" + this.presentId + ", presentName=" + this.presentName + ", presentNotice=" + this.presentNotice + ", imageUrl=" + this.imageUrl + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Field order here is the parcel format; createFromParcel reads a long and then three
        // strings in this same order.
        out.writeLong(this.presentId);
        out.writeString(this.presentName);
        out.writeString(this.presentNotice);
        out.writeString(this.imageUrl);
    }

    public static final class Creator implements Parcelable.Creator<PresentSummary> {
        @Override // android.os.Parcelable.Creator
        public final PresentSummary createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, which makes the readLong call and the
            // three readString calls line up with the write order.
            return new PresentSummary(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final PresentSummary[] newArray(int size) {
            return new PresentSummary[size];
        }
    }
}
