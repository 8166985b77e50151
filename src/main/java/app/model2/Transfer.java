/*
 * Parcelable pair of a transfer code and a pass code, both of which the constructor requires to be
 * non-null. The parcel carries the two strings in field order, with transferCode first, and the
 * creator reads them back in that order. equals, hashCode and toString all cover both fields.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Transfer implements Parcelable {
    public static final Parcelable.Creator<Transfer> CREATOR = new TransferCreator();
    public final String transferCode;
    public final String passCode;

    public Transfer(String transferCode, String passCode) {
        Intrinsics.checkNotNullParameter(transferCode, "transferCode");
        Intrinsics.checkNotNullParameter(passCode, "passCode");
        this.transferCode = transferCode;
        this.passCode = passCode;
    }

    public static final class TransferCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The argument order matches writeToParcel, so swapping the reads would silently swap
            // the two codes.
            return new Transfer(parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new Transfer[size];
        }
    }

    @Override
    
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Transfer)) {
            return false;
        }
        Transfer o = (Transfer) other;
        if (!Intrinsics.areEqual(this.transferCode, o.transferCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.passCode, o.passCode);
    }

    @Override
    
    public int hashCode() {
        int result = this.transferCode.hashCode();
        // This is the usual 31-multiplier fold: with transferCode "a" (hash 97) and passCode "b"
        // (hash 98), the result is 97 * 31 + 98 = 3105.
        return this.passCode.hashCode() + (result * 31);
    }

    @Override
    
    public String toString() {
        return "Transfer(transferCode=" + this.transferCode + ", passCode=" + this.passCode + ")";
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only plain strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.transferCode);
        out.writeString(this.passCode);
    }
}
