/*
 * Supplies the privacy policy page to WebViewFragment. It provides the URL resource passed through
 * appendUserId and a fixed title resource, and it records a screen-view event under this class's
 * simple name on each resume.
 */
package app.profile;

import com.toridoll.renviza.android.R;

import analytics.AnalyticsTracker;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyFragment extends WebViewFragment {

    @Override
    public String getUrl() {
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        String url = getString(R.string.url_privacy_policy);
        Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.url_privacy_policy)");
        return analyticsTracker.appendUserId(url);
    }

    @Override
    public String getTitleText() {
        String title = getString(R.string.privacy_policy_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.privacy_policy_title)");
        return title;
    }


    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.INSTANCE.logScreenView(getActivity(), PrivacyPolicyFragment.class.getSimpleName());
    }
}
