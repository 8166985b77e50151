/*
 * Immutable code and message pair, filled by Gson from the "code" and "message" keys and carried
 * in parcels. The no-argument constructor fills both fields with empty strings so neither is null.
 * In the parcel the code comes first, then the message, and the creator reads them in that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Error implements Parcelable {

    public static final Parcelable.Creator<Error> CREATOR;

    @SerializedName("code")
    @NonNull
    private final String code;

    @SerializedName("message")
    @NonNull
    private final String message;

    public Error() {
        // Both fields get non-null values, which keeps the @NonNull getters and hashCode from
        // facing a null.
        this("", "");
    }

    public Error(@NonNull String code, @NonNull String message) {
        super();
        this.code = code;
        this.message = message;
    }

    @NonNull
    public String getCode() {
        return this.code;
    }

    @NonNull
    public String getMessage() {
        return this.message;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Error)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.code, ((Error)object).code)) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.message, ((Error)object).message)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: code "A" hashes to 65 and message "B" to 66, giving 65 * 31 + 66 = 2081.
        return this.code.hashCode() * 31 + this.message.hashCode();
    }

    @NonNull
    public String toString() {
        return "Error(code=" + this.code + ", message=" + this.message + ")";
    }

    public void writeToParcel(@NonNull Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The code must go first because ErrorCreator reads the code before the message.
        out.writeString(this.code);
        out.writeString(this.message);
    }

    public static final class ErrorCreator implements Parcelable.Creator {
        @Override
        @NonNull
        public Error createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads are kept in separate statements so their order matches writeToParcel.
            final String code = parcel.readString();
            final String message = parcel.readString();
            return new Error(code, message);
        }

        @Override
        @NonNull
        public Error[] newArray(final int size) {
            return new Error[size];
        }
    }

    static {
        CREATOR = new ErrorCreator();
    }
}
