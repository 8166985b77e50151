/*
 * Carries an optional user id, an optional token and an optional initial flag as a Parcelable
 * value; the no-argument constructor gives a state where all three are null. The id and the flag
 * are boxed, so the parcel stores each behind an int presence marker, 0 for null and 1 for a
 * value. The token needs no marker because Parcel string writes allow null. Creator reads each
 * marker and then reads the value only when the marker is non-zero, in the order id, token, flag.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class UserState implements Parcelable {
    public static final Parcelable.Creator<UserState> CREATOR = new Creator();
    public final Boolean initial;
    public final String token;
    public final Long userId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserState)) {
            return false;
        }
        UserState other = (UserState) obj;
        if (!Intrinsics.areEqual(this.userId, other.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, other.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initial, other.initial)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Long userId = this.userId;
        int initialHash = 0;
        // Null fields hash as 0 at each step. A state with userId 1 and the other two fields null
        // gives 1 * 31 = 31, then (31 + 0) * 31 = 961, plus 0.
        int hashCode = (userId == null ? 0 : userId.hashCode()) * 31;
        String token = this.token;
        int withToken = (hashCode + (token == null ? 0 : token.hashCode())) * 31;
        Boolean initial = this.initial;
        if (initial != null) {
            initialHash = initial.hashCode();
        }
        return withToken + initialHash;
    }

    @Override
    public String toString() {
        return "UserState(id=" + this.userId + ", token=" + this.token + ", initial=" + this.initial + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Long userId = this.userId;
        if (userId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // Unboxes the Long; the marker written just before tells the reader that a long
            // follows.
            out.writeLong(userId);
        }
        out.writeString(this.token);
        Boolean initial = this.initial;
        if (initial == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        // The flag takes two ints: the presence marker, then the value itself, 1 for true and 0
        // for false.
        out.writeInt(initial ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<UserState> {
        @Override
        public final UserState createFromParcel(Parcel parcel) {
            Boolean initial;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A zero marker means no long was written, so readLong is skipped and the id stays
            // null.
            Long userId = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
            String token = parcel.readString();
            if (parcel.readInt() == 0) {
                initial = null;
            } else {
                // Any non-zero value reads back as true.
                initial = Boolean.valueOf(parcel.readInt() != 0);
            }
            return new UserState(userId, token, initial);
        }

        @Override
        public final UserState[] newArray(int size) {
            return new UserState[size];
        }
    }

    public UserState() {
        // All three fields are null; this state equals any other default state and hashes to 0.
        this(null, null, null);
    }

    public UserState(Long userId, String token, Boolean initial) {
        this.userId = userId;
        this.token = token;
        this.initial = initial;
    }
}
