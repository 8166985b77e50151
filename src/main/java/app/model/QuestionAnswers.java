/*
 * Pairs a question id with the id of the chosen option, for JSON via the Gson names and for Parcel
 * transfer. Both values are primitive longs, so no null checks apply. The parcel holds the
 * question id then the option id, and equals, hashCode and toString use the same two fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionAnswers implements Parcelable {
    public static final Parcelable.Creator<QuestionAnswers> CREATOR = new Creator();
    @SerializedName("question_id")
    private final long questionId;
    @SerializedName("option_id")
    private final long optionId;

    public QuestionAnswers(long questionId, long optionId) {
        this.questionId = questionId;
        this.optionId = optionId;
    }

    public final long getOptionId() {
        return this.optionId;
    }

    public final long getQuestionId() {
        return this.questionId;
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
        if (!(obj instanceof QuestionAnswers)) {
            return false;
        }
        QuestionAnswers other = (QuestionAnswers) obj;
        // Both ids must match, so the same option id under a different question counts as a
        // different answer.
        if (this.questionId != other.questionId) {
            return false;
        }
        return this.optionId == other.optionId;
    }

    @Override
    public int hashCode() {
        // The result is the question id hash times 31 plus the option id hash. With questionId 2
        // and optionId 5, Long.hashCode returns each small value unchanged, giving 2 * 31 + 5 =
        // 67.
        return Long.hashCode(this.optionId) + (Long.hashCode(this.questionId) * 31);
    }

    @Override
    public String toString() {
        return "QuestionAnswers(questionId=" + this.questionId + ", optionId=" + this.optionId + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.questionId);
        out.writeLong(this.optionId);
    }

    public static final class Creator implements Parcelable.Creator<QuestionAnswers> {
        @Override
        public final QuestionAnswers createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The first readLong is the question id and the second is the option id, matching
            // writeToParcel.
            return new QuestionAnswers(parcel.readLong(), parcel.readLong());
        }

        @Override
        public final QuestionAnswers[] newArray(int size) {
            return new QuestionAnswers[size];
        }
    }
}
