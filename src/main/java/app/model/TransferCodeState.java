/*
 * Keeps a transfer code and its pass code, both optional, as a Parcelable value; the no-argument
 * constructor yields a state with both codes null. The parcel holds the transfer code then the
 * pass code. The reading constructor call takes them in the same order, which is also the
 * parameter order, while the fields themselves are declared the other way round.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class TransferCodeState implements Parcelable {
    public static final Parcelable.Creator<TransferCodeState> CREATOR = new Creator();
    public final String passCode;
    public final String transferCode;

    public TransferCodeState() {
        // Delegates with both codes null, so an empty state equals any other empty state and
        // hashes to 0.
        this(null, null);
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
        if (!(obj instanceof TransferCodeState)) {
            return false;
        }
        TransferCodeState other = (TransferCodeState) obj;
        if (!Intrinsics.areEqual(this.transferCode, other.transferCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passCode, other.passCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String transferCode = this.transferCode;
        int passCodeHash = 0;
        // Null codes hash as 0; a transferCode of "a" with a null passCode gives 97 * 31 + 0 =
        // 3007.
        int hashCode = (transferCode == null ? 0 : transferCode.hashCode()) * 31;
        String passCode = this.passCode;
        if (passCode != null) {
            passCodeHash = passCode.hashCode();
        }
        return hashCode + passCodeHash;
    }

    /**
     * Parameters come in the order transferCode then passCode. There are no null checks, so either
     * code may be absent.
     */
    public TransferCodeState(String transferCode, String passCode) {
        this.transferCode = transferCode;
        this.passCode = passCode;
    }

    @Override
    public String toString() {
        return "TransferCodeState(transferCode=" + this.transferCode + ", passCode=" + this.passCode + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Parcel string writes accept null, which lets an absent code survive the round trip
        // without a separate presence flag.
        out.writeString(this.transferCode);
        out.writeString(this.passCode);
    }

    public static final class Creator implements Parcelable.Creator<TransferCodeState> {
        @Override
        public final TransferCodeState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new TransferCodeState(parcel.readString(), parcel.readString());
        }

        @Override
        public final TransferCodeState[] newArray(int size) {
            return new TransferCodeState[size];
        }
    }
}
