/*
 * Shows a fixed list of payment apps in a RecyclerView, one text row per app. Each row is wired to
 * ActionClickListener mode 0, which tries the app's deep link and falls back to its store page.
 * Every CashAppInfo holds three string resource ids: the display name, the deep link and the
 * market URL.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextViewBindingBase;

import com.toridoll.renviza.android.R;

import app.model2.CashAppInfo;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CashAppAdapter extends RecyclerView.Adapter<CashAppAdapter.CashAppHolder>
{
    /**
     * Six entries are set in the constructor; their order is the display order, and the list size
     * is the item count.
     */
    public final List<CashAppInfo> cashApps;

    public CashAppAdapter() {
        this.cashApps = CollectionsKt.listOf(new CashAppInfo[] { new CashAppInfo(R.string.show_qr_bottom_sheet_paypay, R.string.deeplink_payment_paypay, R.string.market_payment_paypay), new CashAppInfo(R.string.show_qr_bottom_sheet_dpay, R.string.deeplink_payment_dpay, R.string.market_payment_dpay), new CashAppInfo(R.string.show_qr_bottom_sheet_linepay, R.string.deeplink_payment_linepay, R.string.market_payment_linepay), new CashAppInfo(R.string.show_qr_bottom_sheet_aupay, R.string.deeplink_payment_aupay, R.string.market_payment_aupay), new CashAppInfo(R.string.show_qr_bottom_sheet_merupay, R.string.deeplink_payment_merupay, R.string.market_payment_merupay), new CashAppInfo(R.string.show_qr_bottom_sheet_famipay, R.string.deeplink_payment_famipay, R.string.market_payment_famipay) });
    }

    @Override
    public void onBindViewHolder(final CashAppHolder cashAppHolder, int position) {
        final CashAppInfo cashAppInfo = this.cashApps.get(position);
        final Context context = cashAppHolder.itemView.getContext();
        final TextViewBindingBase binding = cashAppHolder.binding;
        // getText keeps any styling in the name resource, where getString would drop it.
        binding.textView.setText(context.getText(cashAppInfo.nameRes));
        // A new listener is made on each bind, so a recycled row always opens the app it now
        // shows.
        binding.textView.setOnClickListener(new ActionClickListener(context, cashAppInfo, 0));
    }

    @Override
    public CashAppHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToParent is false because RecyclerView adds the row view itself.
        final TextViewBindingBase textViewBindingBase = DataBindingUtil.inflate(from, R.layout.item_cash_app, viewGroup, false);
        return new CashAppHolder(textViewBindingBase);
    }

    @Override
    public int getItemCount() {
        return this.cashApps.size();
    }

    public static final class CashAppHolder extends RecyclerView.ViewHolder
    {
        public final TextViewBindingBase binding;

        public CashAppHolder(final TextViewBindingBase binding) {
            // The binding's root view becomes itemView, which onBindViewHolder uses to get a
            // Context.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
