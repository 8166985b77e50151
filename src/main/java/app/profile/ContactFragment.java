/*
 * Supplies the contact web page to WebViewFragment. The address is the contact URL resource plus a
 * fragment part holding an optional code argument, passed through appendUserId.
 */
package app.profile;

import android.os.Bundle;

import com.toridoll.renviza.android.R;

import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsTracker;

public final class ContactFragment extends WebViewFragment {

    @Override
    public String getUrl() {
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        // 問い合わせ先
        String url = getString(R.string.url_contact);
        Bundle arguments = getArguments();
        String code;
        // A missing arguments bundle or a missing code_key entry both fall back to "", so the URL
        // still ends in "#". With code "A1" it becomes the contact URL + "#A1".
        if (arguments == null || (code = arguments.getString("code_key")) == null) {
            code = "";
        }
        return analyticsTracker.appendUserId(url + "#" + code);
    }

    @Override
    public String getTitleText() {
        String title = getString(R.string.contact_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.contact_title)");
        return title;
    }


    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.INSTANCE.logScreenView(getActivity(), ContactFragment.class.getSimpleName());
    }
}
