/*
 * Backs a RecyclerView with one image row per banner: each row inflates the banner layout, loads
 * the banner's image URL into its root ImageView, and then passes that view, with the banner's id,
 * detail URL and transition, to the optional listener.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import com.toridoll.renviza.android.R;

import app.binding.RatioImageBindingBase;

import java.util.List;

import app.model.Banner;

import util.ImageBindingAdapter;

/**
 * Shows each Banner as one ImageView row. The list is kept by reference, so changes to it appear
 * only after the adapter is notified.
 */
public final class BannerListAdapter extends RecyclerView.Adapter<BannerListAdapter.BannerViewHolder> {

    public final List<Banner> items;
    /**
     * Called from onBindViewHolder on every bind, including rebinds of recycled rows, rather than
     * on a click. Rows bound before this is set never receive it, so assign it before the list is
     * attached.
     */
    public Function4<? super View, ? super Integer, ? super String, ? super String, Unit> itemClickListener;

    public BannerListAdapter(List<Banner> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BannerViewHolder(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.item_banner, parent, false, null
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        Banner banner = items.get(position);

        // The root of item_banner must be an ImageView, or this cast throws ClassCastException.
        ImageView view = (ImageView) holder.binding.getRoot();
        ImageBindingAdapter.setImageUrl(view, banner.getImageUrl());

        if (itemClickListener != null) {
            itemClickListener.invoke(view, banner.getId(), banner.getDetailUrl(), banner.getTransition());
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so its size must match what the adapter was last
        // notified about.
        return items.size();
    }

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {

        public final RatioImageBindingBase binding;

        public BannerViewHolder(RatioImageBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
