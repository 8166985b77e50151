/*
 * Base for screens that show a web page, with the title and URL supplied by subclasses. Each view
 * creation builds a new WebView with JavaScript and geolocation on, loads the URL and keeps the
 * view in webView for the pause, resume and destroy calls. Link taps go through a WebViewClient
 * that dials phone links, sends pages off the app hosts out through a view intent, opens the
 * profile screen from a landing page link and, on the store search page, asks either for location
 * permission or for a location. A LocationTracker is created in onViewCreated and dropped in
 * onDetach.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import app.binding.AbstractWebBinding;
import app.callbacks.MultiCallback;
import analytics.LocationTracker;

import com.renviza.ui.activity.OtherActivity;
import com.toridoll.renviza.android.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class WebViewFragment extends BaseFragment implements LocationTracker.LocationCallback {
    public static final int NONE = 0;
    /**
     * Passed to LocationTracker.requestLocation by checkLocationPermission.
     */
    public final ActivityResultLauncher<IntentSenderRequest> activityLauncher;
    /**
     * Null before the first onViewCreated and after onDetach; checkLocationPermission does nothing
     * while it is null.
     */
    public LocationTracker locationHelper;
    /**
     * Launched with the fine location permission when a store search link is tapped and neither
     * location permission is granted.
     */
    public final ActivityResultLauncher<String> permissionLauncher;
    /**
     * Set at the end of onCreateView, and replaced when the view is created again, after the old
     * instance has been destroyed.
     */
    public WebView webView;

    public WebViewFragment() {
        // Both launchers are registered during construction, before the fragment is created, as
        // the activity-result API requires.
        ActivityResultLauncher activityLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new MultiCallback(this, 21));
        Intrinsics.checkNotNullExpressionValue(activityLauncher, "registerForActivityResul\u2026)\n            }\n        }");
        this.activityLauncher = activityLauncher;
        ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MultiCallback(this, 23));
        Intrinsics.checkNotNullExpressionValue(permissionLauncher, "registerForActivityResul\u2026)\n            }\n        }");
        this.permissionLauncher = permissionLauncher;
    }

    public final void checkLocationPermission() {
        LocationTracker locationTracker = this.locationHelper;
        if (locationTracker != null) {
            locationTracker.requestLocation(this.activityLauncher);
        }
    }

    /**
     * Answers geolocation prompts. It returns false when there is no context, the origin is null
     * or the origin has no host. Otherwise it returns true only when the host contains one
     * of the five app host strings.
     */
    boolean isAppOrigin(String origin) {
        Context context = getContext();
        String host = origin != null ? Uri.parse(origin).getHost() : null;
        if (context == null || host == null) {
            return false;
        }
        int[] hostIds = {R.string.host_renviza, R.string.host_renviza_stores, R.string.host_toridoll, R.string.host_self, R.string.host_lp};
        for (int hostId : hostIds) {
            if (StringsKt.contains(host, context.getString(hostId), false)) {
                return true;
            }
        }
        return false;
    }

    public abstract String getTitleText();

    public abstract String getUrl();

    @Override // analytics.LocationTracker.LocationCallback
    public void onLocationAvailabilityChanged(boolean isLocationAvailable) {
    }

    @Override // analytics.LocationTracker.LocationCallback
    public void onLocationChanged(double latitude, double longitude) {
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        WebView webView = this.webView;
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        // After this, the tracker is stopped and dropped, so a later store search link reaches
        // checkLocationPermission with nothing to call.
        super.onDetach();
        LocationTracker locationTracker = this.locationHelper;
        if (locationTracker != null) {
            locationTracker.stopUpdates();
        }
        this.locationHelper = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        WebView webView = this.webView;
        // Throws if no view was ever created, because webView is only assigned in onCreateView.
        Intrinsics.checkNotNull(webView);
        webView.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        WebView webView = this.webView;
        // Throws if no view was ever created, because webView is only assigned in onCreateView.
        Intrinsics.checkNotNull(webView);
        webView.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        requireActivity().setTitle(getTitleText());
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // A view created again replaces the tracker, so the previous one is stopped first.
        if (this.locationHelper != null) {
            this.locationHelper.stopUpdates();
        }
        // The tracker keeps the current activity and uses this fragment as its LocationCallback.
        this.locationHelper = new LocationTracker(activity, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        WebView oldWebView = this.webView;
        // A WebView left from an earlier view is destroyed before the new one takes its place.
        if (oldWebView != null) {
            oldWebView.destroy();
        }
        AbstractWebBinding binding = ViewDataBinding.inflateInternal(inflater, R.layout.fragment_webview, group, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        WebView web = binding.webView;
        Intrinsics.checkNotNullExpressionValue(web, "binding.web");
        // JavaScript and geolocation are switched on for every page this WebView loads, not only
        // for pages on the app hosts.
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setGeolocationEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            // Dials phone links, asks for location on the store search, opens the profile
            // screen from landing page links and sends foreign hosts to an external app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(request, "request");
                // Returning true keeps the WebView from loading the URL, and false lets it load. A
                // null URL, host or context leaves result true, so such a link is neither loaded
                // nor handled.
                Uri url = request.getUrl();
                Context context = view.getContext();
                String host;
                if (url != null) {
                    host = url.getHost();
                } else {
                    host = null;
                }
                String path;
                if (url != null) {
                    path = url.getPath();
                } else {
                    path = null;
                }
                // Example: tapping tel:0312345678 starts a dial intent with that URI and returns
                // true, so the page does not change.
                boolean isTel = Intrinsics.areEqual("tel", url != null ? url.getScheme() : null);
                boolean result = true;
                if (isTel) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.DIAL");
                    intent.setData(url);
                    WebViewFragment.this.startActivity(intent);
                } else if (context != null && host != null) {
                    String storesHost = context.getString(R.string.host_renviza_stores);
                    Intrinsics.checkNotNullExpressionValue(storesHost, "context.getString(R.string.host_renviza_stores)");
                    // Every break out of this block lands on result = false, so the store search
                    // page always loads in the WebView after its location step.
                    checkHosts: {
                        if (StringsKt.contains(host, storesHost, false)) {
                            boolean isSearch;
                            if (path != null) {
                                String searchPath = context.getString(R.string.path_search);
                                Intrinsics.checkNotNullExpressionValue(searchPath, "context.getString(R.string.path_search)");
                                isSearch = StringsKt.contains(path, searchPath, false);
                            } else {
                                isSearch = false;
                            }
                            if (isSearch) {
                                Context coarseCheckContext = WebViewFragment.this.requireContext();
                                Intrinsics.checkNotNullExpressionValue(coarseCheckContext, "requireContext()");
                                // Trace: with coarse and fine both denied, result becomes false,
                                // fine location is requested and the page loads. With coarse
                                // denied but fine granted, or with coarse granted, the tracker is
                                // asked for a location instead.
                                if (ContextCompat.checkSelfPermission(coarseCheckContext, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                                    Context fineCheckContext = WebViewFragment.this.requireContext();
                                    Intrinsics.checkNotNullExpressionValue(fineCheckContext, "requireContext()");
                                    if (ContextCompat.checkSelfPermission(fineCheckContext, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                                        result = false;
                                    }
                                    if (!result) {
                                        WebViewFragment.this.permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION", null);
                                        break checkHosts;
                                    }
                                }
                                WebViewFragment fragment = WebViewFragment.this;
                                fragment.checkLocationPermission();
                                break checkHosts;
                            }
                        }
                        // Reached for store hosts whose path is not the search path, and for every
                        // other host.
                        String lpHost = context.getString(R.string.host_lp);
                        Intrinsics.checkNotNullExpressionValue(lpHost, "context.getString(R.string.host_lp)");
                        if (StringsKt.contains(host, lpHost, false)) {
                            // url cannot be null here because host came from it. Example:
                            // ?transition=profile on a landing page host opens the profile screen,
                            // finishes the hosting activity and returns true; any other value, or
                            // no value, loads the page.
                            String queryParameter = url.getQueryParameter("transition");
                            if (queryParameter != null && queryParameter.equals("profile")) {
                                WebViewFragment.this.startActivity(OtherActivity.FACTORY.createIntent(context, OtherActivity.ScreenType.USER_DATA, null));
                                Activity activity = WebViewFragment.this.getActivity();
                                if (activity != null) {
                                    activity.finish();
                                }
                                return result;
                            }
                        } else {
                            // Reached only when the host does not contain the landing page string.
                            // A host that contains none of the four remaining app host strings
                            // opens outside through a view intent and returns true; a match falls
                            // through and loads in the WebView.
                            String ownHost = context.getString(R.string.host_renviza);
                            Intrinsics.checkNotNullExpressionValue(ownHost, "context.getString(R.string.host_renviza)");
                            if (!StringsKt.contains(host, ownHost, false)) {
                                String storesHost2 = context.getString(R.string.host_renviza_stores);
                                Intrinsics.checkNotNullExpressionValue(storesHost2, "context.getString(R.string.host_renviza_stores)");
                                if (!StringsKt.contains(host, storesHost2, false)) {
                                    String companyHost = context.getString(R.string.host_toridoll);
                                    Intrinsics.checkNotNullExpressionValue(companyHost, "context.getString(R.string.host_toridoll)");
                                    if (!StringsKt.contains(host, companyHost, false)) {
                                        String selfHost = context.getString(R.string.host_self);
                                        Intrinsics.checkNotNullExpressionValue(selfHost, "context.getString(R.string.host_self)");
                                        if (!StringsKt.contains(host, selfHost, false)) {
                                            WebViewFragment.this.startActivity(new Intent("android.intent.action.VIEW", url));
                                            return result;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Store search pages, landing pages without the profile transition and pages
                    // on app hosts all end here and load in the WebView.
                    result = false;
                }
                return result;
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                if (callback != null) {
                    // Allowed only for origins that isAppOrigin accepts. The retain flag is false,
                    // so the answer is not remembered and every prompt is decided again.
                    callback.invoke(origin, isAppOrigin(origin), false);
                }
            }
        });
        // The URL is taken from the subclass on each view creation, so a recreated view loads it
        // from the start instead of restoring earlier history.
        web.loadUrl(getUrl());
        this.webView = web;
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }
}
