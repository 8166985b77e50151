/*
 * Describes a question: an id, a title and the list of options offered for it, filled from JSON
 * through the Gson names and moved as a Parcelable. The options are written inline after an int
 * count, each through QuestionOption.writeToParcel, and read back by calling
 * QuestionOption.CREATOR that many times, so both classes share one layout. equals and hashCode
 * include the whole option list, relying on list equality and on each QuestionOption's own equals
 * and hashCode.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.model2.DialogType;

import java.util.ArrayList;
import java.util.List;

public final class Questions implements Parcelable {
    public static final Parcelable.Creator<Questions> CREATOR = new Creator();
    @SerializedName("question_id")
    private final long questionId;
    @SerializedName("question_title")
    private final String questionTitle;
    @SerializedName("question_options")
    private final List<QuestionOption> questionOptions;

    /**
     * Only the title is null-checked; the list is stored as given, and both writeToParcel and
     * hashCode call methods on it.
     */
    public Questions(long questionId, String questionTitle, List<QuestionOption> questionOptions) {
        Intrinsics.checkNotNullParameter(questionTitle, "questionTitle");
        this.questionId = questionId;
        this.questionTitle = questionTitle;
        this.questionOptions = questionOptions;
    }

    public final long getQuestionId() {
        return this.questionId;
    }

    public final List<QuestionOption> getQuestionOptions() {
        return this.questionOptions;
    }

    public final String getQuestionTitle() {
        return this.questionTitle;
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
        if (!(obj instanceof Questions)) {
            return false;
        }
        Questions other = (Questions) obj;
        if (this.questionId != other.questionId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.questionTitle, other.questionTitle)) {
            return false;
        }
        // List equality depends on order, so the same options in a different order make two
        // questions unequal.
        if (!Intrinsics.areEqual(this.questionOptions, other.questionOptions)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The id hash times 31 is combined with the title through DialogType.combine with 31, and
        // then the list hash is added; the list hash also depends on option order.
        return this.questionOptions.hashCode() + DialogType.combine(this.questionTitle, Long.hashCode(this.questionId) * 31, 31);
    }

    @Override
    public String toString() {
        return "Questions(questionId=" + this.questionId + ", questionTitle=" + this.questionTitle + ", questionOptions=" + this.questionOptions + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.questionId);
        out.writeString(this.questionTitle);
        List<QuestionOption> options = this.questionOptions;
        // The count goes first so the reader knows how many options follow; an empty list writes 0
        // and no option data.
        out.writeInt(options.size());
        for (QuestionOption questionOption : options) {
            questionOption.writeToParcel(out, flags);
        }
    }

    public static final class Creator implements Parcelable.Creator<Questions> {
        @Override
        public final Questions createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long questionId = parcel.readLong();
            String questionTitle = parcel.readString();
            int count = parcel.readInt();
            // The list is sized to count up front, and a negative count makes this ArrayList
            // constructor throw. The loop stops when i equals count, so a count of 0 reads
            // nothing, and each pass consumes exactly one option's long and string.
            ArrayList options = new ArrayList(count);
            for (int i = 0; i != count; i++) {
                options.add(QuestionOption.CREATOR.createFromParcel(parcel));
            }
            return new Questions(questionId, questionTitle, options);
        }

        @Override
        public final Questions[] newArray(int size) {
            return new Questions[size];
        }
    }
}
