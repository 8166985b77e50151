package app.profile;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Grants geolocation to every origin without retaining it, unlike the host check in
 * WebViewFragment.
 */
public final class GeoChromeClient extends WebChromeClient {
    @Override // android.webkit.WebChromeClient
    public void onGeolocationPermissionsShowPrompt(String str, GeolocationPermissions.Callback callback) {
        if (callback != null) {
            callback.invoke(str, true, false);
        }
    }
}
