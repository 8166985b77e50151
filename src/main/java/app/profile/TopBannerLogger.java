package app.profile;

import analytics.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Logs a click on a top banner.
 */
public final class TopBannerLogger extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The banner index.
     */
    public final int index;

    /**
     * Constructs the logger.
     *
     * @param index The banner index.
     */
    public TopBannerLogger(final int index) {
        super(0);
        this.index = index;
    }

    /**
     * The banner click event.
     *
     * @return The action result.
     */
    @Override
    public Unit invoke() {
        // Each banner gets its own event name, e.g. index 2 logs "topbanner_2".
        AnalyticsTracker.INSTANCE.logBannerClick(
            "topbanner_" + this.index
        );

        // Function0 must return a value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
