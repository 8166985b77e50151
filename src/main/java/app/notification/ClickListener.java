/*
 * One click handler serves two cases, chosen by which constructor built it. Kind 0, from the
 * notification screen, restarts the app at the splash screen with a transition name and logs the
 * notification's id. Kind 1, from the home fragment, opens a URL in an external browser or in the
 * app's web view screen, then runs an optional callback. The four shared fields hold different
 * types per kind, and onClick casts them back by kind.
 */
package app.notification;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import analytics.AnalyticsTracker;

import app.model.NotificationData;

import app.model2.WebViewParameter;

import app.profile.HomeFragment;

import com.renviza.ui.activity.OtherActivity;
import com.renviza.ui.activity.SplashActivity;
import com.toridoll.renviza.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 from the notification constructor, 1 from the home-fragment
     * constructor; any value other than 0 takes the fragment branch.
     */
    public final int kind;
    /**
     * These fields are typed Object so both kinds can share them; the casts in onClick must match
     * what the constructor for that kind stored.
     */
    public final Object target;
    public final Object data;
    public final String transition;
    public final Object extra;

    public ClickListener(NotificationActivity activity, Context context, String transition, NotificationData notificationData) {
        this.kind = 0;
        this.target = activity;
        this.data = context;
        this.transition = transition;
        this.extra = notificationData;
    }

    public ClickListener(String transition, HomeFragment homeFragment, String passMainUrl, Function0<Unit> onComplete) {
        this.kind = 1;
        this.transition = transition;
        this.target = homeFragment;
        this.data = passMainUrl;
        this.extra = onComplete;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NotificationActivity activity = (NotificationActivity) this.target;
                Context sourceContext = (Context) this.data;
                String targetTransition = this.transition;
                NotificationData notification = (NotificationData) this.extra;
                Intrinsics.checkNotNullParameter(activity, "");
                Intrinsics.checkNotNullParameter(sourceContext, "$context");
                Intrinsics.checkNotNullParameter(notification, "$notification");
                Intent intent = new Intent(sourceContext, SplashActivity.class);
                // Starts the splash screen in a fresh task and clears the existing one, so back
                // navigation cannot return to the notification screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("transition", targetTransition);
                activity.startActivity(intent);
                // Logging only happens when the notification has an id; with a null id the app
                // still restarts, but nothing is logged.
                String id = notification.getId();
                if (id != null) {
                    AnalyticsTracker.INSTANCE.logPushNotification(id);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this.transition, "$transition");
                Intrinsics.checkNotNullParameter((HomeFragment) this.target, "");
                Intrinsics.checkNotNullParameter((String) this.data, "");
                if (Intrinsics.areEqual(this.transition, "browser")) {
                    // The tracker appends the user id to the URL before parsing. If no app can
                    // handle the VIEW intent, a centered long toast is shown instead.
                    try {
                        ((HomeFragment) this.target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AnalyticsTracker.INSTANCE.appendUserId((String) this.data))));
                    } catch (ActivityNotFoundException notFound) {
                        Toast toast = Toast.makeText(((HomeFragment) this.target).getContext(), ((HomeFragment) this.target).getString(R.string.error_activity_not_found), Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } else if (Intrinsics.areEqual(this.transition, "")) {
                    // An empty transition opens the URL in the in-app web view. If getContext
                    // returns null, nothing opens. Any transition other than "browser" or empty
                    // opens nothing.
                    Context context = ((HomeFragment) this.target).getContext();
                    if (context != null) {
                        ((HomeFragment) this.target).startActivity(OtherActivity.FACTORY.createIntent(context, OtherActivity.ScreenType.ANY_WEB_VIEW, new WebViewParameter((String) this.data)));
                    }
                }
                // Runs after every fragment branch, even when nothing opened or the browser was
                // missing; a null callback is skipped.
                Function0<Unit> onComplete = (Function0<Unit>) this.extra;
                if (onComplete != null) {
                    onComplete.invoke();
                    return;
                }
                return;
        }
    }
}
