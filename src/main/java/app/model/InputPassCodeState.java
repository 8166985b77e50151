/*
 * Holds an entered transfer code, a pass code and a flag for changing the pass code as Parcelable
 * state; both strings may be null. The writer and creator exchange the two strings and then the
 * flag, in that order. The no-argument constructor starts from two nulls and false.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class InputPassCodeState implements Parcelable {

    public final String transferCode;
    public final String passCode;
    public final boolean changePassCode;

    public static final Creator<InputPassCodeState> CREATOR = new InputPassCodeStateCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.transferCode);
        out.writeString(this.passCode);
        // The flag travels as int 1 or 0, and the creator reads any nonzero value as true.
        out.writeInt(this.changePassCode ? 1 : 0);
    }

    public static final class InputPassCodeStateCreator implements Creator<InputPassCodeState> {
        @Override
        public InputPassCodeState createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            String transferCode = source.readString();
            String passCode = source.readString();
            boolean changePassCode = source.readInt() != 0;
            return new InputPassCodeState(transferCode, passCode, changePassCode);
        }

        @Override
        public InputPassCodeState[] newArray(int size) {
            return new InputPassCodeState[size];
        }
    }

    public InputPassCodeState(String transferCode, String passCode, boolean changePassCode) {
        this.transferCode = transferCode;
        this.passCode = passCode;
        this.changePassCode = changePassCode;
    }

    public InputPassCodeState() {
        this(null, null, false);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InputPassCodeState)) return false;
        InputPassCodeState other = (InputPassCodeState) obj;
        // Either string may be null, so the comparison goes through the null-safe
        // Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.transferCode, other.transferCode)) return false;
        if (!Intrinsics.areEqual(this.passCode, other.passCode)) return false;
        if (this.changePassCode != other.changePassCode) return false;
        return true;
    }

    @Override
    public int hashCode() {
        String transferCode = this.transferCode;
        int transferCodeHash = transferCode == null ? 0 : transferCode.hashCode();
        String passCode = this.passCode;
        // A null string counts as 0. Example: both codes null and changePassCode true give ((0 *
        // 31) + 0) * 31 + 1 = 1.
        int result = ((transferCodeHash * 31) + (passCode != null ? passCode.hashCode() : 0)) * 31;
        boolean changePassCode = this.changePassCode;
        return result + (changePassCode ? 1 : 0);
    }

    @Override
    public String toString() {
        return "InputPassCodeState(transferCode=" + this.transferCode + ", passCode=" + this.passCode + ", changePassCode=" + this.changePassCode + ")";
    }
}
