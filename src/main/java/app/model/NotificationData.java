/*
 * Holds a notification's id, title, text and transition, read from JSON by the serialized names
 * and passed as a Parcelable. The parcel layout is the four strings in field order. Only the title
 * is required by the constructor; id, text and transition may be null, and the writer, creator,
 * equals and hashCode all allow for that.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationData implements Parcelable {

    @SerializedName("id")
    private final String id;

    @SerializedName("title")
    private final String title;

    @SerializedName("text")
    private final String text;

    @SerializedName("transition")
    private final String transition;

    public static final Creator<NotificationData> CREATOR = new NotificationDataCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // writeString accepts null, so an absent optional field comes back as null through
        // readString.
        out.writeString(this.id);
        out.writeString(this.title);
        out.writeString(this.text);
        out.writeString(this.transition);
    }

    public static final class NotificationDataCreator implements Creator<NotificationData> {
        @Override
        public NotificationData createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            String id = source.readString();
            String title = source.readString();
            String text = source.readString();
            String transition = source.readString();
            return new NotificationData(id, title, text, transition);
        }

        @Override
        public NotificationData[] newArray(int size) {
            return new NotificationData[size];
        }
    }

    public NotificationData(String id, String title, String text, String transition) {
        // Only the title is checked. A parcel whose title reads back null makes creation throw,
        // while a null id, text or transition passes.
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.text = text;
        this.transition = transition;
    }

    public final String getId() {
        return this.id;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTransition() {
        return this.transition;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NotificationData)) return false;
        NotificationData other = (NotificationData) obj;
        // The null-safe comparison matters here because three of the four fields may be null.
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (!Intrinsics.areEqual(this.text, other.text)) return false;
        if (!Intrinsics.areEqual(this.transition, other.transition)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int idHash = id == null ? 0 : id.hashCode();
        // Title joins the hash without a guard because it cannot be null, while each nullable
        // field contributes 0 when null. Example: a null id gives 0 * 31 + title.hashCode().
        int withTitle = (idHash * 31) + this.title.hashCode();
        String text = this.text;
        int withText = ((withTitle * 31) + (text == null ? 0 : text.hashCode())) * 31;
        String transition = this.transition;
        return withText + (transition != null ? transition.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Plain concatenation prints a null field as "null".
        return "NotificationData(id=" + this.id + ", title=" + this.title + ", text=" + this.text + ", transition=" + this.transition + ")";
    }
}
