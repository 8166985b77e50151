package app.profile;

import analytics.AnalyticsTracker;

/**
 * Logs a tap on the feed banner with the given index.
 */
public final class FeedBannerLogLambda extends ed.g_2 implements dd.a_2 {
    public final int $index;

    public FeedBannerLogLambda(int index) {
        super(0);
        this.$index = index;
    }

    @Override
    public Object invoke() {
        // Any int is accepted, so index 2 is logged as "feedbanner_2".
        AnalyticsTracker.INSTANCE.logBannerClick("feedbanner_" + this.$index);
        return tc.g_2.a;
    }
}
