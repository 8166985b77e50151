package com.google.android.gms.vision;

import android.graphics.Bitmap;

/** Stand-in for Frame of Play services vision (not served by Maven Central): one camera image. */
public final class Frame {

    private final Bitmap bitmap;

    private Frame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static final class Builder {
        private Bitmap bitmap;

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        /**
         * Without setBitmap this builds a Frame holding null; Play services build throws instead.
         */
        public Frame build() {
            return new Frame(bitmap);
        }
    }
}
