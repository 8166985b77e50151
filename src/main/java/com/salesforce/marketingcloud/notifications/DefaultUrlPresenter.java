/*
 * Shows the URL carried by a notification message in a WebView that fills the screen, and titles
 * the activity from the loaded page. onCreate parses the launching intent into a
 * NotificationMessage, and only when it has a URL is a JavaScript-enabled WebView added to a
 * centered vertical layout. When a page finishes loading, an empty page title is replaced by the
 * intent extra named by the message's title key, or else by an empty string. Each lifecycle method
 * here records its time with Firebase AppStartTrace before calling the framework.
 */
package com.salesforce.marketingcloud.notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.google.firebase.perf.metrics.AppStartTrace;

/**
 * Default activity that will show the url of a notification message in a {@link WebView}.
 */
public final class DefaultUrlPresenter extends Activity {

    /**
     * Package-visible so tests can reach it; it stays null when the intent yields no message or no
     * URL.
     */
    @VisibleForTesting
    WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.salesforce.marketingcloud.notifications.DefaultUrlPresenter");
        super.onCreate(savedInstanceState);
        setTitle("Loading...");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                             LinearLayout.LayoutParams.MATCH_PARENT));
        layout.setGravity(Gravity.CENTER);

        final NotificationMessage message = NotificationMessageParser.parse(getIntent());
        // Without a message or URL, the activity shows only the empty layout and keeps the loading
        // title.
        if (message != null && message.url() != null) {
            webView = new WebView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                                   LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.weight = .9f;
            webView.setLayoutParams(layoutParams);
            webView.loadUrl(message.url());
            webView.getSettings().setJavaScriptEnabled(true);
            layout.addView(webView);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    String title = view.getTitle();
                    // The fallback order is page title, then the intent extra under titleKey, then
                    // an empty string, so setTitle never receives null.
                    if (TextUtils.isEmpty(title)) {
                        title = "";
                        final Intent intent = getIntent();
                        if (intent != null) {
                            final Bundle data = intent.getExtras();
                            if (data != null) {
                                // message is final so that the anonymous client can still read its
                                // title key after onCreate returns.
                                title = data.getString(message.titleKey());
                                title = title == null ? "" : title;
                            }
                        }
                    }
                    setTitle(title);
                }
            });
        }
        // Set last, after the optional WebView has been added, so the layout that is shown
        // includes it.
        setContentView(layout);
    }

    @Override
    protected final void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.salesforce.marketingcloud.notifications.DefaultUrlPresenter");
        super.onResume();
    }

    @Override
    protected final void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.salesforce.marketingcloud.notifications.DefaultUrlPresenter");
        super.onStart();
    }
}
