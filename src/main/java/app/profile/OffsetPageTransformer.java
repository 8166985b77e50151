package app.profile;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

/**
 * A view pager page transformer that shifts the pages by an offset.
 */
public final class OffsetPageTransformer implements ViewPager2.PageTransformer {
    /**
     * The view pager page offset margin.
     */
    public final int offset;

    /**
     * Constructs the transformer.
     *
     * @param offset The view pager page offset margin.
     */
    public OffsetPageTransformer(final int offset) {
        this.offset = offset;
    }

    /**
     * Transforms the page.
     *
     * @param page The current page.
     * @param position The current page position.
     */
    @Override
    public final void transformPage(@NonNull View page, float position) {
        int offset = OffsetPageTransformer.this.offset;
        Intrinsics.checkNotNullParameter(page, "page");
        // Equal to position * 2 * offset: with offset 10, position 1 gives 20, position -1 gives
        // -20, and the current page (0) stays at 0.
        page.setTranslationX(-(position * -(offset * 2)));
    }
}
