/*
 * Supplies six tutorial pages to a ViewPager2: the constructor resolves every title and detail
 * string once from the given Context, and binding sets the image, title and detail for each
 * position. ActionClickListener mode 2 reads tutorialPages.length to find the last page, so this
 * array's size sets both the page count and where skip lands.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractItemBinding;

import com.toridoll.renviza.android.R;

import androidx.appcompat.content.res.AppCompatResources;

import app.model2.Tutorial;

public final class TutorialAdapter extends RecyclerView.Adapter<TutorialAdapter.TutorialHolder>
{
    /**
     * Index equals page position; the page is drawn from the entry at that index.
     */
    public final Tutorial[] tutorialPages;

    public TutorialAdapter(final Context context) {
        // Six slots, filled in page order; the text stays as it was resolved at construction.
        final Tutorial[] tutorialPages = new Tutorial[6];
        tutorialPages[0] = new Tutorial(R.drawable.tutorial_img_01, context.getString(R.string.tutorial_view_one_title), context.getString(R.string.tutorial_view_one_detail));
        tutorialPages[1] = new Tutorial(R.drawable.tutorial_img_02, context.getString(R.string.tutorial_view_two_title), context.getString(R.string.tutorial_view_two_detail));
        tutorialPages[2] = new Tutorial(R.drawable.tutorial_img_03, context.getString(R.string.tutorial_view_three_title), context.getString(R.string.tutorial_view_three_detail));
        tutorialPages[3] = new Tutorial(R.drawable.tutorial_img_04, context.getString(R.string.tutorial_view_four_title), context.getString(R.string.tutorial_view_four_detail));
        tutorialPages[4] = new Tutorial(R.drawable.tutorial_img_05, context.getString(R.string.tutorial_view_five_title), context.getString(R.string.tutorial_view_five_detail));
        tutorialPages[5] = new Tutorial(R.drawable.tutorial_img_06, context.getString(R.string.tutorial_view_six_title), context.getString(R.string.tutorial_view_six_detail));
        this.tutorialPages = tutorialPages;
    }

    @Override
    public void onBindViewHolder(final TutorialHolder tutorialHolder, final int position) {
        final Context context = tutorialHolder.itemView.getContext();
        final AbstractItemBinding binding = tutorialHolder.binding;
        final Tutorial tutorial = this.tutorialPages[position];
        final AppCompatImageView imageView = binding.imageView;
        final int drawable = tutorial.image;
        // AppCompatResources loads the drawable, vector images included, on the API levels
        // AppCompat supports.
        imageView.setImageDrawable(AppCompatResources.getDrawable(context, drawable));
        binding.titleView.setText(tutorial.title);
        final TextView detailView = binding.detailView;
        // The fourth page shows parts of its detail text in bold
        if (position == 3) {
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tutorial.detail);
            // End offsets are exclusive, so characters 5 to 15 and 18 to 27 turn bold; that detail
            // string must be at least 28 characters long, or setSpan throws.
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 5, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 18, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            detailView.setText(spannableStringBuilder);
        } else {
            // The other five pages show their detail text unstyled.
            detailView.setText(tutorial.detail);
        }
    }

    @Override
    public TutorialHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToParent is false because the pager's RecyclerView adds each page view itself.
        final AbstractItemBinding binding = DataBindingUtil.inflate(from, R.layout.item_tutorial_view_pager, viewGroup, false);
        return new TutorialHolder(binding);
    }

    @Override
    public int getItemCount() {
        // The array is never resized, so the count is always 6.
        return this.tutorialPages.length;
    }

    public static final class TutorialHolder extends RecyclerView.ViewHolder
    {
        public final AbstractItemBinding binding;

        public TutorialHolder(final AbstractItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
