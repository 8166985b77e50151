/*
 * Carries an optional numeric user id and an optional user token as Parcelable state. The boxed id
 * is written behind a 0/1 presence flag so that null survives the round trip. The token goes
 * through Parcel's string methods, which carry null directly.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class InputTransferCodeState implements Parcelable {

    public final Long userId;
    public final String userToken;

    public static final Creator<InputTransferCodeState> CREATOR = new InputTransferCodeStateCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Long userId = this.userId;
        if (userId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // Unboxes the Long. The flag written just before tells the creator whether this long
            // follows.
            out.writeLong(userId);
        }
        out.writeString(this.userToken);
    }

    public static final class InputTransferCodeStateCreator implements Creator<InputTransferCodeState> {
        @Override
        public InputTransferCodeState createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            Long userId = null;
            // The flag must be read before the long, mirroring writeToParcel. Otherwise the flag
            // itself would be taken as the id.
            if (source.readInt() != 0) {
                userId = source.readLong();
            }
            String userToken = source.readString();
            return new InputTransferCodeState(userId, userToken);
        }

        @Override
        public InputTransferCodeState[] newArray(int size) {
            return new InputTransferCodeState[size];
        }
    }

    public InputTransferCodeState(Long userId, String userToken) {
        this.userId = userId;
        this.userToken = userToken;
    }

    public InputTransferCodeState() {
        this(null, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InputTransferCodeState)) return false;
        InputTransferCodeState other = (InputTransferCodeState) obj;
        if (!Intrinsics.areEqual(this.userId, other.userId)) return false;
        if (!Intrinsics.areEqual(this.userToken, other.userToken)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        Long userId = this.userId;
        int userIdHash = userId == null ? 0 : userId.hashCode();
        String userToken = this.userToken;
        // Example: userId 5 and a null token give Long.hashCode(5) = 5, then 5 * 31 + 0 = 155.
        return (userIdHash * 31) + (userToken != null ? userToken.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "InputTransferCodeState(userId=" + this.userId + ", userToken=" + this.userToken + ")";
    }
}
