/*
 * WebViewFragment setup for shop search: it supplies the title and the shop top page URL, passed
 * through AnalyticsTracker.appendUserId, and logs a screen view on each resume.
 */
package app.profile;

import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsTracker;
import com.toridoll.renviza.android.R;

import org.jetbrains.annotations.NotNull;

public final class ShopSearchFragment extends WebViewFragment {

    @NotNull
    @Override
    public String getTitleText() {
        return getString(R.string.search_shop_title);
    }

    @NotNull
    @Override
    public String getUrl() {
        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        String url = getString(R.string.url_shop_top);
        // The URL is rebuilt from the string resource on each call, so appendUserId sees the
        // tracker's state at that moment.
        return tracker.appendUserId(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        String screenName = ShopSearchFragment.class.getSimpleName();
        AnalyticsTracker.INSTANCE.logScreenView(activity, screenName);
    }
}
