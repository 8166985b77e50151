/*
 * Gson wraps the coupon summary, which ProfileCitiesConsumer kind 2 turns into a
 * ProfileIncentiveSummary, or into null when it is absent.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

import app.model.CouponSummary;

/**
 * Reply of PUT profile; the coupon summary is the incentive of a first registration, else null.
 */
public final class ProfileUpdateResponse {
    @SerializedName("coupon_summary")
    private CouponSummary couponSummary;

    public CouponSummary getCouponSummary() {
        return couponSummary;
    }
}
