package app.profile;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Grants geolocation, without retaining it, only to the app origins that the host check in
 * WebViewFragment accepts.
 */
public final class GeoChromeClient extends WebChromeClient {
    private final WebViewFragment fragment;

    public GeoChromeClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.webkit.WebChromeClient
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (callback != null) {
            callback.invoke(origin, fragment.isAppOrigin(origin), false);
        }
    }
}
