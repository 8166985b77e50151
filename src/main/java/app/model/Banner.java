/*
 * An immutable banner item that Gson fills from the home reply and that can also be sent between
 * components as a Parcelable. equals and hashCode compare the four field values, and toString
 * prints them in the data-class format. writeToParcel and BannerCreator.createFromParcel form a
 * matched pair. CREATOR, built once in the static block, is the object Android uses to rebuild an
 * instance from a parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import app.model2.DialogType;
import kotlin.jvm.internal.Intrinsics;

/**
 * The parcel layout is id, imageUrl, detailUrl, transition. writeToParcel and createFromParcel
 * must keep the same order and types, or every later field is misread.
 */
public final class Banner implements Parcelable {

    public static final Parcelable.Creator<Banner> CREATOR;

    @SerializedName("id")
    private final int id;

    /**
     * NonNull is only an annotation. Gson sets fields by reflection and does not check it, so a
     * missing key still leaves null here.
     */
    @SerializedName("image_url")
    @NonNull
    private final String imageUrl;

    @SerializedName("detail_url")
    @NonNull
    private final String detailUrl;

    @SerializedName("transition")
    @NonNull
    private final String transition;

    public Banner(
            int id,
            @NonNull String imageUrl,
            @NonNull String detailUrl,
            @NonNull String transition) {
        super();
        this.id = id;
        this.imageUrl = imageUrl;
        this.detailUrl = detailUrl;
        this.transition = transition;
    }

    public String getDetailUrl() {
        return this.detailUrl;
    }

    public int getId() {
        return this.id;
    }

    @NonNull
    public String getImageUrl() {
        return this.imageUrl;
    }

    @NonNull
    public String getTransition() {
        return this.transition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a cast.
        if (!(o instanceof Banner)) {
            return false;
        }

        // All four fields take part, the same four hashCode uses, so equal banners hash equally.
        if (this.id != ((Banner)o).id) {
            return false;
        }

        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
        if (!Intrinsics.areEqual(this.imageUrl, ((Banner)o).imageUrl)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.detailUrl, ((Banner)o).detailUrl)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.transition, ((Banner)o).transition)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The id goes first and is multiplied by 31 before imageUrl is combined. The transition
        // hash is added last without a further multiply.
        int hash = Integer.hashCode(this.id);
        // The id hash times 31 is the running value handed to DialogType.combine together with
        // imageUrl.
        hash = DialogType.combine(this.imageUrl, hash * 31, 31);
        hash = DialogType.combine(this.detailUrl, hash, 31);
        return hash + this.transition.hashCode();
    }

    @NonNull
    public String toString() {
        // Example: Banner(1, "a", "b", "c") prints Banner(id=1, imageUrl=a, detailUrl=b,
        // transition=c).
        return "Banner(id=" + this.id + ", imageUrl=" + this.imageUrl + ", detailUrl=" + this.detailUrl + ", transition=" + this.transition + ")";
    }

    public void writeToParcel(@NonNull Parcel out, int flags) {
        // A null parcel throws here, before anything is written.
        Intrinsics.checkNotNullParameter(out, "out");
        // The int goes first because createFromParcel reads it first with readInt.
        out.writeInt(this.id);
        out.writeString(this.imageUrl);
        out.writeString(this.detailUrl);
        out.writeString(this.transition);
    }

    public static final class BannerCreator implements Parcelable.Creator {
        @Override
        @NonNull
        public Banner createFromParcel(@NonNull Parcel parcel) {
            // A null parcel throws here, before anything is read.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads happen in the order written.
            // Strings come back as written, and the constructor does no null check.
            return new Banner(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString());
        }

        @Override
        @NonNull
        public Banner[] newArray(int size) {
            // Android uses this to allocate typed arrays when reading several banners; every entry
            // starts as null.
            return new Banner[size];
        }
    }

    static {
        // Android looks up this public static CREATOR field by name when unparcelling.
        CREATOR = new BannerCreator();
    }
}
