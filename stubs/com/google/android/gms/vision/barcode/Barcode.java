package com.google.android.gms.vision.barcode;

/** Stand-in for Barcode of Play services vision (not served by Maven Central): one decoded code. */
public class Barcode {

    public static final int QR_CODE = 256;

    public int format;
    public String rawValue;

    public Barcode(int format, String rawValue) {
        this.format = format;
        this.rawValue = rawValue;
    }
}
