/*
 * Draws a row of dots for an AutoLoopViewPager and a separate filled dot marking the selected
 * page. setViewPager registers an inner AutoLoopPageListener. The listener folds pager positions
 * into the dot count, stores position, offset, scroll state and selected position on the view
 * through the static helpers, and invalidates it, and onDraw then reads those fields. The dot
 * count comes from getCount, which halves the adapter count above three pages. Size, colours and
 * background come from the ViewPagerIndicator styled attributes.
 */
package com.renviza.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.renviza.R;

public final class AutoLoopViewPagerIndicator extends View {

    public AutoLoopViewPagerIndicator(Context context) {
        super(context);
        // This constructor reads no attributes, so radius stays 0 and the three paints keep their
        // default colours.
        this.snapToSelection = true;
        this.centered = true;
        this.pageListener = new AutoLoopPageListener(this);
    }

    public AutoLoopViewPagerIndicator(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AutoLoopViewPagerIndicator(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.snapToSelection = true;
        this.centered = true;
        this.pageListener = new AutoLoopPageListener(this);
        // Field initializers have already run here, so the three Paint objects exist before they
        // are styled.
        TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.ViewPagerIndicator, defStyleAttr, 0);
        // Styled array indices: 0 background, 1 selected colour (default black), 2 fill colour
        // (gray), 3 radius (16), 4 stroke colour (gray), 5 stroke width (0).
        this.selectedPaint.setStyle(Paint.Style.FILL);
        this.selectedPaint.setColor(attributes.getInt(1, Color.BLACK));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(attributes.getInt(4, Color.GRAY));
        this.strokePaint.setStrokeWidth(attributes.getDimension(5, 0.0f));
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(attributes.getInt(2, Color.GRAY));
        this.radius = attributes.getDimension(3, 16.0f);
        Drawable drawable = attributes.getDrawable(0);
        if (drawable != null) {
            this.setBackground(drawable);
        }
        attributes.recycle();
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float gapCount;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int pageCount = getCount();
        if (widthMode == MeasureSpec.EXACTLY || pageCount == 0) {
            widthMeasureSpec = widthSize;
        } else {
            float desiredWidth = ((float) (getPaddingLeft() + getPaddingRight())) + ((((float) pageCount) * 2.0f) * radius);
            float pages = (float) pageCount;
            gapCount = pages - 1.0f;
            desiredWidth += gapCount * radius * 3.0f;
            // Width is horizontal padding + 2r per dot + 3r per gap (onDraw puts dots 5r apart),
            // plus 1 before truncation. With 3 dots, r = 8 and no padding: 48 + 48 + 1 = 97.
            widthMeasureSpec = (int) (desiredWidth + 1.0f);
            if (widthMode == MeasureSpec.AT_MOST) {
                widthMeasureSpec = Math.min(widthMeasureSpec, widthSize);
            }
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            // Height is one dot diameter plus vertical padding plus 1; with r = 8 and no padding
            // that is 17, reduced to the spec size under AT_MOST.
            heightMeasureSpec = (int) (radius * 2.0f + ((float) getPaddingTop()) + ((float) getPaddingBottom()) + 1.0f);
            if (heightMode == MeasureSpec.AT_MOST) {
                heightMeasureSpec = Math.min(heightMeasureSpec, heightSize);
            }
        } else {
            heightMeasureSpec = heightSize;
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null) {
            return;
        }
        int dotCount = getCount();
        if (dotCount == 0) {
            return;
        }
        int width = getWidth();
        // The left padding is widened by 3r, so an uncentred first dot centre sits at left padding
        // + 4r, with later dots 5r apart.
        float paddingLeft = ((float) getPaddingLeft()) + (radius * 3.0f);
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        float radiusValue = radius;
        float spacing = radius * 5.0f;
        float centerY = paddingTop + radiusValue;
        float firstDotX = radiusValue + paddingLeft;
        if (centered) {
            // Centring example: width 200, no padding, r = 8, 3 dots. paddingLeft is 24 and
            // firstDotX starts at 32, then gains (200 - 24) / 2 - 3 * 40 / 2 = 28, so the dots
            // land at 60, 100 and 140.
            firstDotX += (((float)width - paddingLeft) - (float)paddingRight) / 2.0f - (((float)dotCount * spacing) / 2.0f);
        }
        float drawRadius = radius;
        if (strokePaint.getStrokeWidth() > 0.0f) {
            // With a positive stroke, the fill shrinks by half the stroke width so it ends at the
            // inner edge of an outline centred on the full radius: r = 8 and stroke 4 give a fill
            // radius of 6.
            drawRadius -= strokePaint.getStrokeWidth() / 2.0f;
        }

        for (int i = 0; i < dotCount; i++) {
            float dotX = firstDotX + ((float) i * spacing);
            // A fully transparent fill paint skips the fill circles.
            if (fillPaint.getAlpha() > 0) {
                canvas.drawCircle(dotX, centerY, drawRadius, fillPaint);
            }
            // drawRadius differs from radius only when a positive stroke width was set, so
            // outlines are drawn only in that case.
            if (drawRadius != radius) {
                canvas.drawCircle(dotX, centerY, radius, strokePaint);
            }
        }
        // snapToSelection is set true in every constructor, so the selected dot sits on
        // selectedPosition; otherwise it would follow position plus the scroll fraction, such as
        // 1.5 spacings at position 1 with offset 0.5.
        float selectedPositionOffset = (snapToSelection ? (float)selectedPosition : position) * spacing;
        canvas.drawCircle(firstDotX + (snapToSelection ? selectedPositionOffset
                : selectedPositionOffset + (spacing * positionOffset)), centerY, radius, selectedPaint);
    }

    public final void setViewPager(AutoLoopViewPager viewPager) {
        if (viewPager != null) {
            // Removing before adding keeps the listener registered once when the same pager is set
            // again.
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager.addOnPageChangeListener(pageListener);
        }
        // A null pager is stored too, after which onDraw draws nothing.
        this.viewPager = viewPager;
        this.invalidate();
    }

    // number of dots: one for up to three adapter pages, otherwise half the adapter count
    private int getCount() {
        PagerAdapter adapter;
        AutoLoopViewPager pager = this.viewPager;
        int adapterCount = pager != null && (adapter = pager.getAdapter()) != null ? adapter.getCount() : 0;
        if (adapterCount <= 3) return 1;
        // Above three pages the result is at least 2, so the count is never below 1 and the
        // listener's modulo never divides by zero; 8 pages give 4 dots and 9 also give 4.
        return (adapterCount / 2);
    }

    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float radius;

    private final boolean snapToSelection;

    private Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean centered;

    /**
     * Dot index last reported by the listener, already wrapped into the dot count.
     */
    private int position;

    private AutoLoopViewPager viewPager;

    private final AutoLoopPageListener pageListener;


    /**
     * Fraction of the way from position toward the next page, taken from onPageScrolled.
     */
    private float positionOffset;

    /**
     * Latest ViewPager scroll state; onPageSelected consults it only when snapToSelection is
     * false.
     */
    private int scrollState;

    private int selectedPosition;

    public final AutoLoopViewPager getViewPager() {
        return this.viewPager;
    }

    public final class AutoLoopPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

        AutoLoopPageListener(AutoLoopViewPagerIndicator indicator) {
            owner = indicator;
        }

        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Positions at or past the dot count wrap: with 4 dots, position 5 becomes 1.
            setPosition(owner, position >= pageCountOf(owner) ? position % pageCountOf(owner) : position);
            setPositionOffset(owner, positionOffset);
            owner.invalidate();

        }

        public final void onPageScrollStateChanged(int state) {
            setScrollState(owner, state);
        }

        public final void onPageSelected(int position) {
            // Updates are applied at once when snapping, otherwise only while the pager is idle.
            if (snapToSelection || getScrollState(owner) == ViewPager.SCROLL_STATE_IDLE) {
                setPosition(owner, position >= pageCountOf(owner) ? position % pageCountOf(owner) : position);
                // The wrapped position is copied, so selectedPosition matches position after each
                // accepted selection.
                setSelectedPosition(owner, getPosition(owner));
                owner.invalidate();
            }
        }

        private final AutoLoopViewPagerIndicator owner;
    }

    /**
     * The listener reads and writes the owner's private drawing state through these static
     * helpers.
     */
    public static final void setPositionOffset(AutoLoopViewPagerIndicator indicator, float positionOffset) {
        indicator.positionOffset = positionOffset;
    }


    public static final void setScrollState(AutoLoopViewPagerIndicator indicator, int scrollState) {
        indicator.scrollState = scrollState;
    }


    public static final boolean isSnapToSelection(AutoLoopViewPagerIndicator indicator) {
        return indicator.snapToSelection;
    }


    public static final int getScrollState(AutoLoopViewPagerIndicator indicator) {
        return indicator.scrollState;
    }


    public static final void setPosition(AutoLoopViewPagerIndicator indicator, int position) {
        indicator.position = position;
    }


    public static final int getPosition(AutoLoopViewPagerIndicator indicator) {
        return indicator.position;
    }


    public static final void setSelectedPosition(AutoLoopViewPagerIndicator indicator, int selectedPosition) {
        indicator.selectedPosition = selectedPosition;
    }


    public static final int pageCountOf(AutoLoopViewPagerIndicator indicator) {
        return indicator.getCount();
    }
}
