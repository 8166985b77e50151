/*
 * Web screen for the terms page. It supplies the title and URL that WebViewFragment reads when it
 * builds the view, and logs its own screen view on every resume.
 */
package app.profile;

import com.toridoll.renviza.android.R;

import analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

public final class TermsFragment extends WebViewFragment {

    @Override
    public String getTitleText() {
        String title = getString(R.string.term_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.term_title)");
        return title;
    }

    @Override
    public String getUrl() {
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        String url = getString(R.string.url_term);
        Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.url_term)");
        // The terms URL resource is passed through appendUserId, so the page that loads is
        // whatever address that method returns.
        return analyticsTracker.appendUserId(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.INSTANCE.logScreenView(getActivity(), TermsFragment.class.getSimpleName());
    }
}
