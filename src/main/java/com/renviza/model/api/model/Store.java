/*
 * Holds a store's id and coordinates, filled from JSON by Gson through the SerializedName keys,
 * and carries them between Android components as a Parcel. writeToParcel writes id, latitude and
 * longitude in that order. The private Parcel constructor reads them back in the same order, and
 * CREATOR reaches it through the marker constructor. Every constructor ends in the three-argument
 * one, so all values pass through the setters.
 */
package com.renviza.model.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Store implements Parcelable {

    @SerializedName("store_id")
    private long storeId;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order must match the read order in the Parcel constructor, otherwise values
        // land in the wrong fields.
        parcel.writeLong(getStoreId());
        parcel.writeDouble(getLatitude());
        parcel.writeDouble(getLongitude());
    }

    public Store() {
        this(0L, 0.0d, 0.0d);
    }

    /**
     * The byte is ignored; this builds the same zero-valued store as the no-argument constructor,
     * with id 0 and coordinates 0.0, 0.0.
     */
    public Store(byte marker) {
        this();
    }

    /**
     * Values go through the setters rather than the fields, so a subclass overriding them receives
     * these arguments.
     */
    public Store(long storeId, double latitude, double longitude) {
        setStoreId(storeId);
        setLatitude(latitude);
        setLongitude(longitude);
    }

    // Accessor: store id
    public long getStoreId() {
        return this.storeId;
    }

    // Accessor: store id
    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    // Accessor: latitude
    public double getLatitude() {
        return this.latitude;
    }

    // Accessor: latitude
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    // Accessor: longitude
    public double getLongitude() {
        return this.longitude;
    }

    // Accessor: longitude
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }


    private Store(Parcel parcel) {
        // Java evaluates arguments left to right, so this reads a long, a double and a double in
        // the order writeToParcel wrote them.
        this(parcel.readLong(), parcel.readDouble(), parcel.readDouble());
    }

    /**
     * The byte is ignored and the parcel is read exactly as in the private constructor.
     */
    public Store(Parcel parcel, byte marker) {
        this(parcel);
    }


    public static final StoreCreator CREATOR = new StoreCreator((byte) 0);

    public static final class StoreCreator implements Creator {
        private StoreCreator() {
        }

        public StoreCreator(byte marker) {
            this();
        }

        @Override
        public final Store createFromParcel(Parcel parcel) {
            return new Store(parcel, (byte) 0);
        }

        @Override
        public final Store[] newArray(int size) {
            // every slot gets its own fresh instance
            Store[] stores = new Store[size];
            int length = stores.length;
            for (int index = 0; index < length; index++) {
                stores[index] = new Store();
            }
            return stores;
        }
    }
}
