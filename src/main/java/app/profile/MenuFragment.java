/*
 * Supplies a web-view page address, taken from a string resource and passed through
 * AnalyticsTracker.appendUserId, plus a title, and logs a screen view on each resume.
 */
package app.profile;

import analytics.AnalyticsTracker;
import com.toridoll.renviza.android.R;

public final class MenuFragment extends WebViewFragment {
    @Override
    public String getUrl() {
        return AnalyticsTracker.INSTANCE.appendUserId(getString(R.string.url_menu));
    }

    @Override
    public String getTitleText() {
        return getString(R.string.menu_title);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.INSTANCE.logScreenView(getActivity(), MenuFragment.class.getSimpleName());
    }
}
