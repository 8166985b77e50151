/*
 * Lays out a stamp card screen as a list: position 0 shows the exchangeable coupon with its
 * notice, and each later position shows one card of stamp slots. The card count is fixed in the
 * constructor from the collected stamps and the per-card resource value. Each bind paints every
 * slot as stamped or unstamped using the shared context's resources.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.toridoll.renviza.android.R;

import app.binding.CouponDetailBinding;
import app.binding.IconListBinding;

import java.util.List;

import app.model.ExchangeableCouponSummary;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.collections.CollectionsKt;

public final class StampCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * cardCount is derived from this only in the constructor, so changing it later needs cardCount
     * set to match and the adapter notified.
     */
    public int stampsCollected;
    public final ExchangeableCouponSummary coupon;
    public final String notice;
    public final int stampsPerCard;

    public int cardCount;

    private static final int VIEW_STAMP = 0;
    private static final int VIEW_COUPON = 1;

    public StampCardAdapter(Context context,
                            int stampsCollected,
                            ExchangeableCouponSummary exchangeableCoupon,
                            String exchangeNotice) {

        this.context = context;
        this.stampsCollected = stampsCollected;
        this.coupon = exchangeableCoupon;
        this.notice = exchangeNotice;
        // Must be between 1 and 10: zero makes the division below throw ArithmeticException, and
        // any value above 10 overruns the ten slot views each card holds.
        this.stampsPerCard = context.getResources().getInteger(R.integer.stamp_per_card);
        // One card per full set plus one. For example, 23 stamps at 10 per card gives 3 cards, and
        // an exact 20 also gives 3, one of them empty.
        this.cardCount = stampsCollected / stampsPerCard + 1;
    }

    @Override
    public int getItemCount() {
        // The extra item is the coupon row at position 0, so 3 cards make 4 items.
        return cardCount + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_COUPON : VIEW_STAMP;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case VIEW_COUPON:
                return new CouponViewHolder(
                        DataBindingUtil.inflate(
                                LayoutInflater.from(parent.getContext()), R.layout.item_coupon_detail, parent, false, null
                        )
                );
            case VIEW_STAMP:
                return new StampViewHolder(
                        DataBindingUtil.inflate(
                                LayoutInflater.from(parent.getContext()), R.layout.item_stamp, parent, false, null
                        )
                );
        }

        // Only the two types from getItemViewType are expected; anything else is rejected here.
        throw new IllegalStateException(String.valueOf(viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case VIEW_COUPON:
                ((CouponViewHolder) holder).binding.setCoupon(coupon);
                ((CouponViewHolder) holder).binding.setTitle(notice);
                return;
            case VIEW_STAMP:
                // Position 1 is the only partial card and takes the remainder; later positions are
                // full. With 23 stamps and 10 per card, position 1 shows 3 stamps and positions 2
                // and 3 show 10 each.
                int stamps = position > 1 ? stampsPerCard : stampsCollected % stampsPerCard;
                StampViewHolder stampHolder = ((StampViewHolder) holder);

                // 押された判子を表示
                for (int i = 0; i < stamps; i++) {
                    stampHolder.stamps.get(i).setImageDrawable(
                            context.getResources().getDrawable(R.drawable.stamp_img_pressedstamp, null)
                    );
                    // A recycled holder may still show a slot number here.
                    stampHolder.stampTexts.get(i).setText("");
                }

                // 未押印の画像をセット
                for (int i = stampsPerCard - 1; i >= stamps; i--) {
                    stampHolder.stamps.get(i).setImageDrawable(
                            AppCompatResources.getDrawable(context, R.drawable.stamp_background_circle)
                    );
                }

                // 未押印の番号をセット
                for (int i = stampsPerCard - 1; i >= stamps; i--) {
                    AppCompatTextView text = stampHolder.stampTexts.get(i);

                    int num = i + 1;
                    // The final slot shows a text resource instead of its number. With 3 stamps
                    // and 10 per card, slots 4 to 9 show their numbers and slot 10 shows that
                    // text.
                    if (num == stampsPerCard) {
                        text.setText(
                                context.getString(R.string.stamp_card_background_circle_stamp_get)
                        );
                    } else {
                        text.setText(String.valueOf(num));
                    }
                }
                return;
            default:
                return;
        }
    }

    public static final class CouponViewHolder extends RecyclerView.ViewHolder {

        public final CouponDetailBinding binding;

        public CouponViewHolder(CouponDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class StampViewHolder extends RecyclerView.ViewHolder {

        /**
         * Index i holds the view for slot i + 1. stamps and stampTexts must line up by index and
         * hold at least stampsPerCard entries.
         */
        public final List<AppCompatImageView> stamps;
        public final List<AppCompatTextView> stampTexts;

        public StampViewHolder(IconListBinding binding) {
            this(binding,
                    CollectionsKt.listOf(new AppCompatImageView[]{
                            binding.stamp1, binding.stamp2, binding.stamp3, binding.stamp4, binding.stamp5,
                            binding.stamp6, binding.stamp7, binding.stamp8, binding.stamp9, binding.stamp10
                    }),
                    CollectionsKt.listOf(new AppCompatTextView[]{
                            binding.stamp1Text, binding.stamp2Text, binding.stamp3Text, binding.stamp4Text, binding.stamp5Text,
                            binding.stamp6Text, binding.stamp7Text, binding.stamp8Text, binding.stamp9Text, binding.stamp10Text
                    })
            );
        }

        public StampViewHolder(IconListBinding binding,
                               List<AppCompatImageView> stamps,
                               List<AppCompatTextView> stampTexts) {
            super(binding.getRoot());
            this.stamps = stamps;
            this.stampTexts = stampTexts;
        }
    }
}
