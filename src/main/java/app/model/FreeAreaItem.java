/*
 * Immutable item with an int id and four strings (title, image URL, detail URL, transition),
 * filled by Gson and carried in parcels. writeToParcel and FreeAreaItemCreator share one field
 * order, and the creator reads straight into constructor arguments. equals and hashCode cover
 * every field. toString builds the text up to the transition label with a StringBuilder and passes
 * it, the transition and the closing parenthesis to ToStringHelper.finishString.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import app.callbacks.ToStringHelper;
import app.model2.DialogType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Like Banner plus a title. The parcel layout is id, title, imageUrl, detailUrl, transition.
 */
public final class FreeAreaItem implements Parcelable {

    /**
     * Set in the static block; Android reads this field to rebuild items.
     */
    public static final Parcelable.Creator<FreeAreaItem> CREATOR;

    @SerializedName("id")
    private final int id;

    @SerializedName("title")
    @NonNull
    private final String title;

    @SerializedName("image_url")
    @NonNull
    private final String imageUrl;

    @SerializedName("detail_url")
    @NonNull
    private final String detailUrl;

    @SerializedName("transition")
    @NonNull
    private final String transition;

    public FreeAreaItem(
            int id,
            @NonNull String title,
            @NonNull String imageUrl,
            @NonNull String detailUrl,
            @NonNull String transition) {
        super();
        this.id = id;
        this.title = title;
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
    public String getTitle() {
        return this.title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    public String getTransition() {
        return this.transition;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FreeAreaItem)) {
            return false;
        }
        else if (this.id != ((FreeAreaItem)o).id) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.title, ((FreeAreaItem)o).title)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.imageUrl, ((FreeAreaItem)o).imageUrl)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.detailUrl, ((FreeAreaItem)o).detailUrl)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.transition, ((FreeAreaItem)o).transition)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the id itself. For id 7 the title is combined with 217.
        int hash = Integer.hashCode(this.id);
        // Only this first step multiplies by 31. Later steps pass the running hash on directly,
        // and the transition hash is added last.
        hash = DialogType.combine(this.title, hash * 31, 31);
        hash = DialogType.combine(this.imageUrl, hash, 31);
        hash = DialogType.combine(this.detailUrl, hash, 31);
        return hash + this.transition.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        // The builder ends just after the "transition=" label, so the transition value and the
        // closing parenthesis come from the finishString arguments.
        return ToStringHelper.finishString(new StringBuilder().append("FreeAreaItem(id=").append(this.id).append(", title=").append(this.title).append(", imageUrl=").append(this.imageUrl).append(", detailUrl=").append(this.detailUrl).append(", transition="), this.transition, ")");
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The id goes in as an int; the creator must read it back with readInt, not readLong.
        out.writeInt(this.id);
        out.writeString(this.title);
        out.writeString(this.imageUrl);
        out.writeString(this.detailUrl);
        out.writeString(this.transition);
    }

    public static final class FreeAreaItemCreator implements Parcelable.Creator<FreeAreaItem> {
        @Override
        @NonNull
        public FreeAreaItem createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated from left to right, so each readString lands in the
            // parameter whose field was written at that position.
            return new FreeAreaItem(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString());
        }

        @Override
        @NonNull
        public FreeAreaItem[] newArray(int size) {
            return new FreeAreaItem[size];
        }
    }

    static {
        CREATOR = new FreeAreaItemCreator();
    }
}
