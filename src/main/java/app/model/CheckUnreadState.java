/*
 * Wraps one boolean flag that travels through parcels as an int. The no-argument constructor
 * leaves it false. Any nonzero int read back from a parcel becomes true.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CheckUnreadState implements Parcelable {

    /**
     * Set in the static block; Android reads this field to rebuild instances.
     */
    public static final Parcelable.Creator<CheckUnreadState> CREATOR;

    public final boolean checkUnread;

    public CheckUnreadState(boolean checkUnread) {
        super();
        this.checkUnread = checkUnread;
    }

    public CheckUnreadState() {
        this(false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CheckUnreadState)) {
            return false;
        }
        else if (this.checkUnread != ((CheckUnreadState) object).checkUnread) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both branches come to the same result: 1 for true and 0 for false.
        boolean checkUnread = this.checkUnread;
        if (checkUnread != false) {
            return checkUnread ? 1 : 0;
        }
    else {
            return 0;
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "CheckUnreadState(checkUnread=" + this.checkUnread + ")";
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The flag is stored as 1 or 0 because the parcel holds it as an int.
        out.writeInt(this.checkUnread ? 1 : 0);
    }

    public static final class CheckUnreadStateCreator implements Parcelable.Creator {

        @Override
        @NonNull
        public CheckUnreadState createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Any nonzero value counts as true, so a stored 1 reads back as true and a stored 0 as
            // false.
            boolean checkUnread = parcel.readInt() != 0;
            return new CheckUnreadState(checkUnread);
        }

        @Override
        @NonNull
        public CheckUnreadState[] newArray(int size) {
            return new CheckUnreadState[size];
        }
    }

    static {
        CREATOR = new CheckUnreadStateCreator();
    }
}
