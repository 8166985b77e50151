/*
 * Shows one coupon as a QR code, with a link that opens a confirm dialog and a cash-app button.
 * onCreateView reads the coupon from the fragment arguments, fills the data binding and styles the
 * notice and button texts. It also registers the stored user id with the marketing SDK and logs an
 * attribution event. onViewCreated then builds the QR data on a computation thread and hands the
 * result to the bitmap view model, whose bitmap live data is observed from onCreateView;
 * showBitmap puts a bitmap into the image view and hides the progress bar. onCreateView must have
 * set the coupon and binding fields before onViewCreated, showBitmap or onConfirm read them.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renviza.model.api.model.Coupon;
import com.renviza.ui.activity.OtherActivity;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.toridoll.renviza.android.R;

import analytics.AnalyticsTracker;
import app.binding.CouponQrBinding;
import app.callbacks.BundleBuilder;
import app.callbacks.MultiCallback;
import app.codes.BaseViewModel;
import app.codes.BitmapViewModel;
import app.dialogs.ConfirmDialog;
import app.model2.WrapError;
import app.ui.adapter.ActionClickListener;
import prefs.AppPreferences;
import sdk.profile.EmitterTask;
import sdk.profile.ProfileIdListener;
import sdk.profile.SuccessConsumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * A store coupon QR code screen (バーコード画面).
 */
public final class BrightnessFragment extends BaseFragment
    implements ConfirmDialog.ConfirmCallback, BitmapViewModel.BitmapView {
    public static final int defaultIndex = 0;

    /**
     * The bitmap view model.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
        this,
        Reflection.getOrCreateKotlinClass(BitmapViewModel.class),
        new BrightnessFragment.ViewModelStoreProducer(
            new BrightnessFragment.FragmentProducer(this)
        ),
        new BrightnessFragment.ViewModelFactoryProducer(
            new BrightnessFragment.FragmentProducer(this), this
        )
    );

    /**
     * The coupon displayed by this screen.
     */
    public Coupon coupon;

    public boolean qrLoaded;

    /**
     * The view binding.
     */
    public CouponQrBinding binding;

    /**
     * {@inheritDoc}
     */
    @Override
    public void showBitmap(@NonNull final Bitmap bitmap) {
        // A detached fragment has no activity, so a bitmap that arrives after the screen has left
        // is dropped here.
        final FragmentActivity activity = this.getActivity();
        if (activity == null) return;

        // The binding is assigned in onCreateView only when the arguments carry a coupon; without
        // it this throws the Kotlin uninitialized-property exception instead of touching the
        // views.
        final CouponQrBinding binding = this.binding;
        if (binding == null) {
            throw new UninitializedPropertyAccessException("binding");
        }

        // Show the QR code image.
        final AppCompatImageView imageView = binding.qrImage;
        imageView.setImageBitmap(bitmap);
        // The listener is given both this fragment and the activity checked above, so it is only
        // built while the fragment is attached.
        imageView.setOnClickListener(
            new ActionClickListener(this, activity, 4));

        // Hide the progress bar.
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // Attach to the bitmap view model.
        final BitmapViewModel bitmapViewModel = (BitmapViewModel) this.viewModel.getValue();
        // Binding and observing with the view lifecycle owner removes these observers when the
        // view is destroyed. They are registered again each time the view is recreated, so no
        // callback reaches a dead binding.
        bitmapViewModel.bind(getViewLifecycleOwner(), this);

        // Observe the bitmap of the view model.
        bitmapViewModel.bitmap.observe(getViewLifecycleOwner(), new MultiCallback(this, 3));

        // Inflate and initialize the screen.
        final CouponQrBinding myBinding = CouponQrBinding.inflate(
            inflater, container, false);
        // getArguments returns null when the fragment was created without a bundle, and then no
        // coupon is read.
        Bundle bundle = this.getArguments();

        // Initialize the view.
        if (bundle != null && bundle.containsKey("coupon_key")) {
            // checkNotNull throws a NullPointerException if the key is present but maps to null,
            // so a coupon is never half-applied to the layout.
            Coupon coupon = bundle.getParcelable("coupon_key");
            Intrinsics.checkNotNull(coupon);
            myBinding.setCoupon(coupon);
            // Applies the coupon to the layout now instead of on the next frame, so the notice
            // text read below already holds the bound text.
            myBinding.executePendingBindings();
            AppCompatTextView noticeText = myBinding.notificationDetail;
            String linkText = this.getString(
                R.string.show_qr_text_notification_here);

            // Make the notification text a link that opens the confirm dialog.
            BrightnessFragment.ShowDialogAction action = new BrightnessFragment.ShowDialogAction();
            String text = noticeText.getText().toString();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(text);
            // Finds the first case-sensitive match of the link phrase, searching from index 0.
            // With a text of "Tap here for details" and a phrase of "here", start is 4 and both
            // spans below cover 4 to 8.
            int start = StringsKt.indexOf(text, linkText, 0, false);
            // Text inserted at either edge does not join the link. The tap shows the confirm dialog
            // through ShowDialogAction.
            builder.setSpan(new ClickableLinkSpan(action, this), start, linkText.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Bold, applied over the same range as the link.
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, linkText.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            noticeText.setText(builder);
            // A ClickableSpan only receives taps when the TextView uses a link movement method.
            myBinding.notificationDetail.setMovementMethod(
                LinkMovementMethod.getInstance()
            );

            // Save the arguments for later.
            this.coupon = coupon;
            this.binding = myBinding;
        }

        String cashAppText = this.getString(
            R.string.show_qr_text_cash_app_button);
        String cashAppNote = this.getString(
            R.string.show_qr_text_cash_app_caution);
        Button cashAppButton = myBinding.cashAppButton;
        SpannableStringBuilder cashAppBuilder = new SpannableStringBuilder();
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        cashAppBuilder.append(cashAppText);
        // Both spans are set before the separator and note are appended, and
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended at the end outside them. Only the title
        // line is bold and 1.2 times larger: a title of "Pay" gets spans 0 to 3, and the note
        // after the line break stays plain.
        cashAppBuilder.setSpan(span, 0, cashAppBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        cashAppBuilder.setSpan(new RelativeSizeSpan(1.2F), 0, cashAppBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        cashAppBuilder.append(System.lineSeparator());
        cashAppBuilder.append(cashAppNote);
        cashAppButton.setText(cashAppBuilder);
        myBinding.cashAppButton.setOnClickListener(
            new ClickHandler(this, 4)
        );

        // Without a context, neither the marketing registration nor the attribution event happens.
        Context context = this.getContext();
        if (context != null) {
            // AppPreferences.preference must have been initialised before this screen opens;
            // otherwise the uninitialised-property exception is thrown.
            SharedPreferences preferences = AppPreferences.preference;
            if (preferences == null) {
                throw new UninitializedPropertyAccessException("preference");
            }
            // A missing user_id falls back to 0L and becomes the string "0", which the check below
            // treats as having no user.
            String id = String.valueOf(preferences.getLong("user_id", 0L));

            // If the Marketing Cloud is enabled, calls the set contact key API by its SDK.
            if (context.getResources().getBoolean(R.bool.marketing_cloud_enable)) {
                if (!"null".equals(id) && !"0".equals(id)) {
                    SFMCSdk.Companion.requestSdk(new ProfileIdListener(id));
                } else {
                    // Instead of calling the SDK with an unusable id, the id is reported to
                    // Crashlytics as a non-fatal exception, with the value in the message.
                    FirebaseCrashlytics.getInstance().recordException(
                        new Exception("UserID can't be setContactKey to MC. id:" + id));
                }
            }

            // Logged each time the view is created and a context exists, whether or not the
            // marketing flag is on; no event values are passed.
            AppsFlyerLib.getInstance().logEvent(context, "af_content_view", null);
        }

        return myBinding.getRoot();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // requireActivity throws IllegalStateException if the fragment is not attached.
        final Activity activity = this.requireActivity();
        activity.setTitle(R.string.show_qr_title);

        // Create a QR image bitmap.
        final BaseViewModel baseViewModel = (BitmapViewModel) this.viewModel.getValue();
        // getCoupon throws unless onCreateView found a coupon in the arguments.
        final String data = this.getCoupon().getQrValue();
        final Resources resources = this.getResources();
        // subscribeOn runs the EmitterTask on the computation pool, so the QR work stays off the
        // UI thread. observeOn delivers the result to the view model callback on the main thread.
        final Disposable disposable = Observable.create(new EmitterTask(resources, data, 9))
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new MultiCallback(baseViewModel, 16), SuccessConsumer.INSTANCE);
        // The subscription is kept in the view model's disposable container, tying its lifetime to
        // the view model rather than to this view.
        baseViewModel.disposables.add(disposable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onConfirm() {
        // Reached through ConfirmDialog.ConfirmCallback; when detached, it neither opens the
        // screen nor logs the event.
        Context context = this.getContext();
        if (context != null) {
            Intent intent = OtherActivity.FACTORY.createIntent(
                context,
                OtherActivity.ScreenType.SHOW_COUPON_CODE,
                this.getCoupon()
            );
            // The coupon-code screen receives the same coupon that this screen shows.
            this.startActivity(intent);

            final String couponCode = this.getCoupon().getCouponCode();
            final FirebaseAnalytics analytics = AnalyticsTracker.firebaseAnalytics;
            // AnalyticsTracker.firebaseAnalytics must be initialised first, or the
            // uninitialised-property exception is thrown after the activity has already started.
            if (analytics == null) {
                throw new UninitializedPropertyAccessException("firebaseAnalytics");
            }
            analytics.logEvent("useCouponNumber",
                BundleBuilder.build("useCouponNumber", couponCode));
        }
    }

    /**
     * Returns the store coupon.
     *
     * @return The store coupon.
     */
    @NonNull
    public final Coupon getCoupon() {
        // Throws the Kotlin uninitialized-property exception while no coupon has been read from
        // the arguments.
        Coupon coupon = this.coupon;
        if (coupon == null) {
            throw new UninitializedPropertyAccessException("coupon");
        }
        return coupon;
    }

    /**
     * On the on resume event.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the coupon-code screen logs another screen
        // view.
        AnalyticsTracker.INSTANCE.logScreenView(this.getActivity(),
            BrightnessFragment.class.getSimpleName());
    }

    /**
     * This is called when the loading status changes.
     *
     * @param isLoading The current loading status.
     */
    @Override
    public void onLoading(final boolean isLoading) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onError(@NonNull final WrapError error) {
    }

    /**
     * A simple fragment producer function.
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
     * A simple view model store producer function.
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
            // The owner is this fragment, so the view model lives in the fragment's own store and
            // is not shared with the activity or other fragments.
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
     * A simple view model factory producer function.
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
            // is null, the fragment's default factory is used. Both producers here are given this
            // fragment, so both paths yield the same factory.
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
     * A show dialog action.
     */
    public final class ShowDialogAction extends Lambda implements Function0 {
        /**
         * Constructs the action.
         */
        public ShowDialogAction() {
            super(0);
        }

        /**
         * Performs the action.
         *
         * @return The action result.
         */
        @Override
        public Object invoke() {
            // ShowDialogAction is an inner class, so it can read the fragment's string resources
            // and pass the fragment as the dialog's parent.
            BrightnessFragment parent = BrightnessFragment.this;
            String title = parent.getString(R.string.show_qr_dialog_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.show_qr_dialog_title)");
            String message = BrightnessFragment.this.getString(R.string.show_qr_dialog_message);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.show_qr_dialog_message)");
            String yesLabel = BrightnessFragment.this.getString(R.string.show_qr_dialog_yes);
            Intrinsics.checkNotNullExpressionValue(yesLabel, "getString(R.string.show_qr_dialog_yes)");
            String noLabel = BrightnessFragment.this.getString(R.string.dialog_label_no);
            Intrinsics.checkNotNullExpressionValue(noLabel, "getString(R.string.dialog_label_no)");
            // The fragment implements ConfirmDialog.ConfirmCallback and is passed as the dialog's
            // parent.
            ConfirmDialog.ConfirmDialogLauncher.show(parent, title, message, yesLabel, noLabel);
            // Function0 must return a value, so Unit.INSTANCE stands for no result.
            return Unit.INSTANCE;
        }
    }
}
