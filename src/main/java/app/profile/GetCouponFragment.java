/*
 * Coupon-received screen that turns whichever summary arrives under "coupon_key" into a
 * GetCouponSummary for display and wires its two buttons. The continue button finishes the
 * activity through ButtonClickListener action 0. The second button restarts MainActivity through
 * ButtonClickListener action 1, or is handed to ClickHandler for a first-conductor incentive. When
 * the view is created it hides the support action bar and recolours the status bar, which needs
 * the host to be an AppCompatActivity.
 */
package app.profile;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsTracker;
import app.binding.CouponBindingBase;
import app.model.CouponSummary;
import app.model.PresentSummary;
import app.model.ProfileIncentiveSummary;
import app.model2.GetCouponSummary;
import com.toridoll.renviza.android.R;

import org.jetbrains.annotations.NotNull;

final public class GetCouponFragment extends BaseFragment {

    public GetCouponFragment() {
        super();
    }

    public static final int DEFAULT_ID = 0;

    @Override
    public View onCreateView(@NotNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final CouponBindingBase binding =
                CouponBindingBase.inflate(inflater, container, false);
        final Bundle extras = getArguments();
        // Without the key nothing is bound and neither button gets a label or listener; only the
        // elevation and card animation below still apply.
        if (extras != null && extras.containsKey("coupon_key")) {
            final Parcelable data = extras.getParcelable("coupon_key");
            final GetCouponSummary coupon;
            // Each supported type maps to image URL, name and a detail line; presents supply their
            // notice as the detail where coupons and incentives supply a discount.
            if (data instanceof CouponSummary) {
                coupon = new GetCouponSummary(
                        ((CouponSummary) data).getImageUrl(),
                        ((CouponSummary) data).getCouponName(),
                        ((CouponSummary) data).getCouponDiscount()
                );
            } else if (data instanceof PresentSummary) {
                coupon = new GetCouponSummary(
                        ((PresentSummary) data).getImageUrl(),
                        ((PresentSummary) data).getPresentName(),
                        ((PresentSummary) data).getPresentNotice());
            } else if (data instanceof ProfileIncentiveSummary) {
                coupon = new GetCouponSummary(
                        ((ProfileIncentiveSummary) data).getImageUrl(),
                        ((ProfileIncentiveSummary) data).getCouponName(),
                        ((ProfileIncentiveSummary) data).getCouponDiscount());
            } else {
                // Any other type, or a null parcelable (instanceof is false for null), falls back
                // to empty strings so the binding never gets a null summary.
                coupon = new GetCouponSummary("", "", "");
            }

            binding.setCoupon(coupon);
            binding.executePendingBindings();

            final Button continueButton = binding.continueButton;
            // Only incentive summaries hide the continue button; coupons, presents and unknown
            // data keep it visible.
            final int visibility = (data instanceof ProfileIncentiveSummary)
                    ? View.GONE
                    : View.VISIBLE;
            continueButton.setVisibility(visibility);
            binding.continueButton.setOnClickListener(new ButtonClickListener(this, 0));

            // Example: an incentive with isFirstConductor true gets the go-home label and
            // ClickHandler; a coupon, a present, or an incentive with the flag false gets the
            // coupon-list label and ButtonClickListener action 1.
            final boolean goHome =
                    (data instanceof ProfileIncentiveSummary
                            && ((ProfileIncentiveSummary) data).isFirstConductor);
            if (goHome) {
                binding.goCouponButton.setText(getString(R.string.get_coupon_label_go_home));
                binding.goCouponButton.setOnClickListener(new ClickHandler(this, 1));
            } else {
                binding.goCouponButton.setText(getString(R.string.get_coupon_label_go_coupon_list));
                binding.goCouponButton.setOnClickListener(new ButtonClickListener(this, 1));
            }
        }

        final Context context = getContext();
        if (context != null) {
            final Resources resources = context.getResources();
            final float elevation = resources.getDimension(R.dimen.button_elevation);
            // The elevation comes from a dimension resource, already converted to pixels by
            // getDimension.
            binding.animationView.setElevation(elevation);
            final Animation animation = AnimationUtils.loadAnimation(context, R.anim.coupon);
            binding.couponCard.startAnimation(animation);
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view,
                              @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = requireActivity();
        // The cast throws ClassCastException when the host activity is not an AppCompatActivity.
        final AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        final ActionBar actionBar = appCompatActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        final Window window = appCompatActivity.getWindow();
        final Resources resources = getResources();
        Resources.Theme theme = appCompatActivity.getTheme();
        // The colour is resolved against the activity theme, so themed colour attributes take
        // effect.
        window.setStatusBarColor(resources.getColor(R.color.redSecondary, theme));
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        String screenName = GetCouponFragment.class.getSimpleName();
        AnalyticsTracker.INSTANCE.logScreenView(activity, screenName);
    }
}
