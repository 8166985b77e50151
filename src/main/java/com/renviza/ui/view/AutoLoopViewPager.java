/*
 * Extends LoopViewPager with timed paging and a height fitted to its tallest child.
 * startAutoScroll and stopAutoScroll share one Disposable. Attaching to the window or a touch up
 * or cancel starts it, and detaching or a touch down disposes it. A start only subscribes when no
 * live subscription exists, so repeated starts never stack timers. Each tick is handled on the
 * Android main thread and moves to the next adapter page.
 */
package com.renviza.ui.view;

import android.content.Context;
import android.support.v4.view.LoopViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.toridoll.renviza.android.R;

import io.b.l;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Pages advance on a timer while the view is attached. A touch down stops the timer and a touch up
 * or cancel restarts it.
 */
public final class AutoLoopViewPager extends LoopViewPager {

    @Override
    public final void onDetachedFromWindow() {
        // Disposing before the superclass detaches keeps further ticks from paging a view that has
        // left the window.
        this.stopAutoScroll();
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // pause auto scrolling while the user touches the pager
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.stopAutoScroll();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            this.startAutoScroll();
        }
        // The event is always passed on, so pausing never consumes the touch.
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.startAutoScroll();
    }

    private final void startAutoScroll() {
        Disposable disposable = this.subscription;
        // A new subscription is made only when none exists or the last one was disposed; a second
        // start while running keeps the current timer.
        if (disposable == null || (disposable != null && disposable.isDisposed())) {
            // observeOn moves each tick to the main thread, where setCurrentItem can change the
            // view; errors go to NoOpConsumer and are dropped.
            this.subscription = l.interval(this.intervalSeconds, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public final void accept(Long tick) {
                    PagerAdapter adapter = AutoLoopViewPager.this.getAdapter();
                    int count = adapter != null ? adapter.getCount() : 0;
                    // This wraps back to the first page: with 4 pages, item 3 goes to (3 + 1) % 4
                    // = 0, smooth-scrolled. A tick with no pages changes nothing.
                    if (count > 0) {
                        AutoLoopViewPager.this.setCurrentItem((AutoLoopViewPager.this.getCurrentItem() + 1) % count, true);
                    }
                }
            }, (Consumer<Throwable>) NoOpConsumer.INSTANCE);
        }
    }

    private final void stopAutoScroll() {
        Disposable disposable = this.subscription;
        if (disposable != null) {
            // The field keeps the disposed instance rather than null, and startAutoScroll reads
            // that as stopped.
            disposable.dispose();
        }
    }

    public AutoLoopViewPager(Context context) {
        super(context);
        Context viewContext = this.getContext();
        // The tick period in seconds comes from an integer resource, read once per instance.
        this.intervalSeconds = viewContext.getResources().getInteger(R.integer.auto_scroll_interval_in_seconds);
    }

    public AutoLoopViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Context viewContext = this.getContext();
        this.intervalSeconds = viewContext.getResources().getInteger(R.integer.auto_scroll_interval_in_seconds);
    }

    /**
     * Holds the current timer subscription; it stays null until the first start.
     */
    private Disposable subscription;

    private final long intervalSeconds;

    /**
     * Error handler for the timer stream; it ignores every value it receives.
     */
    static final class NoOpConsumer<T> implements Consumer<Object> {
        public static final NoOpConsumer INSTANCE = new NoOpConsumer();

        @Override
        public final void accept(Object obj) {
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // take the height of the tallest child
        int childCount = getChildCount();
        int maxHeight = 0;
        for (int i = 0; i< childCount; i++) {
            View child = getChildAt(i);
            // Each child is measured with the parent width spec and an unspecified height, so it
            // reports its natural height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int childHeight = child.getMeasuredHeight();
            if (childHeight > maxHeight) {
                maxHeight = childHeight;
            }
        }
        // The tallest child becomes an exact height for the pager: children of 120 and 180 give
        // 180, and with no children the height is 0.
        int heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
