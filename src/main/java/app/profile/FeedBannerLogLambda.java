package app.profile;

import analytics.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Logs a tap on the feed banner with the given index.
 */
public final class FeedBannerLogLambda extends Lambda implements Function0 {
    public final int index;

    public FeedBannerLogLambda(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public Object invoke() {
        // Any int is accepted, so index 2 is logged as "feedbanner_2".
        AnalyticsTracker.INSTANCE.logBannerClick("feedbanner_" + this.index);
        return Unit.INSTANCE;
    }
}
