/*
 * Represents one news entry with an integer id, a title, a date, a detail URL and a transition
 * string. It is read from JSON by the serialized names and sent between components as a
 * Parcelable. The writer and creator pass the id and then the four strings in one order. The
 * constructor rejects null for all four strings, so a parcel that yields a null string fails at
 * construction.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.callbacks.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class NewsItem implements Parcelable {

    @SerializedName("id")
    private final int id;

    @SerializedName("title")
    private final String title;

    /**
     * Kept as the raw string; no parsing or format check happens in this class.
     */
    @SerializedName("date")
    private final String date;

    @SerializedName("detail_url")
    private final String detailUrl;

    /**
     * Stored and compared as an opaque string; this class gives it no further meaning.
     */
    @SerializedName("transition")
    private final String transition;

    public static final Creator<NewsItem> CREATOR = new NewsItemCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.title);
        out.writeString(this.date);
        out.writeString(this.detailUrl);
        out.writeString(this.transition);
    }

    public static final class NewsItemCreator implements Creator<NewsItem> {
        @Override
        public NewsItem createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            // Order must match writeToParcel: id first, then title, date, detailUrl and
            // transition.
            int id = source.readInt();
            String title = source.readString();
            String date = source.readString();
            String detailUrl = source.readString();
            String transition = source.readString();
            return new NewsItem(id, title, date, detailUrl, transition);
        }

        @Override
        public NewsItem[] newArray(int size) {
            return new NewsItem[size];
        }
    }

    public NewsItem(int id, String title, String date, String detailUrl, String transition) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(detailUrl, "detailUrl");
        Intrinsics.checkNotNullParameter(transition, "transition");
        this.id = id;
        this.title = title;
        this.date = date;
        this.detailUrl = detailUrl;
        this.transition = transition;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDetailUrl() {
        return this.detailUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTransition() {
        return this.transition;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NewsItem)) return false;
        NewsItem other = (NewsItem) obj;
        if (this.id != other.id) return false;
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (!Intrinsics.areEqual(this.date, other.date)) return false;
        if (!Intrinsics.areEqual(this.detailUrl, other.detailUrl)) return false;
        if (!Intrinsics.areEqual(this.transition, other.transition)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds all five fields with multiplier 31 in the order equals compares them, so equal
        // items share a hash. The strings need no null guard because the constructor forbids null.
        return ((((((((Integer.hashCode(this.id) * 31) + this.title.hashCode()) * 31) + this.date.hashCode()) * 31) + this.detailUrl.hashCode()) * 31) + this.transition.hashCode());
    }

    @Override
    public String toString() {
        return ToStringHelper.finishString(new StringBuilder().append("NewsItem(id=").append(this.id).append(", title=").append(this.title)
                .append(", date=").append(this.date).append(", detailUrl=").append(this.detailUrl).append(", transition="), this.transition, ")");
    }
}
