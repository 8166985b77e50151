/*
 * Represents one selectable option, an id and a required title, read from JSON via the Gson names
 * and parcelled as the id followed by the title. Questions writes and reads its option list by
 * calling writeToParcel and CREATOR directly, so this layout is also part of every Questions
 * parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionOption implements Parcelable {
    public static final Parcelable.Creator<QuestionOption> CREATOR = new Creator();
    @SerializedName("option_id")
    private final long optionId;
    @SerializedName("title")
    private final String title;

    /**
     * The title must not be null; a parcel whose title string reads back as null fails here.
     */
    public QuestionOption(long optionId, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.optionId = optionId;
        this.title = title;
    }

    public final long getOptionId() {
        return this.optionId;
    }

    public final String getTitle() {
        return this.title;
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
        if (!(obj instanceof QuestionOption)) {
            return false;
        }
        QuestionOption other = (QuestionOption) obj;
        if (this.optionId != other.optionId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is the option id hash times 31 plus the title hash; optionId 1 with title "a"
        // gives 1 * 31 + 97 = 128.
        return this.title.hashCode() + (Long.hashCode(this.optionId) * 31);
    }

    @Override
    public String toString() {
        return "QuestionOption(optionId=" + this.optionId + ", title=" + this.title + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Options are stored inline inside a Questions parcel, with no size marker of their own.
        // Changing this order or adding a field therefore also changes what Questions.Creator
        // consumes for each option.
        out.writeLong(this.optionId);
        out.writeString(this.title);
    }

    public static final class Creator implements Parcelable.Creator<QuestionOption> {
        @Override
        public final QuestionOption createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new QuestionOption(parcel.readLong(), parcel.readString());
        }

        @Override
        public final QuestionOption[] newArray(int size) {
            return new QuestionOption[size];
        }
    }
}
