/*
 * Draws one dot per page of an androidx ViewPager and a filled dot marking the selected page.
 * setViewPager registers an inner HowToUsePageListener. The listener wraps pager positions into
 * the page count, records position, offset, scroll state and selected position on the view through
 * the static helpers, and invalidates it, and onDraw reads those fields. The selected colour comes
 * from a colour resource, while fill, stroke, radius and background come from the
 * ViewPagerIndicator styled attributes.
 */
package com.renviza.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.toridoll.renviza.android.R;

public final class HowToUseViewPagerIndicator extends View {

    public HowToUseViewPagerIndicator(Context context) {
        super(context);
        // This constructor reads no attributes, so radius stays 0 and all three paints keep their
        // default colour.
        this.snapToSelection = true;
        this.centered = true;
        this.pageListener = new HowToUsePageListener(this);
    }

    public HowToUseViewPagerIndicator(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HowToUseViewPagerIndicator(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.snapToSelection = true;
        this.centered = true;
        this.pageListener = new HowToUsePageListener(this);
        TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.ViewPagerIndicator, defStyleAttr, 0);
        this.selectedPaint.setStyle(Paint.Style.FILL);
        // The selected colour is not read from the attributes; it always uses the blackSecondary
        // colour resource.
        this.selectedPaint.setColor(ContextCompat.getColor(getContext(), com.toridoll.renviza.android.R.color.blackSecondary));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        // Stroke and fill colours fall back to graySecondary when the attribute is absent; radius
        // defaults to 16 and stroke width to 0.
        this.strokePaint.setColor(attributes.getInt(4, ContextCompat.getColor(getContext(), com.toridoll.renviza.android.R.color.graySecondary)));
        this.strokePaint.setStrokeWidth(attributes.getDimension(5, 0.0f));
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(attributes.getInt(2, ContextCompat.getColor(getContext(), com.toridoll.renviza.android.R.color.graySecondary)));
        this.radius = attributes.getDimension(3, 16.0f);
        Drawable drawable = attributes.getDrawable(0);
        if (drawable != null) {
            this.setBackground(drawable);
        }
        attributes.recycle();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null) {
            return;
        }
        int dotCount = getCount();
        // getCount returns 0 without a pager or adapter, or for an empty adapter, so nothing is
        // drawn then.
        if (dotCount == 0) {
            return;
        }
        int width = getWidth();
        // The first dot centre is left padding + 4r before centring, with dots 5r apart.
        float paddingLeft = ((float) getPaddingLeft()) + (radius * 3.0f);
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        float radiusValue = radius;
        float spacing = radius * 5.0f;
        float centerY = paddingTop + radiusValue;
        float firstDotX = radiusValue + paddingLeft;
        if (centered) {
            // Centring example: width 320, padding 10 on each side, r = 6, 5 dots. paddingLeft is
            // 28 and firstDotX starts at 34, then gains (320 - 28 - 10) / 2 - 5 * 30 / 2 = 66,
            // giving centres 100, 130, 160, 190 and 220.
            firstDotX += (((float)width - paddingLeft) - (float)paddingRight) / 2.0f - (((float)dotCount * spacing) / 2.0f);
        }
        float drawRadius = radius;
        if (strokePaint.getStrokeWidth() > 0.0f) {
            // With a positive stroke width the fill shrinks by half of it, so it ends at the inner
            // edge of an outline drawn at the full radius.
            drawRadius -= strokePaint.getStrokeWidth() / 2.0f;
        }

        for (int i = 0; i < dotCount; i++) {
            float dotX = firstDotX + ((float) i * spacing);
            if (fillPaint.getAlpha() > 0) {
                canvas.drawCircle(dotX, centerY, drawRadius, fillPaint);
            }
            // Outlines are drawn only when a stroke width shrank drawRadius.
            if (drawRadius != radius) {
                canvas.drawCircle(dotX, centerY, radius, strokePaint);
            }
        }
        // snapToSelection is true in every constructor, so the selected dot is placed by
        // selectedPosition and ignores the scroll offset.
        float selectedPositionOffset = (snapToSelection ? (float)selectedPosition : position) * spacing;
        canvas.drawCircle(firstDotX + (snapToSelection ? selectedPositionOffset
                : selectedPositionOffset + (spacing * positionOffset)), centerY, radius, selectedPaint);
    }

    /**
     * The dot count equals the adapter count, one dot per page.
     */
    private int getCount() {
        PagerAdapter adapter;
        ViewPager viewPager = this.viewPager;
        if (viewPager != null && (adapter = viewPager.getAdapter()) != null) {
            return adapter.getCount();
        }
        return 0;
    }

    public final class HowToUsePageListener implements ViewPager.OnPageChangeListener {
        @Override
        public final void onPageScrollStateChanged(int state) {
            setScrollState(owner, state);
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Indices at or past the page count wrap: with 5 pages, 7 maps to 2. With no pages
            // nothing wraps.
            setPosition(owner, pageCountOf(owner) > 0 && position >= pageCountOf(owner) ? position % pageCountOf(owner) : position);
            setPositionOffset(owner, positionOffset);
            owner.invalidate();
        }

        @Override
        public final void onPageSelected(int position) {
            // Accepted at once when snapping, otherwise only while the pager is idle; the wrapped
            // position also becomes selectedPosition.
            if (snapToSelection || getScrollState(owner) == ViewPager.SCROLL_STATE_IDLE) {
                setPosition(owner, position >= pageCountOf(owner) ? position % pageCountOf(owner) : position);
                setSelectedPosition(owner, getPosition(owner));
                owner.invalidate();
            }
        }

        HowToUsePageListener(HowToUseViewPagerIndicator indicator) {
            owner = indicator;
        }

        private final HowToUseViewPagerIndicator owner;
    }

    /**
     * The listener updates the owner's private state through these static helpers.
     */
    public static final void setPositionOffset(HowToUseViewPagerIndicator howToUseViewPagerIndicator, float positionOffset) {
        howToUseViewPagerIndicator.positionOffset = positionOffset;
    }

    public static final void setScrollState(HowToUseViewPagerIndicator howToUseViewPagerIndicator, int scrollState) {
        howToUseViewPagerIndicator.scrollState = scrollState;
    }

    public static final boolean isSnapToSelection(HowToUseViewPagerIndicator howToUseViewPagerIndicator) {
        return howToUseViewPagerIndicator.snapToSelection;
    }

    public static final int getScrollState(HowToUseViewPagerIndicator howToUseViewPagerIndicator) {
        return howToUseViewPagerIndicator.scrollState;
    }

    public static final void setPosition(HowToUseViewPagerIndicator howToUseViewPagerIndicator, int position) {
        howToUseViewPagerIndicator.position = position;
    }

    public static final int getPosition(HowToUseViewPagerIndicator howToUseViewPagerIndicator) {
        return howToUseViewPagerIndicator.position;
    }

    public static final void setSelectedPosition(HowToUseViewPagerIndicator howToUseViewPagerIndicator, int selectedPosition) {
        howToUseViewPagerIndicator.selectedPosition = selectedPosition;
    }

    public static final int pageCountOf(HowToUseViewPagerIndicator howToUseViewPagerIndicator) {
        return howToUseViewPagerIndicator.getCount();
    }

    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float radius;

    private final boolean snapToSelection;

    private boolean centered;

    private final HowToUsePageListener pageListener;

    private int position;

    private int selectedPosition;

    /**
     * Scroll fraction toward the next page, used by onDraw only when not snapping.
     */
    private float positionOffset;

    /**
     * Last state from onPageScrollStateChanged, checked in onPageSelected.
     */
    private int scrollState;

    private ViewPager viewPager;

    public final void setViewPager(ViewPager viewPager) {
        if (viewPager != null) {
            // Removing and then adding leaves one registration when the same pager is set twice.
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager.addOnPageChangeListener(pageListener);
        }
        // A null pager is stored too, after which onDraw returns before drawing.
        this.viewPager = viewPager;
        invalidate();
    }

    public final ViewPager getViewPager() {
        return viewPager;
    }
}
