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
import androidx.lifecycle.q_2;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renviza.model.api.model.Coupon;
import com.renviza.ui.activity.OtherActivity;
import com.youth.banner.adapter.BannerAdapter;

import detail.CouponDetail;
import detail.PaymentDetail;

import app.profile.HomeFragment2;

import java.util.Objects;

import payment.PaymentMethod;

import paymentinfo.PaymentInfo;
import paymentinfo.PaymentInfoStore;

/**
 * Click handler selected by kind. Kinds 0 to 3 have their own branches; every other kind is
 * handled as a banner click.
 */
public final class ItemClickListener implements View.OnClickListener
{
    public final int kind;
    public final Object context;
    public final Object item;

    public ItemClickListener(final Object item, final Context context, final int kind) {
        this.kind = kind;
        this.item = item;
        this.context = context;
    }

    /**
     * The first argument is stored as context and the second as item. CouponAdapter calls this as
     * (context, coupon), which matches that order.
     */
    public ItemClickListener(final Object item, final Object context, final int kind) {
        this.kind = kind;
        this.context = item;
        this.item = context;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                // Expects a BannerAdapter in context and a ViewHolder in item.
                BannerAdapter.a((BannerAdapter) this.context, (RecyclerView.ViewHolder) this.item, view);
                return;
            }
            case 3: {
                final PaymentDetail paymentDetail = (PaymentDetail) this.item;
                final Context context = (Context) this.context;
                final PaymentMethod paymentMethod = paymentDetail.paymentMethod;
                final PaymentInfoStore store = paymentDetail.paymentInfoStore;
                try {
                    Objects.requireNonNull(paymentMethod);
                    final PaymentInfo info = store.getPaymentInfo();
                    // A missing payment info gives a null message, which leads to the URL branch.
                    final String message = info != null ? info.messageHtml : null;
                    // A message is shown in a dialog, otherwise the URL is opened
                    if (message != null && message.length() > 0) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        final PaymentInfo current = store.getPaymentInfo();
                        final Spanned spanned = Html.fromHtml(current != null ? current.messageHtml : null);
                        builder.setMessage(spanned);
                        builder.create().show();
                    }
                    else {
                        final PaymentInfo current = store.getPaymentInfo();
                        // With no payment info, Uri.parse gets null. Any exception in this case,
                        // including a missing activity for the URL, is caught and the click then
                        // has no visible effect.
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(current != null ? current.url : null)));
                    }
                }
                catch (Exception ex) {}
                return;
            }
            case 2: {
                final CouponDetail couponDetail = (CouponDetail) this.item;
                final Context context = (Context) this.context;
                // A null or empty notice shows no dialog at all.
                if (!TextUtils.isEmpty(couponDetail.item.noticeHtml)) {
                    try {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        final Spanned spanned = Html.fromHtml(couponDetail.item.noticeHtml);
                        builder.setMessage(spanned);
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        // Make links in the message clickable
                        final TextView textView = (TextView) dialog.findViewById(android.R.id.message);
                        if (textView != null) {
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    }
                    catch (Exception ex2) {}
                }
                return;
            }
            case 1: {
                final HomeFragment2 homeFragment2 = (HomeFragment2) this.item;
                final Context context = (Context) this.context;
                homeFragment2.startActivity(OtherActivity.IntentFactory.createIntent(context, OtherActivity.ScreenType.CONFIRMARTION_TRANSFER, null));
                AnalyticsTracker.INSTANCE.logTutorial("clear");
                return;
            }
            case 0: {
                final Context context = (Context) this.context;
                final Coupon coupon = (Coupon) this.item;
                final OtherActivity.IntentFactory factory = OtherActivity.IntentFactory;
                context.startActivity(factory.createIntent(context, OtherActivity.ScreenType.SHOW_QR, coupon));
                final String value = String.valueOf(coupon.getId());
                final FirebaseAnalytics analytics = AnalyticsTracker.firebaseAnalytics;
                // The event parameters hold the coupon id under the key "useCoupon".
                final q_2 params = new q_2(15);
                params.h("useCoupon", value);
                analytics.logEvent("useCoupon", (Bundle) params.e);
                return;
            }
        }
    }
}
