/*
 * Shows and hides a loading overlay for a fragment, keyed by the fragment's simple class name, so
 * two instances of one class share a slot. show adds a touch-blocking full-size frame with a
 * centered spinner at once, while showDelayed queues the name and posts a ProgressRunnable for 250
 * ms later. hide drops a pending name, which cancels a delayed show, and removes any overlay it
 * finds. overlayViews is shared with ProgressRunnable, and pendingTags is the lock both sides use.
 */
package analytics;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.profile.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProgressOverlay {

    public static final ProgressOverlay NONE = null;
    public static final int SCRIM_COLOR = Color.parseColor("#66000000");
    public static final ProgressOverlay INSTANCE = new ProgressOverlay();

    public interface OverlayHandler {
        void addView(View v);
    }

    /**
     * Weak references so a detached overlay view can be collected even if hide is never called.
     */
    public final Map<String, WeakReference<View>> overlayViews = new HashMap<>();
    public final List<String> pendingTags = new ArrayList<>();

    public final void show(Fragment fragment, OverlayHandler handler) {
        String tag = fragment.getClass().getSimpleName();
        Context ctx = fragment.getContext();
        // A second show for the same class name is ignored while its overlay is recorded.
        if (!overlayViews.containsKey(tag) && ctx != null) {
            final ProgressBar progressView = new ProgressBar(ctx);
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER;
            progressView.setLayoutParams(params);
            FrameLayout frame = new FrameLayout(ctx);
            frame.addView(progressView);
            frame.setBackgroundColor(SCRIM_COLOR);
            // Consumes every touch so views underneath the overlay receive nothing while it is up.
            frame.setOnTouchListener(TouchBlocker.INSTANCE);
            handler.addView(frame);
            overlayViews.put(tag, new WeakReference<View>(frame));
        }
    }

    public final void hide(Fragment fragment, OverlayHandler handler) {
        String tag = fragment.getClass().getSimpleName();
        // Removing the name first means a ProgressRunnable that has not run yet will add nothing.
        synchronized (pendingTags) {
            pendingTags.remove(tag);
        }
        if (overlayViews.containsKey(tag)) {
            View progressView = overlayViews.get(tag).get();
            if (progressView != null) {
                ((BaseFragment) handler).removeOverlay(progressView);
            }
            // The entry is cleared even when the weak reference was already emptied, so a later
            // show can add a new overlay.
            overlayViews.remove(tag);
        }
    }

    public final void showDelayed(Fragment fragment, OverlayHandler handler) {
        String tag = fragment.getClass().getSimpleName();
        if (overlayViews.containsKey(tag)) {
            return;
        }
        // Checking and adding under the lock keeps two calls in a row from posting two runnables
        // for the same name.
        synchronized (pendingTags) {
            if (pendingTags.contains(tag)) {
                return;
            }
            pendingTags.add(tag);
        }
        new Handler(Looper.getMainLooper()).postDelayed(
                new ProgressRunnable(pendingTags, tag, fragment, this, handler, overlayViews),
                250
        );
    }
}
