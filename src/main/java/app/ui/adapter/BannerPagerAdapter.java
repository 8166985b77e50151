/*
 * Supplies pages to the banner library's carousel: the list is passed to BannerAdapter, which
 * drives paging and calls onCreateHolder and onBindView, and is also kept in the public items
 * field. Each page loads its banner image and passes the view and banner details to the optional
 * listener, in the same way BannerListAdapter does for its rows.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import com.toridoll.renviza.android.R;
import com.youth.banner.adapter.BannerAdapter;

import app.binding.RatioImageBindingBase;

import java.util.List;

import app.model.Banner;

import util.ImageBindingAdapter;

public final class BannerPagerAdapter extends BannerAdapter<Banner, BannerPagerAdapter.BannerPagerViewHolder> {

    public final List<Banner> items;
    /**
     * Invoked on every bind of a page with the page's ImageView, id, detail URL and transition.
     * While it is null, pages only show their images.
     */
    public Function4<? super View, ? super Integer, ? super String, ? super String, Unit> itemClickListener;

    public BannerPagerAdapter(List<Banner> items) {
        super(items);
        this.items = items;
    }

    @Override
    public void onBindView(BannerPagerViewHolder holder, Banner data, int position, int size) {
        // A null holder or a null banner skips the page entirely, leaving whatever a recycled
        // holder last showed.
        if (holder != null && data != null) {

            ImageView view = (ImageView) holder.binding.getRoot();
            ImageBindingAdapter.setImageUrl(view, data.getImageUrl());

            if (itemClickListener != null) {
                itemClickListener.invoke(view, data.getId(), data.getDetailUrl(), data.getTransition());
            }
        }
    }

    @Override
    public BannerPagerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerPagerViewHolder(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent != null ? parent.getContext() : null),
                        R.layout.item_banner, parent, false, null
                )
        );
    }

    public static final class BannerPagerViewHolder extends RecyclerView.ViewHolder {

        public final RatioImageBindingBase binding;

        public BannerPagerViewHolder(RatioImageBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
