/*
 * Opens the store page for the running app when the rating dialog's button is pressed. It builds a
 * VIEW intent from a string resource formatted with the package name and starts it from the dialog
 * fragment.
 */
package app.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.toridoll.renviza.android.R;

public final class MarketLinkClickListener implements DialogInterface.OnClickListener {
    public final RateAppDialog fragment;
    public final Context context;

    public MarketLinkClickListener(RateAppDialog rateAppDialog, Context context) {
        this.fragment = rateAppDialog;
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        RateAppDialog fragment = this.fragment;
        Context context = this.context;
        Intent intent = new Intent("android.intent.action.VIEW");
        // The resource is a format string whose argument is the package name taken from the stored
        // context.
        intent.setData(Uri.parse(fragment.getString(R.string.market, context.getPackageName())));
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // No app opens market links: the dialog closes and nothing is opened.
        }
    }
}
