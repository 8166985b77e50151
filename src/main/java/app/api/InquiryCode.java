/*
 * One code string serves both as a Gson-mapped reply and as a Parcelable, so the same object can
 * go from the network into an Intent or Bundle. The parcel holds only that string: writeToParcel
 * writes it and CREATOR reads it back into a new instance.
 */
package app.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET inquiry_code, also the CONTACT screen's parameter (MyPageFragment to OtherActivity).
 */
public final class InquiryCode implements Parcelable {
    public static final Parcelable.Creator<InquiryCode> CREATOR = new Parcelable.Creator<InquiryCode>() {
        @Override
        public InquiryCode createFromParcel(Parcel parcel) {
            // Parcel.readString returns null when null was written, so a null code survives the
            // round trip.
            return new InquiryCode(parcel.readString());
        }

        @Override
        public InquiryCode[] newArray(int size) {
            return new InquiryCode[size];
        }
    };

    @SerializedName("code")
    private final String code;

    public InquiryCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(code);
    }
}
