package app.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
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

/**
 * A fixed set of six tutorial pages, each with an image, a title and a detail text.
 */
public final class TutorialAdapter extends RecyclerView.Adapter<TutorialAdapter.TutorialHolder>
{
    public final Tutorial[] tutorialPages;

    public TutorialAdapter(final Context context) {
        // The array length drives both getItemCount and the skip target in ActionClickListener,
        // which jumps to length - 1.
        final Tutorial[] tutorialPages = new Tutorial[6];
        final String string = context.getString(R.string.tutorial_view_one_title);
        final String string2 = context.getString(R.string.tutorial_view_one_detail);
        tutorialPages[0] = new Tutorial(R.drawable.tutorial_img_01, string, string2);
        final String string3 = context.getString(R.string.tutorial_view_two_title);
        final String string4 = context.getString(R.string.tutorial_view_two_detail);
        tutorialPages[1] = new Tutorial(R.drawable.tutorial_img_02, string3, string4);
        final String string5 = context.getString(R.string.tutorial_view_three_title);
        final String string6 = context.getString(R.string.tutorial_view_three_detail);
        tutorialPages[2] = new Tutorial(R.drawable.tutorial_img_03, string5, string6);
        final String string7 = context.getString(R.string.tutorial_view_four_title);
        final String string8 = context.getString(R.string.tutorial_view_four_detail);
        tutorialPages[3] = new Tutorial(R.drawable.tutorial_img_04, string7, string8);
        final String string9 = context.getString(R.string.tutorial_view_five_title);
        final String string10 = context.getString(R.string.tutorial_view_five_detail);
        tutorialPages[4] = new Tutorial(R.drawable.tutorial_img_05, string9, string10);
        final String string11 = context.getString(R.string.tutorial_view_six_title);
        final String string12 = context.getString(R.string.tutorial_view_six_detail);
        tutorialPages[5] = new Tutorial(R.drawable.tutorial_img_06, string11, string12);
        this.tutorialPages = tutorialPages;
    }

    @Override
    public void onBindViewHolder(final TutorialHolder tutorialHolder, final int n) {
        final Context context = tutorialHolder.itemView.getContext();
        final AbstractItemBinding binding = tutorialHolder.binding;
        final Tutorial tutorial = this.tutorialPages[n];
        final AppCompatImageView imageView = binding.imageView;
        final int drawable = tutorial.image;
        imageView.setImageDrawable(AppCompatResources.getDrawable(context, drawable));
        binding.titleView.setText(tutorial.title);
        final TextView detailView = binding.detailView;
        // The fourth page shows parts of its detail text in bold
        if (n == 3) {
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tutorial.detail);
            spannableStringBuilder.setSpan(new StyleSpan(1), 5, 16, 33);
            spannableStringBuilder.setSpan(new StyleSpan(1), 18, 28, 33);
            detailView.setText(spannableStringBuilder);
        } else {
            detailView.setText(tutorial.detail);
        }
    }

    @Override
    public TutorialHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        final AbstractItemBinding binding = (AbstractItemBinding) DataBindingUtil.inflate(from, R.layout.item_tutorial_view_pager, viewGroup, false);
        return new TutorialHolder(binding);
    }

    @Override
    public int getItemCount() {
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
