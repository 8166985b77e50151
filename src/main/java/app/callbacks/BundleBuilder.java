/*
 * Each call makes a new Bundle holding one key and its string value, so no Bundle is shared
 * between events.
 */
package app.callbacks;

import android.os.Bundle;

/**
 * Event parameters for Firebase Analytics with one string entry.
 */
public final class BundleBuilder {
    private BundleBuilder() {
    }

    public static Bundle build(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
