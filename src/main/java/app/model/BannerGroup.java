/*
 * Holds a title and a list of Banner entries, filled by Gson from the "title" and "banners" keys
 * and passed between Android components as a Parcelable. writeToParcel writes the title, then the
 * list size, then each banner in list order. BannerGroupCreator reads those values back in the
 * same order, so the two methods must change together. Equality and hashing cover both fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BannerGroup implements Parcelable {

    /**
     * Set in the static block to a BannerGroupCreator; Android reads this static field to rebuild
     * instances from a parcel.
     */
    public static final Parcelable.Creator<BannerGroup> CREATOR;

    @SerializedName("title")
    @NonNull
    private final String title;

    @SerializedName("banners")
    @NonNull
    private final List<Banner> banners;

    public BannerGroup(
            @NonNull String title,
            @NonNull List<Banner> banners) {
        super();
        this.title = title;
        this.banners = banners;
    }

    @NonNull
    public String getTitle() {
        return this.title;
    }

    @NonNull
    public List<Banner> getBanners() {
        return this.banners;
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
        if (!(o instanceof BannerGroup)) {
            return false;
        }
        // Intrinsics.areEqual compares with equals and accepts nulls, so two groups match only
        // when the titles match and the lists hold equal banners in the same order.
        if (Intrinsics.areEqual(this.title, ((BannerGroup)o).title) && Intrinsics.areEqual(this.banners, ((BannerGroup)o).banners)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int titleHash = this.title.hashCode();
        // By the List contract an empty list hashes to 1, so a group with no banners hashes to
        // titleHash * 31 + 1.
        return titleHash * 31 + this.banners.hashCode();
    }

    @NonNull
    public String toString() {
        return "BannerGroup(title=" + this.title + ", banners=" + this.banners + ")";
    }

    public void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.title);
        List<Banner> banners = this.banners;
        // The size goes ahead of the elements so the creator knows how many banners to read back.
        out.writeInt(banners.size());
        Iterator<Banner> iterator = banners.iterator();
        while (iterator.hasNext()) {
            // Each banner writes straight into the same parcel right after the previous one and
            // gets the same flags.
            iterator.next().writeToParcel(out, flags);
        }
    }

    public static final class BannerGroupCreator implements Parcelable.Creator {
        @Override
        @NonNull
        public BannerGroup createFromParcel(@NonNull Parcel parcel) {
            Banner banner;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String title = parcel.readString();
            int count = parcel.readInt();
            // count is used as capacity and loop bound. For count = 0 the list is empty; a negative
            // count makes the ArrayList constructor throw.
            ArrayList<Banner> banners = new ArrayList<Banner>(count);
            for (int i = 0; i != count; i += 1) {
                // Each banner is read in place from the same parcel, so this relies on Banner
                // reading in the order it writes.
                banner = Banner.CREATOR.createFromParcel(parcel);
                banners.add(banner);
            }
            return new BannerGroup(title, banners);
        }

        @Override
        @NonNull
        public BannerGroup[] newArray(int size) {
            return new BannerGroup[size];
        }
    }

    static {
        CREATOR = new BannerGroupCreator();
    }
}
