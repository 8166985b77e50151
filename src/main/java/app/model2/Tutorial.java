/*
 * Parcelable value holding an int image reference, a title and a detail text; the two strings must
 * be non-null. writeToParcel writes the int first and then the two strings, and the creator calls
 * readInt, readString, readString in that same order, so a change to one side must be mirrored on
 * the other. equals, hashCode and toString cover all three fields.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.callbacks.ToStringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class Tutorial implements Parcelable {
    public static final Parcelable.Creator<Tutorial> CREATOR = new TutorialCreator();
    public final int image;
    public final String title;
    public final String detail;

    public Tutorial(int image, String title, String detail) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.image = image;
        this.title = title;
        this.detail = detail;
    }

    public static final class TutorialCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the three reads run in
            // constructor-parameter order, which matches writeToParcel.
            return new Tutorial(parcel.readInt(), parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new Tutorial[size];
        }
    }

    @Override
    
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Tutorial)) {
            return false;
        }
        Tutorial o = (Tutorial) other;
        if (this.image != o.image) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, o.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.detail, o.detail);
    }

    @Override
    
    public int hashCode() {
        // Integer.hashCode returns the int itself. An image of 5 starts the hash at 5, which
        // becomes 155 after the multiply by 31, before title and detail are folded in.
        int result = Integer.hashCode(this.image);
        return this.detail.hashCode() + DialogType.combine(this.title, result * 31, 31);
    }

    @Override
    
    public String toString() {
        int image = this.image;
        String title = this.title;
        String detail = this.detail;
        StringBuilder sb = new StringBuilder();
        sb.append("Tutorial(image=").append(image).append(", title=").append(title);
        sb.append(", detail=");
        return ToStringHelper.finishString(sb, detail, ")");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.image);
        out.writeString(this.title);
        out.writeString(this.detail);
    }
}
