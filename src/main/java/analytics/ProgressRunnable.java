/*
 * Finishes a delayed overlay show from ProgressOverlay on the main thread. When run, it adds a
 * progress bar only if its name is still in the shared pending list, meaning hide was not called
 * in the meantime, and records the view in the shared map so hide can later remove it.
 */
package analytics;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public final class ProgressRunnable implements Runnable {

    /**
     * Same list object as ProgressOverlay.pendingTags; locking on it orders this check against
     * hide and showDelayed.
     */
    public final List pendingNames;
    public final String name;
    public final Fragment fragment;
    public final ProgressOverlay owner;
    public final ProgressOverlay.OverlayHandler handler;
    public final Map progressLayouts;

    public ProgressRunnable(List pendingNames, String name, Fragment fragment, ProgressOverlay owner, ProgressOverlay.OverlayHandler handler, Map progressLayouts) {
        this.pendingNames = pendingNames;
        this.name = name;
        this.fragment = fragment;
        this.owner = owner;
        this.handler = handler;
        this.progressLayouts = progressLayouts;
    }

    @Override
    public final void run() {
        synchronized (pendingNames) {
            if (pendingNames.contains(name)) {
                Context ctx = fragment.getContext();
                // No view is added if the fragment has no context by the time the delay ends.
                if (ctx != null) {
                    final ProgressBar progressView = new ProgressBar(ctx);
                    // A bare ProgressBar is added, without the frame and touch blocker that show
                    // builds.
                    handler.addView(progressView);
                    progressLayouts.put(name, new WeakReference<View>(progressView));
                }
            }
            // The name is removed whether or not a view was added, so the next showDelayed for it
            // can post again.
            pendingNames.remove(name);
        }
    }
}
