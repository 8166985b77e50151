/*
 * Describes one nearby store: identifiers, coordinates, distance, tags, name, address, phone
 * number, opening and last-order times, and two free-text notes. It is read from JSON by the
 * serialized names and passed between components as a Parcelable. writeToParcel and
 * NearbyStoreDetailCreator move all fourteen fields in one fixed order (two longs, three doubles,
 * a string list and eight strings), so the two must be edited together. The constructor rejects
 * null for the tag list and every string, so equals, hashCode and toString handle those fields
 * without null checks.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import app.callbacks.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class NearbyStoreDetail implements Parcelable {

    /**
     * JSON key "store_id". The key, not the Java field name, is what must match the incoming JSON.
     */
    @SerializedName("store_id")
    private final long storeId;

    @SerializedName("store_code")
    private final long storeCode;

    @SerializedName("latitude")
    private final double latitude;

    @SerializedName("longitude")
    private final double longitude;

    /**
     * Stored as delivered; no unit conversion or rounding is applied to it in this class.
     */
    @SerializedName("distance")
    private final double distance;

    /**
     * Equality depends on element order, because lists compare element by element.
     */
    @SerializedName("store_tags")
    private final List<String> storeTags;

    @SerializedName("store_name")
    private final String storeName;

    @SerializedName("address")
    private final String address;

    @SerializedName("phone_number")
    private final String phoneNumber;

    @SerializedName("open_from")
    private final String openFrom;

    @SerializedName("open_to")
    private final String openTo;

    @SerializedName("last_order")
    private final String lastOrder;

    @SerializedName("sales_time_notes")
    private final String salesTimeNotes;

    @SerializedName("free_text_field")
    private final String freeTextField;

    public static final Creator<NearbyStoreDetail> CREATOR = new NearbyStoreDetailCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(storeId);
        out.writeLong(storeCode);
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeDouble(distance);
        // writeStringList stores the size and then each string, and createStringArrayList rebuilds
        // them as an ArrayList. The list class after a round trip may therefore differ from the
        // original, while List equality still holds.
        out.writeStringList(storeTags);
        out.writeString(storeName);
        out.writeString(address);
        out.writeString(phoneNumber);
        out.writeString(openFrom);
        out.writeString(openTo);
        out.writeString(lastOrder);
        out.writeString(salesTimeNotes);
        out.writeString(freeTextField);
    }

    public static final class NearbyStoreDetailCreator implements Creator<NearbyStoreDetail> {
        @Override
        public NearbyStoreDetail createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            // Reads mirror the writes one for one: the two longs, the three doubles, the tag list,
            // then the eight strings in the same sequence.
            long storeId = source.readLong();
            long storeCode = source.readLong();
            double latitude = source.readDouble();
            double longitude = source.readDouble();
            double distance = source.readDouble();
            List<String> storeTags = source.createStringArrayList();
            // A string that reads back null makes the constructor throw, since all eight string
            // parameters are null-checked.
            String storeName = source.readString();
            String address = source.readString();
            String phoneNumber = source.readString();
            String openFrom = source.readString();
            String openTo = source.readString();
            String lastOrder = source.readString();
            String salesTimeNotes = source.readString();
            String freeTextField = source.readString();
            return new NearbyStoreDetail(storeId, storeCode, latitude, longitude, distance, storeTags, storeName, address, phoneNumber, openFrom, openTo, lastOrder, salesTimeNotes, freeTextField);
        }

        @Override
        public NearbyStoreDetail[] newArray(int size) {
            return new NearbyStoreDetail[size];
        }
    }

    public NearbyStoreDetail(long storeId, long storeCode, double latitude, double longitude, double distance, List<String> storeTags, String storeName, String address, String phoneNumber, String openFrom, String openTo, String lastOrder, String salesTimeNotes, String freeTextField) {
        // All nine reference parameters are checked here. The five numeric fields are primitives
        // and cannot be null.
        Intrinsics.checkNotNullParameter(storeTags, "storeTags");
        Intrinsics.checkNotNullParameter(storeName, "storeName");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");
        Intrinsics.checkNotNullParameter(openTo, "openTo");
        Intrinsics.checkNotNullParameter(lastOrder, "lastOrder");
        Intrinsics.checkNotNullParameter(salesTimeNotes, "salesTimeNotes");
        Intrinsics.checkNotNullParameter(freeTextField, "freeTextField");
        this.storeId = storeId;
        this.storeCode = storeCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
        this.storeTags = storeTags;
        this.storeName = storeName;
        this.address = address;
        this.phoneNumber = phoneNumber;
        this.openFrom = openFrom;
        this.openTo = openTo;
        this.lastOrder = lastOrder;
        this.salesTimeNotes = salesTimeNotes;
        this.freeTextField = freeTextField;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final long getStoreCode() {
        return this.storeCode;
    }

    public final String getStoreName() {
        return this.storeName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NearbyStoreDetail)) return false;
        NearbyStoreDetail other = (NearbyStoreDetail) obj;
        if (this.storeId != other.storeId) return false;
        if (this.storeCode != other.storeCode) return false;
        // Boxing to Double makes the comparison use Double.equals, which treats NaN as equal to
        // NaN and 0.0 as different from -0.0, unlike ==. hashCode uses Double.hashCode to stay
        // consistent with this.
        if (!Intrinsics.areEqual(Double.valueOf(this.latitude), Double.valueOf(other.latitude))) return false;
        if (!Intrinsics.areEqual(Double.valueOf(this.longitude), Double.valueOf(other.longitude))) return false;
        if (!Intrinsics.areEqual(Double.valueOf(this.distance), Double.valueOf(other.distance))) return false;
        if (!Intrinsics.areEqual(this.storeTags, other.storeTags)) return false;
        if (!Intrinsics.areEqual(this.storeName, other.storeName)) return false;
        if (!Intrinsics.areEqual(this.address, other.address)) return false;
        if (!Intrinsics.areEqual(this.phoneNumber, other.phoneNumber)) return false;
        if (!Intrinsics.areEqual(this.openFrom, other.openFrom)) return false;
        if (!Intrinsics.areEqual(this.openTo, other.openTo)) return false;
        if (!Intrinsics.areEqual(this.lastOrder, other.lastOrder)) return false;
        if (!Intrinsics.areEqual(this.salesTimeNotes, other.salesTimeNotes)) return false;
        if (!Intrinsics.areEqual(this.freeTextField, other.freeTextField)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so a field's position affects
        // the result. Overflow simply wraps under int arithmetic.
        int result = Long.hashCode(this.storeId);
        result = 31 * result + Long.hashCode(this.storeCode);
        result = 31 * result + Double.hashCode(this.latitude);
        result = 31 * result + Double.hashCode(this.longitude);
        result = 31 * result + Double.hashCode(this.distance);
        result = 31 * result + this.storeTags.hashCode();
        result = 31 * result + this.storeName.hashCode();
        result = 31 * result + this.address.hashCode();
        result = 31 * result + this.phoneNumber.hashCode();
        result = 31 * result + this.openFrom.hashCode();
        result = 31 * result + this.openTo.hashCode();
        result = 31 * result + this.lastOrder.hashCode();
        result = 31 * result + this.salesTimeNotes.hashCode();
        result = 31 * result + this.freeTextField.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The last field and the closing parenthesis go to ToStringHelper.finishString together
        // with the builder rather than being appended here.
        return ToStringHelper.finishString(new StringBuilder().append("NearbyStoreDetail(storeId=").append(this.storeId).append(", storeCode=")
                .append(this.storeCode).append(", latitude=").append(this.latitude).append(", longitude=").append(this.longitude).append(", distance=")
                .append(this.distance).append(", storeTags=").append(this.storeTags).append(", storeName=").append(this.storeName).append(", address=")
                .append(this.address).append(", phoneNumber=").append(this.phoneNumber).append(", openFrom=").append(this.openFrom).append(", openTo=")
                .append(this.openTo).append(", lastOrder=").append(this.lastOrder).append(", salesTimeNotes=").append(this.salesTimeNotes)
                .append(", freeTextField="), this.freeTextField, ")");
    }
}
