/*
 * Shows the user's coupons and drives them from CouponsViewModel through the CouponsView
 * callbacks. onCreateView binds the view model to the view lifecycle, observes its coupons and
 * builds the swipe layouts, the list and the adapter. onViewCreated then either loads coupons or
 * restores them from saved state. The firstLoad flag, shared by onLoading and onError, tells the
 * first load apart from later refreshes: the first load is shown with a delayed progress overlay,
 * later ones by the swipe indicators. showCoupons switches between the list and an empty-state
 * layout, then passes each delivered list to one more background observable.
 */
package app.profile;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.CouponAdapter;
import analytics.AnalyticsTracker;
import analytics.ProgressOverlay;
import app.binding.CouponListBinding;
import app.callbacks.MultiCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renviza.model.api.model.Coupon;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.toridoll.renviza.android.R;
import app.model2.WrapError;
import prefs.AppPreferences;
import sdk.profile.ProfileIdListener;
import sdk.profile.SuccessConsumer;
import app.codes.CouponsViewModel;
import app.codes.ListForwarder;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.List;
import java.util.Objects;

public final class CouponListFragment extends BaseFragment implements CouponsViewModel.CouponsView {
    public static final int DEFAULT_INDEX = 0;
    public CouponListBinding binding;
    public CouponAdapter adapter;
    /**
     * Stays true until the first onLoading(false). It also decides whether onError starts a
     * further observable.
     */
    public boolean firstLoad = true;
    /**
     * Created on the first getValue() and cached from then on. The store and factory are read from
     * this fragment at that moment, so the first access needs an attached fragment.
     */
    public final Lazy viewModel;

    public CouponListFragment() {
        QrFragmentProvider ownerProducer = new QrFragmentProvider(this);
        // The owner producer returns this fragment, so the view model lives in this fragment's own
        // ViewModelStore and the fragment's default factory builds it.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CouponsViewModel.class), new QrViewModelStoreProvider(ownerProducer), new QrViewModelFactoryProvider(ownerProducer, this));
    }

    @Override // CouponsViewModel.CouponsView
    public void onError(WrapError wrapError) {
        // Shows the error dialog, then clears the error held by the view model.
        Intrinsics.checkNotNullParameter(wrapError, "error");
        showError(wrapError.error, wrapError.dialogType);
        getViewModel().clearError();
        // After a failed first load, a further observable is created and each of its emissions
        // goes to ListForwarder on the view model. Its subscription joins the view model's
        // disposables.
        if (this.firstLoad) {
            CouponsViewModel viewModel = getViewModel();
            // Throws NullPointerException when the view model has no repository, before anything
            // is subscribed.
            Objects.requireNonNull(viewModel.repository);
            Observable observable = Observable.create(new MultiCallback(null, 18));
            Intrinsics.checkNotNullExpressionValue(observable, "create {\n            Rea\u2026)\n            }\n        }");
            Disposable disposable = observable.subscribe(new ListForwarder(viewModel, 1));
            Intrinsics.checkNotNullExpressionValue(disposable, "disposable");
            viewModel.disposables.add(disposable);
        }
    }

    @Override // CouponsViewModel.CouponsView
    public void onLoading(boolean loading) {
        if (this.firstLoad) {
            if (loading) {
                ProgressOverlay.INSTANCE.showDelayed(this, this);
                return;
            }
            ProgressOverlay.INSTANCE.hide(this, this);
            this.firstLoad = false;
            return;
        }
        getBinding().couponRefresh.setRefreshing(loading);
        getBinding().nothingRefresh.setRefreshing(loading);
    }

    @Override // CouponsViewModel.CouponsView
    public void showCoupons(List<? extends Coupon> list) {
        // The adapter is created in onCreateView. A call before that fails with
        // UninitializedPropertyAccessException naming adapter, and getBinding fails the same way
        // naming binding.
        CouponListBinding binding = getBinding();
        // A non-empty list shows the list and the condition button and hides the empty-state
        // layout. An empty list does the reverse.
        if (!list.isEmpty()) {
            binding.couponRefresh.setVisibility(View.VISIBLE);
            binding.conditionButton.setVisibility(View.VISIBLE);
            binding.nothingRefresh.setVisibility(View.GONE);
            CouponAdapter couponAdapter = this.adapter;
            if (couponAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // The whole list is replaced and every row is rebound; no item-level diff is done.
            couponAdapter.coupons = list;
            couponAdapter.notifyDataSetChanged();
            // Each non-empty delivery fades the list in from alpha 0 to 1 over 500 ms, even when
            // the rows are unchanged.
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(binding.couponList, "alpha", 0.0f, 1.0f).setDuration(500L);
            fadeIn.start();
        } else {
            binding.nothingRefresh.setVisibility(View.VISIBLE);
            binding.couponRefresh.setVisibility(View.GONE);
            binding.conditionButton.setVisibility(View.GONE);
        }
        // Runs for empty and non-empty lists alike. The list goes into an observable subscribed on
        // the io scheduler, SuccessConsumer receives its result, and the subscription is kept in
        // the view model's disposables.
        CouponsViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        Objects.requireNonNull(viewModel.repository);
        Observable observable = Observable.create(new MultiCallback(list, 15)).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(observable, "create<Unit> {\n         \u2026scribeOn(Schedulers.io())");
        Disposable disposable = observable.subscribe(SuccessConsumer.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(disposable, "disposable");
        viewModel.disposables.add(disposable);
    }

    /**
     * Valid from the end of onCreateView; earlier calls throw UninitializedPropertyAccessException
     * naming binding.
     */
    public final CouponListBinding getBinding() {
        CouponListBinding couponListBinding = this.binding;
        if (couponListBinding != null) {
            return couponListBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final CouponsViewModel getViewModel() {
        return (CouponsViewModel) this.viewModel.getValue();
    }

    @Override // Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        CouponsViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        // The view model is bound and observed with the view as lifecycle owner, before the layout
        // is inflated.
        viewModel.bind(getViewLifecycleOwner(), this);
        // Because the observer is tied to the view lifecycle owner, LiveData stops delivering
        // coupons to it once the view is destroyed.
        viewModel.coupons.observe(getViewLifecycleOwner(), new MultiCallback(this, 10));
        CouponListBinding bind = ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_coupon_list, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(bind, "inflate(inflater, container, false)");
        // Both swipe layouts get refresh handlers built with the same arguments, so a pull on the
        // list or on the empty state leads to the same action.
        bind.couponRefresh.setOnRefreshListener(new MultiCallback(this, 19));
        bind.couponRefresh.setColorSchemeResources(R.color.colorAccent);
        bind.nothingRefresh.setOnRefreshListener(new MultiCallback(this, 19));
        bind.nothingRefresh.setColorSchemeResources(R.color.colorAccent);
        RecyclerView recyclerView = bind.couponList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recycler");
        // LinearLayoutManager defaults to vertical, and the divider takes its orientation from it,
        // so dividers are drawn between rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The divider drawable is loaded with the activity theme, so it is added only while
        // attached. checkNotNull fails if the resource yields null.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, layoutManager.getOrientation());
            Drawable drawable = getResources().getDrawable(R.drawable.list_divider, activity.getTheme());
            Intrinsics.checkNotNull(drawable);
            dividerItemDecoration.setDrawable(drawable);
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
        CouponAdapter couponAdapter = new CouponAdapter(null, 1);
        recyclerView.setAdapter(couponAdapter);
        // Kept in a field so showCoupons can swap the adapter's list in place.
        this.adapter = couponAdapter;
        bind.conditionButton.setOnClickListener(new ClickHandler(this, 0));
        // binding is assigned only after all setup is done, so getBinding throws until this line
        // has run.
        this.binding = bind;
        Context context = getContext();
        if (context != null) {
            SharedPreferences sharedPreferences = AppPreferences.preference;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preference");
                throw null;
            }
            // A missing user_id reads as 0L and becomes "0". That value is reported to Crashlytics
            // as an exception instead of being sent to the Marketing Cloud SDK. Either path runs
            // only when the marketing_cloud_enable resource is true.
            String userId = String.valueOf(sharedPreferences.getLong("user_id", 0L));
            Intrinsics.checkNotNullParameter(userId, "id");
            if (context.getResources().getBoolean(R.bool.marketing_cloud_enable)) {
                if (!"null".equals(userId) && !"0".equals(userId)) {
                    SFMCSdk.Companion.requestSdk(new ProfileIdListener(userId));
                } else {
                    FirebaseCrashlytics.getInstance().recordException(new Exception(Intrinsics.stringPlus("UserID can't be setContactKey to MC. id:", userId)));
                }
            }
        }
        View view = bind.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    /**
     * Logs a screen view named "CouponListFragment" on every resume, including returns from other
     * screens.
     */
    @Override // Fragment
    public void onResume() {
        super.onResume();
        AnalyticsTracker.INSTANCE.logScreenView(getActivity(), CouponListFragment.class.getSimpleName());
    }

    /**
     * View-model state goes into the outgoing bundle only while the fragment is attached to an
     * activity.
     */
    @Override // Fragment
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            getViewModel().saveState(activity, bundle);
        }
    }

    /**
     * A null bundle means a fresh start, so coupons are loaded; otherwise the view model restores
     * what saveState wrote. firstLoad is not saved, so it starts true in both cases.
     */
    @Override // Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        requireActivity().setTitle(R.string.coupon_list_title);
        CouponsViewModel viewModel = getViewModel();
        if (bundle == null) {
            viewModel.loadCoupons();
        } else {
            viewModel.restoreState(bundle);
        }
    }
}
