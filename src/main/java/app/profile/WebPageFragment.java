/*
 * Shows a web page whose URL comes from a WebViewParameter argument, passed through appendUserId,
 * with an empty title.
 */
package app.profile;

import android.os.Bundle;

import analytics.AnalyticsTracker;
import app.model2.WebViewParameter;

public final class WebPageFragment extends WebViewFragment {

    @Override
    public String getUrl() {
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        Bundle arguments = getArguments();
        WebViewParameter parameter;
        String url;
        // A missing arguments bundle, parameter or URL each give "", so appendUserId always
        // receives a non-null string.
        if (arguments == null || (parameter = (WebViewParameter) arguments.getParcelable("parameter_key")) == null
                || (url = parameter.url) == null) {
            url = "";
        }
        return analyticsTracker.appendUserId(url);
    }

    @Override
    public String getTitleText() {
        return "";
    }
}
