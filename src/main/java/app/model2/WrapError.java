/*
 * Parcelable pairing an Error with an int dialog type. writeToParcel lets the Error write itself
 * first, then writes the dialog type as a string from DialogType.parseDialogTypeToString. The
 * creator reverses this: it reads the Error through Error.CREATOR and turns the next string back
 * into an int with DialogType.parseDialogType. The Error must come first on both sides, because
 * its read consumes its own part of the parcel.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.Error;

import kotlin.jvm.internal.Intrinsics;

public final class WrapError implements Parcelable {
    public static final Parcelable.Creator<WrapError> CREATOR = new WrapErrorCreator();
    public final Error error;
    public final int dialogType;

    public WrapError(Error error, int dialogType) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The dialog type is passed, with its parameter name, to DialogType.checkDialogType before
        // any field is set.
        DialogType.checkDialogType(dialogType, "dialogType");
        this.error = error;
        this.dialogType = dialogType;
    }

    public static final class WrapErrorCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new WrapError(Error.CREATOR.createFromParcel(parcel), DialogType.parseDialogType(parcel.readString()));
        }

        @Override
        public Object[] newArray(int size) {
            return new WrapError[size];
        }
    }

    @Override
    
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WrapError)) {
            return false;
        }
        WrapError o = (WrapError) other;
        if (!Intrinsics.areEqual(this.error, o.error)) {
            return false;
        }
        return this.dialogType == o.dialogType;
    }

    @Override
    
    public int hashCode() {
        int result = this.error.hashCode();
        return Integer.hashCode(this.dialogType) + (result * 31);
    }

    @Override
    
    public String toString() {
        // The int is shown through DialogType.toDisplayString rather than as a raw number.
        return "WrapError(error=" + this.error + ", dialogType=" + DialogType.toDisplayString(this.dialogType) + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.error.writeToParcel(out, flags);
        out.writeString(DialogType.parseDialogTypeToString(this.dialogType));
    }
}
