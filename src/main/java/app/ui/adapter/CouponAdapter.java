/*
 * Shows coupons in a RecyclerView; each row binds its Coupon through data binding, and its use
 * button gets a hand-built label. The label is a bold, enlarged use string followed on a new line
 * by the expiry text, which is made by parsing the coupon's expireAt timestamp and reformatting it
 * as a date pattern. A click on the button opens the QR screen through ItemClickListener kind 0.
 * coupons is a public, non-final field that getItemCount and onBindViewHolder read each time they
 * run.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CouponItemBindingBase;

import com.renviza.model.api.model.Coupon;
import com.toridoll.renviza.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponHolder>
{
    public List<? extends Coupon> coupons;

    /**
     * Bit 0 set means the list argument is ignored: mask 1 gives an empty list, and mask 0 keeps
     * the given list as it is.
     */
    public CouponAdapter(final List list, final int mask) {
        List<? extends Coupon> initial;
        // Bit 0 of the mask selects the default, empty list
        if ((mask & 1) != 0) {
            initial = java.util.Collections.emptyList();
        } else {
            initial = list;
        }
        this.coupons = initial;
    }

    @Override
    public void onBindViewHolder(final CouponHolder couponHolder, final int position) {
        try {
            final CouponItemBindingBase binding = couponHolder.binding;
            final Coupon coupon = this.coupons.get(position);
            final Context context = binding.getRoot().getContext();
            binding.setCoupon(coupon);
            // Runs pending binding updates now rather than at the next frame, before the button
            // text is set by hand below.
            binding.executePendingBindings();
            final Button useButton = binding.useButton;
            final String useText = context.getString(R.string.coupon_list_text_use);
            final String expireAt = coupon.getExpireAt();
            String expireDate;
            // A null or empty expireAt gives an empty date, so the expiry line still appears with
            // no date in it.
            if (expireAt != null && expireAt.length() != 0) {
                final Locale locale = Locale.getDefault();
                // The pattern needs an offset such as +0900 for Z. A ParseException is checked and
                // leaves through sneakyThrow, and the default locale is used for both parsing and
                // formatting.
                final Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", locale).parse(expireAt);
                if (date != null) {
                    expireDate = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5", locale).format(date);
                } else {
                    expireDate = null;
                }
                // Any date that does not parse or format becomes an empty string rather than null
                // in the expiry text.
                if (expireDate == null) {
                    expireDate = "";
                }
            } else {
                expireDate = "";
            }
            // The formatted date is the sole argument of coupon_list_text_expire.
            final String expireText = context.getString(R.string.coupon_list_text_expire, new Object[] { expireDate });
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // The spans are set before the line break and expiry are appended, so they cover only
            // the label.
            final StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableStringBuilder.append(useText);
            // Both spans cover 0 up to the label length; for a two-character label that is 0 to 2.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended at the end outside them.
            spannableStringBuilder.setSpan(styleSpan, 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 1.3f draws the label at 130 percent of the button's text size.
            spannableStringBuilder.setSpan(new RelativeSizeSpan(1.3f), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(System.lineSeparator());
            spannableStringBuilder.append(expireText);
            useButton.setText(spannableStringBuilder);
            // A Context and a Coupon match only the (Object, Object, int) constructor, so the
            // context is stored as context and the coupon as item.
            binding.useButton.setOnClickListener(new ItemClickListener(context, coupon, 0));
        } catch (Throwable throwable) {
            // Checked exceptions from the date parsing leave unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public CouponHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        final CouponItemBindingBase binding = DataBindingUtil.inflate(from, R.layout.item_coupon, viewGroup, false);
        // Elevation is set once, when the holder is created, and recycling keeps it.
        final float dimension = viewGroup.getContext().getResources().getDimension(R.dimen.button_elevation);
        binding.useButton.setElevation(dimension);
        return new CouponHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.coupons.size();
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class CouponHolder extends RecyclerView.ViewHolder
    {
        public final CouponItemBindingBase binding;

        public CouponHolder(final CouponItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
