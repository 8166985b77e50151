/*
 * Shows the user's stamp cards and lets a full card be exchanged for a coupon. onCreateView binds
 * the stamp view model, observes its stamp and stampDone live data, and sets up the recycler view.
 * onViewCreated fetches the stamps from the API, or restores them from saved state. showStamp
 * builds a new StampCardAdapter and the footer button from a response. onConfirm sends the
 * exchange request for the coupon in the current stamp data, and showDone recalculates the cards
 * and opens the coupon screen. The adapter and binding fields are shared: showStamp must run
 * before showDone or updateStampButton, which throw without an adapter.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renviza.ui.activity.OtherActivity;
import com.toridoll.renviza.android.R;

import analytics.AnalyticsTracker;
import analytics.ApiHelper;
import analytics.ProgressOverlay;
import app.binding.ButtonListBinding;
import app.callbacks.BundleBuilder;
import app.callbacks.MultiCallback;
import app.codes.StampConsumer;
import app.codes.StampDeductConsumer;
import app.codes.StampViewModel;
import app.dialogs.ConfirmDialog;
import app.model.CouponSummary;
import app.model.ExchangeableCouponSummary;
import app.model.GetStampsResponse;
import app.model2.WrapError;
import app.ui.adapter.StampCardAdapter;
import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * A stamp card and coupon exchange screen (スタンプ画面).
 */
public final class StampFragment extends BaseFragment
    implements StampViewModel.StampView, ConfirmDialog.ConfirmCallback {
    public static final int defaultStampCount = 0;

    /**
     * The stamp view model.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
        this,
        Reflection.getOrCreateKotlinClass(StampViewModel.class),
        new ViewModelStoreProducer(new FragmentProducer(this)),
        new ViewModelFactoryProducer(new FragmentProducer(this), this)
    );

    /**
     * The adapter for the stamp card items.
     */
    public StampCardAdapter adapter;

    /**
     * The data binding.
     */
    public ButtonListBinding binding;

    /**
     * The stamp fragment view model.
     *
     * @return The view model.
     */
    public final StampViewModel getViewModel() {
        // The first call creates the view model in this fragment's store; later calls return the
        // same instance.
        return (StampViewModel)this.viewModel.getValue();
    }

    /**
     * A fragment producer function.
     */
    public static final class FragmentProducer extends Lambda implements Function0 {
        /**
         * The owner fragment.
         */
        public final Fragment fragment;

        /**
         * Gets the fragment.
         *
         * @return The fragment.
         */
        @Override
        public Object invoke() {
            // Returns the fragment given at construction; the store and factory producers use it
            // as their owner.
            return this.fragment;
        }

        /**
         * Constructs a fragment producer function.
         *
         * @param fragment The owner fragment.
         */
        public FragmentProducer(final Fragment fragment) {
            // Passing 0 sets the Lambda arity to zero, matching Function0.
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * A view model store producer function.
     */
    public static final class ViewModelStoreProducer extends Lambda implements Function0 {
        /**
         * The view model store owner producer.
         */
        public final Function0 ownerProducer;

        /**
         * Gets the view model store.
         *
         * @return The view model store.
         */
        @Override
        public Object invoke() {
            // The owner is this fragment, so the stamp view model is scoped to the fragment and
            // survives configuration changes with it.
            final ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke())
                .getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore,
                "ownerProducer().viewModelStore");
            return viewModelStore;
        }

        /**
         * Constructs a view model store producer function.
         *
         * @param ownerProducer The view model store owner producer.
         */
        public ViewModelStoreProducer(final Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }
    }

    /**
     * A view model factory producer function.
     */
    public static final class ViewModelFactoryProducer
        extends Lambda implements Function0 {
        /**
         * The view model store owner producer.
         */
        public final Function0 ownerProducer;

        /**
         * The owner fragment.
         */
        public final Fragment fragment;

        /**
         * Gets the view model factory.
         *
         * @return The view model factory.
         */
        @Override
        public Object invoke() {
            final Object owner = this.ownerProducer.invoke();
            final HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
                owner instanceof HasDefaultViewModelProviderFactory ? (
                    HasDefaultViewModelProviderFactory)owner : null;

            ViewModelProvider.Factory factory = null;
            // An owner that provides a default factory supplies it; otherwise, or if that factory
            // is null, the fragment's default factory is used. Here the owner is the fragment
            // itself, so both paths yield the same factory.
            if (hasDefaultViewModelProviderFactory != null) {
                factory = hasDefaultViewModelProviderFactory
                    .getDefaultViewModelProviderFactory();
            } else {
                factory = null;
            }

            if (factory == null) {
                factory = this.fragment.getDefaultViewModelProviderFactory();
            }

            // Throws a NullPointerException if neither source gave a factory.
            Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
            return factory;
        }

        /**
         * Constructs a view model factory producer function.
         *
         * @param ownerProducer The view model store owner producer.
         * @param fragment The owner fragment.
         */
        public ViewModelFactoryProducer(final Function0 ownerProducer, final Fragment fragment) {
            super(0);
            this.ownerProducer = ownerProducer;
            this.fragment = fragment;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        // Attach to the stamp view model.
        final StampViewModel viewModel = this.getViewModel();
        // Using the view lifecycle owner detaches these callbacks when the view is destroyed, so
        // they never touch a released binding.
        viewModel.bind(getViewLifecycleOwner(), this);

        // Observe the stamp data and the end of an exchange.
        viewModel.stamp.observe(getViewLifecycleOwner(), new MultiCallback(this, 12));
        viewModel.stampDone.observe(getViewLifecycleOwner(), new MultiCallback(this, 6));

        // Inflate the layout.
        final ButtonListBinding myBinding = ButtonListBinding.inflate(
            inflater, container, false);

        // Set the layout manager onto the recycler view.
        final RecyclerView recyclerView = myBinding.itemList;
        // A default LinearLayoutManager is vertical; its orientation is reused below so the
        // divider lines up with the list.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        recyclerView.setLayoutManager(layoutManager);

        // The divider is added only while attached, because the drawable is resolved against the
        // activity's theme.
        final Context context = this.getActivity();
        if (context != null) {
            // Show a divider.
            final DividerItemDecoration decoration = new DividerItemDecoration(context,
                layoutManager.getOrientation());
            Resources resources = this.getResources();
            Resources.Theme theme = context.getTheme();
            // Passing the theme resolves theme attributes inside the drawable; checkNotNull throws
            // if the resource gives nothing.
            final Drawable divider = resources.getDrawable(R.drawable.list_divider, theme);
            Intrinsics.checkNotNull(divider);
            decoration.setDrawable(divider);
            recyclerView.addItemDecoration(decoration);
        }

        // Kept for showStamp, showDone and updateStampButton, which read it through getBinding.
        this.binding = myBinding;
        return myBinding.getRoot();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        final FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // The view model writes its state into the bundle, using the activity; when detached,
            // nothing extra is saved.
            this.getViewModel().saveState(activity, outState);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.requireActivity().setTitle(R.string.stamp_title);

        // Load the stamps, or restore them from the saved state.
        final StampViewModel viewModel = this.getViewModel();
        // A null bundle means a first creation, so the stamps are fetched. On recreation, the
        // state saved in onSaveInstanceState is restored instead, avoiding a second request.
        if (savedInstanceState == null) {
            // The loading flag is raised before subscribing; doFinally runs its action after
            // success, error or disposal.
            viewModel.setLoading(true);
            final Disposable disposable = ApiHelper.applySchedulers(ApiHelper.getService().stamps())
                .doFinally(new MultiCallback(viewModel, 5))
                .subscribe(new StampConsumer(viewModel, 0), new MultiCallback(viewModel, 9));
            // The subscription is kept in the view model, so it is not tied to this view's
            // lifetime.
            viewModel.addDisposable(disposable);
        } else {
            viewModel.restoreState(savedInstanceState);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onConfirm() {
        // With no stamp data loaded yet, or no exchangeable coupon in it, confirming does nothing:
        // no request is sent and no event is logged.
        final GetStampsResponse stamp = getViewModel().stamp.getValue();
        final ExchangeableCouponSummary coupon = stamp != null ? stamp.getExchangeableCoupon() : null;
        if (coupon != null) {
            final long couponId = coupon.getCouponId();
            final StampViewModel viewModel = this.getViewModel();
            // The per-card stamp count comes from an integer resource and is handed to
            // StampDeductConsumer along with the view model.
            int stampsPerCard = this.getResources().getInteger(R.integer.stamp_per_card);
            viewModel.setLoading(true);
            final Disposable disposable = ApiHelper.applySchedulers(ApiHelper.getService().exchangeStamp(couponId))
                .doFinally(new MultiCallback(viewModel, 13))
                .subscribe(new StampDeductConsumer(viewModel, stampsPerCard), new StampConsumer(viewModel, 1));
            viewModel.disposables.add(disposable);

            // Logged as soon as the request is subscribed, whether or not the exchange succeeds.
            final String couponIdText = String.valueOf(couponId);
            final FirebaseAnalytics analytics = AnalyticsTracker.firebaseAnalytics;
            // AnalyticsTracker.firebaseAnalytics must be initialised, or this throws after the
            // request has been sent.
            if (analytics == null) {
                throw new UninitializedPropertyAccessException("firebaseAnalytics");
            }
            analytics.logEvent("stampCoupon",
                BundleBuilder.build("stampCoupon", couponIdText));
        }
    }

    /**
     * This is called when the loading status changes.
     *
     * @param isLoading The current loading status.
     */
    @Override
    public void onLoading(final boolean isLoading) {
        // Each loading change either shows the progress overlay with a delay or hides it.
        if (isLoading) {
            ProgressOverlay.INSTANCE.showDelayed(this, this);
        } else {
            ProgressOverlay.INSTANCE.hide(this, this);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.INSTANCE.logScreenView(this.getActivity(),
            StampFragment.class.getSimpleName());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onError(@NonNull final WrapError error) {
        // Shows the error's message using its dialog type.
        Intrinsics.checkNotNullParameter(error, "error");

        // Show the error and reset the view model state.
        this.showError(error.error, error.dialogType);
        // The view model's error is cleared right after it is shown.
        this.getViewModel().clearError();
    }

    /**
     * This is called when the coupon exchange is complete.
     */
    @Override
    public void showDone() {
        // When detached, or when no stamp data is held, the exchange result changes nothing on
        // screen and no screen is opened.
        final Context context = this.getContext();
        if (context != null) {
            final GetStampsResponse stamp = this.getViewModel().stamp.getValue();
            if (stamp == null) return;

            final ExchangeableCouponSummary coupon = stamp.getExchangeableCoupon();
            final int stampsPerCard = this.getResources().getInteger(R.integer.stamp_per_card);

            // Update the stamp card with the new stamp count.
            final StampCardAdapter adapter = this.adapter;
            if (adapter == null) {
                throw new UninitializedPropertyAccessException("adapter");
            }
            // Card count is whole cards plus one. With 10 stamps per card, 23 stamps give 23 / 10
            // + 1 = 3, 20 stamps give 3, and 0 stamps give 1.
            final int stampsCollected = stamp.getStampCount();
            adapter.stampsCollected = stampsCollected;
            adapter.cardCount = stampsCollected / adapter.stampsPerCard + 1;
            // The item count may have changed, so every item is rebound.
            adapter.notifyDataSetChanged();

            // Update the stamp card display.
            boolean exchangeable = stampsCollected >= stampsPerCard;
            final ButtonListBinding myBinding = this.getBinding();
            myBinding.footerButton.setEnabled(exchangeable);
            // Must follow the adapter update, because the label is derived from the new cardCount.
            this.updateStampButton();

            // The coupon screen receives a summary built from the exchangeable coupon in the
            // current stamp data.
            final Intent intent = OtherActivity.FACTORY.createIntent(
                context,
                OtherActivity.ScreenType.GET_COUPON,
                new CouponSummary(
                    coupon.getCouponId(),
                    coupon.getCouponName(),
                    coupon.getCouponDiscount(),
                    coupon.getImageUrl()
                )
            );
            this.startActivity(intent);
        }
    }

    /**
     * Shows the stamp card for the stamp count.
     *
     * @param response The stamp count response.
     */
    @Override
    public void showStamp(@NonNull final GetStampsResponse response) {
        // Without a context, the response is not shown and the adapter is not replaced.
        final Context context = this.getContext();
        if (context != null) {
            final ButtonListBinding myBinding = this.getBinding();

            final int stampCount = response.getStampCount();
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
            final ExchangeableCouponSummary coupon = response.getExchangeableCoupon();
            final String exchangeRule = response.getExchangeNotice();
            // A new adapter is built for each response with the application context, so it holds
            // no reference to the activity.
            final StampCardAdapter stampCardAdapter = new StampCardAdapter(applicationContext, stampCount, coupon, exchangeRule);

            // Update the stamp card items.
            myBinding.itemList.setAdapter(stampCardAdapter);
            // Kept for showDone and updateStampButton, which throw while it is unset.
            this.adapter = stampCardAdapter;

            // Update the exchange button.
            final Button footerButton = myBinding.footerButton;
            Intrinsics.checkNotNullExpressionValue(footerButton, "binding.exchange");
            int stampsPerCard = this.getResources().getInteger(R.integer.stamp_per_card);

            // Uses the same rule as showDone: the button is enabled once the count reaches the
            // resource's stamps-per-card value.
            boolean exchangeable = stampCount >= stampsPerCard;
            footerButton.setEnabled(exchangeable);
            footerButton.setOnClickListener(
                new ClickHandler(this, 5)
            );
            // Must follow the adapter assignment above, since it reads the new adapter's
            // cardCount.
            this.updateStampButton();
        }
    }

    /**
     * Gets the stamp card binding.
     *
     * @return The stamp card binding.
     */
    @NonNull
    public final ButtonListBinding getBinding() {
        // Throws the Kotlin uninitialised-property exception before onCreateView has run.
        ButtonListBinding binding = this.binding;
        if (binding == null) {
            throw new UninitializedPropertyAccessException("binding");
        }
        return binding;
    }

    /**
     * Updates the exchange button text.
     */
    public final void updateStampButton() {
        // Requires showStamp to have set the adapter first.
        final StampCardAdapter adapter = this.adapter;
        if (adapter == null) {
            throw new UninitializedPropertyAccessException("adapter");
        }

        // Update the change card button text to show the change card amount.
        int total = adapter.cardCount;
        // After showDone, cardCount - 1 equals the number of completed cards: 23 stamps at 10 per
        // card give 3 - 1 = 2, shown as "2".
        int changeCard = total - 1;

        final String changeLabel = getString(R.string.stamp_button_use_text_change);
        Intrinsics.checkNotNullExpressionValue(changeLabel, "getString(R.string.stamp_button_use_text_change)");
        final String changeableLabel = getString(R.string.stamp_button_use_text_changeable, String.valueOf(changeCard));
        Intrinsics.checkNotNullExpressionValue(changeableLabel, "getString(R.string.stamp\u2026e, changeCard.toString())");

        final Button footerButton = this.getBinding().footerButton;
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        final StyleSpan span = new StyleSpan(Typeface.BOLD);
        builder.append(changeLabel);
        // The spans are set before the line break and second label are appended, and
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps them from growing. Only the first line is bold and 1.2
        // times larger.
        builder.setSpan(span, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(1.2F), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(System.lineSeparator());
        builder.append(changeableLabel);
        footerButton.setText(builder);
    }
}
