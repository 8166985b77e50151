/*
 * Handles clicks by kind; each branch builds an OtherActivity intent through
 * OtherActivity.FACTORY, starts it, and then records an analytics event. Which constructor a
 * caller reaches decides which argument is stored as context and which as item.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renviza.model.api.model.Coupon;
import com.renviza.ui.activity.OtherActivity;

import app.profile.HomeFragment2;

import java.util.Objects;


/**
 * Click handler selected by kind: 0 uses a coupon, 1 opens the device-transfer intro. Banner
 * clicks are handled by the banner library itself.
 */
public final class ItemClickListener implements View.OnClickListener
{
    public final int kind;
    public final Object context;
    public final Object item;

    /**
     * Overload resolution picks this more specific constructor when the second argument is a
     * Context. The first argument is then stored as item, which is how kind 1 gets its
     * HomeFragment2.
     */
    public ItemClickListener(final Object item, final Context context, final int kind) {
        this.kind = kind;
        this.item = item;
        this.context = context;
    }

    /**
     * Reached when the second argument is not a Context, as with CouponAdapter's (context, coupon,
     * 0).
     */
    public ItemClickListener(final Object context, final Object item, final int kind) {
        this.kind = kind;
        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        // Any kind other than 0 or 1 ignores the click.
        switch (this.kind) {
            case 1: {
                final HomeFragment2 homeFragment2 = (HomeFragment2) this.item;
                final Context context = (Context) this.context;
                // The fragment starts the transfer confirmation screen with a null extra, and a
                // "clear" tutorial event is logged afterwards.
                homeFragment2.startActivity(OtherActivity.FACTORY.createIntent(context, OtherActivity.ScreenType.CONFIRMARTION_TRANSFER, null));
                AnalyticsTracker.INSTANCE.logTutorial("clear");
                return;
            }
            case 0: {
                final Context context = (Context) this.context;
                final Coupon coupon = (Coupon) this.item;
                final OtherActivity.IntentFactory factory = OtherActivity.FACTORY;
                context.startActivity(factory.createIntent(context, OtherActivity.ScreenType.SHOW_QR, coupon));
                // The coupon id becomes a string, sent under the "useCoupon" key of a "useCoupon"
                // event.
                final String value = String.valueOf(coupon.getId());
                final FirebaseAnalytics analytics = AnalyticsTracker.firebaseAnalytics;
                final Bundle params = new Bundle();
                params.putString("useCoupon", value);
                analytics.logEvent("useCoupon", params);
                return;
            }
        }
    }
}
