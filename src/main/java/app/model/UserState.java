package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * All three fields are boxed and may be null. The no-arg constructor leaves all of them null.
 */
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
        Long l = this.userId;
        int i = 0;
        // Null fields add 0, so the all-null state hashes to 0.
        int hashCode = (l == null ? 0 : l.hashCode()) * 31;
        String str = this.token;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Boolean bool = this.initial;
        if (bool != null) {
            i = bool.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        Long l = this.userId;
        String str = this.token;
        Boolean bool = this.initial;
        return "UserState(id=" + l + ", token=" + str + ", initial=" + bool + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Long l = this.userId;
        // A parcel has no null form for a long, so an int flag (0 = null, 1 = present) comes
        // before the value.
        if (l == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(l);
        }
        out.writeString(this.token);
        Boolean bool = this.initial;
        if (bool == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        // The Boolean takes two ints: the presence flag, then 1 or 0.
        out.writeInt(bool ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<UserState> {
        @Override
        public final UserState createFromParcel(Parcel parcel) {
            Boolean bool;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads follow the write order: flag and long, then the token string, then flag and
            // int.
            Long valueOf = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
            String readString = parcel.readString();
            if (parcel.readInt() == 0) {
                bool = null;
            } else {
                bool = Boolean.valueOf(parcel.readInt() != 0);
            }
            return new UserState(valueOf, readString, bool);
        }

        @Override
        public final UserState[] newArray(int size) {
            return new UserState[size];
        }
    }

    public UserState() {
        // The casts select the (Long, String, Boolean) constructor.
        this((Long) null, (String) null, (Boolean) null);
    }

    public UserState(Long userId, String token, Boolean initial) {
        this.userId = userId;
        this.token = token;
        this.initial = initial;
    }
}
