package app.profile;

import com.toridoll.renviza.android.R;

import analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Terms page shown in the shared web view. Its title and URL come from string resources.
 */
public final class TermsFragment extends WebViewFragment {

    @Override
    public String getTitleText() {
        String string = getString(R.string.term_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.term_title)");
        return string;
    }

    @Override
    public String getUrl() {
        // WebViewFragment loads this URL on every view creation, after it has passed through
        // appendUserId.
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        String string = getString(R.string.url_term);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.url_term)");
        return analyticsTracker.appendUserId(string);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.INSTANCE.logScreenView(getActivity(), TermsFragment.class.getSimpleName());
    }
}
