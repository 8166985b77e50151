package com.renviza.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.renviza.R;

/**
 * Draws a row of dots 5 × radius apart, plus a filled dot for the current page group of an
 * AutoLoopViewPager.
 */
public final class AutoLoopViewPagerIndicator extends View {

    public AutoLoopViewPagerIndicator(Context context) {
        super(context);
        this.snapToSelection = true;
        this.centered = true;
        // This constructor reads no attributes, so the paints keep their default colors and radius
        // stays 0.
        this.pageListener = new AutoLoopPageListener(this);
    }

    public AutoLoopViewPagerIndicator(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AutoLoopViewPagerIndicator(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.snapToSelection = true;
        this.centered = true;
        this.pageListener = new AutoLoopPageListener(this);
        // Field initializers have already run here, so the three Paint objects exist before they
        // are styled. Paint(1) is Paint.ANTI_ALIAS_FLAG.
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.ViewPagerIndicator, i, 0);
        this.selectedPaint.setStyle(Paint.Style.FILL);
        Paint paint = this.selectedPaint;
        // The defaults -16777216 and -7829368 equal Color.BLACK and Color.GRAY.
        paint.setColor(obtainStyledAttributes.getInt(1, -16777216));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(obtainStyledAttributes.getInt(4, -7829368));
        this.strokePaint.setStrokeWidth(obtainStyledAttributes.getDimension(5, 0.0f));
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(obtainStyledAttributes.getInt(2, -7829368));
        this.radius = obtainStyledAttributes.getDimension(3, 16.0f);
        Drawable drawable = obtainStyledAttributes.getDrawable(0);
        if (drawable != null) {
            this.setBackground(drawable);
        }
        obtainStyledAttributes.recycle();
    }

    @Override
    protected final void onMeasure(int i, int i2) {
        float gapCount;
        int mode = MeasureSpec.getMode(i);
        int size = MeasureSpec.getSize(i);
        int pageCount = getCount();
        // 1073741824 is MeasureSpec.EXACTLY, and Integer.MIN_VALUE below is MeasureSpec.AT_MOST.
        if (mode == 1073741824 || pageCount == 0) {
            i = size;
        } else {
            float paddingLeft = ((float) (getPaddingLeft() + getPaddingRight())) + ((((float) pageCount) * 2.0f) * radius);
            float pages = (float) pageCount;
            gapCount = pages - 1.0f;
            paddingLeft += gapCount * radius * 3.0f;
            // Width is horizontal padding + 2r per dot + 3r per gap (onDraw puts dots 5r apart),
            // plus 1 before truncation. With 3 dots, r = 8 and no padding: 48 + 48 + 1 = 97.
            i = (int) (paddingLeft + 1.0f);
            if (mode == Integer.MIN_VALUE) {
                i = Math.min(i, size);
            }
        }
        int mode2 = MeasureSpec.getMode(i2);
        int size2 = MeasureSpec.getSize(i2);
        if (mode2 != 1073741824) {
            // Height is 2r + vertical padding + 1, so r = 8 gives 17.
            i2 = (int) (radius * 2.0f + ((float) getPaddingTop()) + ((float) getPaddingBottom()) + 1.0f);
            if (mode2 == Integer.MIN_VALUE) {
                i2 = Math.min(i2, size2);
            }
        } else {
            i2 = size2;
        }
        setMeasuredDimension(i, i2);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null) {
            return;
        }
        int count_ = getCount();
        if (count_ == 0) {
            return;
        }
        int width = getWidth();
        // The first dot centre is left padding + 3r + r. When centered, it shifts so that count ×
        // 5r sits in the middle of the rest. With r = 4, width 200, 3 dots and no padding: 16 +
        // (188 / 2 − 30) = 80, so dots fall at 80, 100 and 120.
        float paddingLeft = ((float) getPaddingLeft()) + (radius * 3.0f);
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        float radiusValue = radius;
        float spacing = radius * 5.0f;
        float dpCenter = paddingTop + radiusValue;
        float longest = radiusValue + paddingLeft;
        if (centered) {
            longest += (((float)width - paddingLeft) - (float)paddingRight) / 2.0f - (((float)count_ * spacing) / 2.0f);
        }
        float drawRadius = radius;
        if (strokePaint.getStrokeWidth() > 0.0f) {
            // The fill shrinks by half the stroke width so it ends at the inner edge of the ring
            // drawn at full radius.
            drawRadius -= strokePaint.getStrokeWidth() / 2.0f;
        }

        for (int i = 0; i < count_; i++) {
            float dX = longest + ((float) i * spacing);
            if (fillPaint.getAlpha() > 0) {
                canvas.drawCircle(dX, dpCenter, drawRadius, fillPaint);
            }
            // This holds only when a positive stroke width shrank drawRadius, so the ring is drawn
            // only then.
            if (drawRadius != radius) {
                canvas.drawCircle(dX, dpCenter, radius, strokePaint);
            }
        }
        // snapToSelection is set true in every constructor, so the selected dot sits on
        // selectedPosition rather than sliding by positionOffset.
        float selectedPositionOffset = (snapToSelection ? (float)selectedPosition : position) * spacing;
        canvas.drawCircle(longest + (snapToSelection ? selectedPositionOffset
                : selectedPositionOffset + (spacing * positionOffset)), dpCenter, radius, selectedPaint);
    }

    public final void setViewPager(AutoLoopViewPager viewPager) {
        if (viewPager != null) {
            // Removing first keeps a repeated call with the same pager from registering the
            // listener twice.
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager.addOnPageChangeListener(pageListener);
        }
        // Null is accepted, and onDraw then draws nothing.
        this.viewPager = viewPager;
        this.invalidate();
    }

    // number of dots: one for up to three adapter pages, otherwise half the adapter count
    private int getCount() {
        PagerAdapter adapter;
        AutoLoopViewPager pager = this.viewPager;
        int count_ = pager != null && (adapter = pager.getAdapter()) != null ? adapter.getCount() : 0;
        // For example, 8 adapter pages give 4 dots, 7 give 3 by integer division, and no adapter
        // gives 1. The result is never 0.
        if (count_ <= 3) return 1;
        return (count_ / 2);
    }

    private Paint fillPaint = new Paint(1);

    private Paint strokePaint = new Paint(1);

    private float radius;

    private final boolean snapToSelection;

    private Paint selectedPaint = new Paint(1);

    private boolean centered;

    private int position;

    private AutoLoopViewPager viewPager;

    private final AutoLoopPageListener pageListener;


    private float positionOffset;

    private int scrollState;

    private int selectedPosition;

    public final AutoLoopViewPager getViewPager() {
        return this.viewPager;
    }

    public final class AutoLoopPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

        AutoLoopPageListener(AutoLoopViewPagerIndicator indicator) {
            owner = indicator;
        }

        public final void onPageScrolled(int i, float f, int i2) {
            // Pager indices fold onto the dot count: with 4 dots, page 6 maps to 2. pageCountOf is
            // at least 1, so the modulo never divides by zero.
            setPosition(owner, i >= pageCountOf(owner) ? i % pageCountOf(owner) : i);
            setPositionOffset(owner, f);
            owner.invalidate();

        }

        public final void onPageScrollStateChanged(int i) {
            setScrollState(owner, i);
        }

        public final void onPageSelected(int i) {
            // With snapToSelection true this always updates; otherwise it updates only while the
            // pager is idle.
            if (snapToSelection || getScrollState(owner) == ViewPager.SCROLL_STATE_IDLE) {
                setPosition(owner, i >= pageCountOf(owner) ? i % pageCountOf(owner) : i);
                setSelectedPosition(owner, getPosition(owner));
                owner.invalidate();
            }
        }

        private final AutoLoopViewPagerIndicator owner;
    }

    /**
     * These static accessors let the listener read and write the indicator's private fields.
     */
    public static final void setPositionOffset(AutoLoopViewPagerIndicator debug_observer, float f) {
        debug_observer.positionOffset = f;
    }


    public static final void setScrollState(AutoLoopViewPagerIndicator debug_observer, int i) {
        debug_observer.scrollState = i;
    }


    public static final boolean isSnapToSelection(AutoLoopViewPagerIndicator debug_observer) {
        return debug_observer.snapToSelection;
    }


    public static final int getScrollState(AutoLoopViewPagerIndicator debug_observer) {
        return debug_observer.scrollState;
    }


    public static final void setPosition(AutoLoopViewPagerIndicator debug_observer, int i) {
        debug_observer.position = i;
    }


    public static final int getPosition(AutoLoopViewPagerIndicator debug_observer) {
        return debug_observer.position;
    }


    public static final void setSelectedPosition(AutoLoopViewPagerIndicator debug_observer, int i) {
        debug_observer.selectedPosition = i;
    }


    public static final int pageCountOf(AutoLoopViewPagerIndicator debug_observer) {
        return debug_observer.getCount();
    }
}
