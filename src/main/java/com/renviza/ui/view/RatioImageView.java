/*
 * An image view whose measured height comes from its width and two ratios read from XML
 * attributes. The constructor reads widthRatio and heightRatio, each defaulting to 1. onMeasure
 * then applies them on every measure pass and ignores the height spec entirely.
 */
package com.renviza.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.toridoll.renviza.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class RatioImageView extends AppCompatImageView {
   public float widthRatio;
   public float heightRatio;

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.widthRatio = 1.0F;
        this.heightRatio = 1.0F;
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RatioImageView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(array, "context.theme.obtainStyl\u2026,\n            0\n        )");

        try {
            // Indexes 0 and 1 follow the attribute order in R.styleable.RatioImageView; the
            // finally block recycles the array even if a read throws.
            this.widthRatio = array.getFloat(0, 1.0F);
            this.heightRatio = array.getFloat(1, 1.0F);
        } finally {
            array.recycle();
        }

    }

    // Height follows the content width scaled by heightRatio / widthRatio.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int paddingStart = this.getPaddingStart();
        // The content width is scaled by heightRatio / widthRatio, and adding 0.5 before the int
        // cast rounds a non-negative result to the nearest pixel. For example, width 300 with 10
        // px start and end padding and ratios 4:3 gives 280 / 4 * 3 + 0.5 = 210.5, which becomes
        // 210.
        int contentHeight = (int)((float)(width - (this.getPaddingEnd() + paddingStart)) / this.widthRatio * this.heightRatio + 0.5F);
        int height = this.getPaddingTop() + contentHeight;
        // The width is the spec size whatever its mode, and the height is top padding plus content
        // height plus bottom padding.
        this.setMeasuredDimension(width, this.getPaddingBottom() + height);
    }
}
