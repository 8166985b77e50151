/*
 * Shows one coupon read from the fragment arguments under "coupon_key", bound with the current
 * date, and blinks its expiry text. Once the view exists it reports the coupon as used through the
 * API service. The subscription is kept in a field so onDestroyView can dispose it, and a screen
 * view is logged on each resume.
 */
package app.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import analytics.ApiHelper;
import analytics.AnalyticsTracker;
import app.binding.CouponNoticeBinding;
import sdk.profile.SuccessConsumer;
import com.renviza.model.api.model.Coupon;
import com.toridoll.renviza.android.R;

import io.reactivex.disposables.Disposable;

import java.util.Date;

final public class CouponCodeFragment extends BaseFragment {

    public CouponCodeFragment() {
        super();
    }

    public Coupon coupon;
    public Disposable subscription;

    public static final int DEFAULT_ID = 0;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        final CouponNoticeBinding binding =
                CouponNoticeBinding.inflate(inflater, container, false);
        final Bundle extras = getArguments();
        Coupon coupon = null;
        if (extras != null) {
            coupon = extras.getParcelable("coupon_key");
        }
        binding.setCoupon(coupon);
        // The date is taken once, when the view is built, so it does not change while the screen
        // stays open.
        binding.setDate(new Date());
        binding.executePendingBindings();
        // The field is only set when the arguments carry a coupon; onViewCreated dereferences it
        // without a check, so callers must always pass one.
        if (coupon != null) {
            this.coupon = coupon;
        }

        final Context context = getContext();
        if (context != null) {
            final Animation animation =
                    AnimationUtils.loadAnimation(context, R.anim.blink);
            binding.expireText.startAnimation(animation);
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view,
                              @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.show_coupon_code_title);

        final Coupon coupon = this.coupon;
        // The use-coupon request runs on the schedulers chosen by applySchedulers, and
        // SuccessConsumer receives both the result and any error, so nothing is rethrown here.
        subscription = ApiHelper.applySchedulers(
                ApiHelper.getService().useCoupon(
                        coupon.getCouponDeliveryId(),
                        coupon.getCouponDeliveryKind()))
                .subscribe(SuccessConsumer.INSTANCE, SuccessConsumer.INSTANCE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field stays null if the view is destroyed before onViewCreated assigned it.
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        String screenName = CouponCodeFragment.class.getSimpleName();
        AnalyticsTracker.INSTANCE.logScreenView(activity, screenName);
    }
}
