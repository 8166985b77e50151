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

    public static final Parcelable.Creator<BannerGroup> CREATOR;

    @SerializedName("title")
    @NonNull
    private final String title;

    @SerializedName("banners")
    @NonNull
    private final List<Banner2> banners;

    public BannerGroup(
            @NonNull String title,
            @NonNull List<Banner2> banners) {
        super();
        this.title = title;
        // The list is stored as given, not copied, so getBanners() returns the same instance the
        // caller passed in.
        this.banners = banners;
    }

    @NonNull
    public String getTitle() {
        return this.title;
    }

    @NonNull
    public List<Banner2> getBanners() {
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
        if (Intrinsics.areEqual(this.title, ((BannerGroup)o).title) && Intrinsics.areEqual(this.banners, ((BannerGroup)o).banners)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int n = this.title.hashCode();
        // List.hashCode depends on element order. The same banners in a different order give a
        // different hash and are not equal.
        return n * 31 + this.banners.hashCode();
    }

    @NonNull
    public String toString() {
        return "BannerGroup(title=" + this.title + ", banners=" + this.banners + ")";
    }

    public void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.title);
        List<Banner2> list = this.banners;
        // The count is written before the elements so the reader knows how many banners follow.
        // Each banner writes its fields inline, with no separator.
        out.writeInt(list.size());
        Iterator<Banner2> iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next().writeToParcel((Parcel)out, (int)flags);
        }
    }

    public static final class BannerGroupCreator implements Parcelable.Creator {
        @Override
        @NonNull
        public BannerGroup createFromParcel(@NonNull Parcel parcel) {
            Banner2 banner;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String string = parcel.readString();
            int n = parcel.readInt();
            // n is used as capacity and loop bound. For n = 0 the list is empty; a negative n
            // makes the ArrayList constructor throw.
            ArrayList<Banner2> arrayList = new ArrayList<Banner2>(n);
            for (int i = 0; i != n; i += 1) {
                // Each banner is read in place from the same parcel, so this relies on Banner2
                // reading in the order it writes.
                banner = (Banner2) Banner2.CREATOR.createFromParcel(parcel);
                arrayList.add(banner);
            }
            return new BannerGroup((String)string, arrayList);
        }

        @Override
        @NonNull
        public BannerGroup[] newArray(int size) {
            return new BannerGroup[size];
        }
    }

    static {
        Parcelable.Creator<BannerGroup> creator = new BannerGroup.BannerGroupCreator();
        CREATOR = creator;
    }
}
