/*
 * Runs the QR scanning screen. A SurfaceQrReaderView decodes codes, and QrResultHandler sends each
 * decoded value through CouponSummaryViewModel. showSummary then opens OtherActivity's GET_COUPON
 * screen with the result and logs analytics events. The camera permission is checked on every
 * onStart, and the reader is paused and resumed with the fragment. QrResultHandler removes the
 * reader's success callback on each scan, and only onLoading(false) and onViewCreated install a
 * new one, so a second code is not handled while the first is still being processed.
 */
package app.profile;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsTracker;
import analytics.ProgressOverlay;
import app.binding.QrReaderBinding;
import app.callbacks.BundleBuilder;
import app.callbacks.MultiCallback;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renviza.ui.activity.OtherActivity;
import com.renviza.ui.view.SurfaceQrReaderView;
import com.toridoll.renviza.android.R;
import app.model2.WrapError;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import app.dialogs.DismissResultDialog;
import app.model.CouponSummary;
import kotlin.jvm.internal.Reflection;
import app.codes.CouponSummaryViewModel;

import java.util.Objects;

public final class QrReaderFragment extends BaseFragment implements CouponSummaryViewModel.CouponSummaryView, DismissResultDialog.DismissListener {
    public static final int DEFAULT_INDEX = 0;
    public QrReaderBinding binding;
    public final Lazy viewModel;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * fragment is created. The permission answer goes to a MultiCallback bound to this fragment.
     */
    public final ActivityResultLauncher<String> permissionLauncher;

    public QrReaderFragment() {
        QrFragmentProvider ownerProducer = new QrFragmentProvider(this);
        // Same view-model wiring as CouponListFragment: this fragment is the store owner, and its
        // default factory builds the CouponSummaryViewModel.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CouponSummaryViewModel.class), new QrViewModelStoreProvider(ownerProducer), new QrViewModelFactoryProvider(ownerProducer, this));
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MultiCallback(this, 22));
    }

    /**
     * Throws UninitializedPropertyAccessException before onCreateView has run; onStart, onResume
     * and onPause rely on the binding being set by then.
     */
    public final QrReaderBinding getBinding() {
        QrReaderBinding qrReaderBinding = this.binding;
        if (qrReaderBinding != null) {
            return qrReaderBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final CouponSummaryViewModel getViewModel() {
        return (CouponSummaryViewModel) this.viewModel.getValue();
    }

    /**
     * Resumes scanning only while the fragment is still added, so a late dismissal does not reach
     * a detached fragment's binding.
     */
    @Override // DismissResultDialog.DismissListener
    public void onDismiss() {
        if (isAdded()) {
            getBinding().qrReader.resume();
        }
    }

    /**
     * Shows the error dialog and clears the view-model error. Unlike CouponListFragment, nothing
     * is retried here.
     */
    @Override // CouponSummaryViewModel.CouponSummaryView
    public void onError(WrapError wrapError) {
        Intrinsics.checkNotNullParameter(wrapError, "error");
        showError(wrapError.error, wrapError.dialogType);
        getViewModel().clearError();
    }

    /**
     * Binds the view model and observes summary with the view lifecycle before inflating, as
     * CouponListFragment does.
     */
    @Override // Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        CouponSummaryViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        viewModel.bind(getViewLifecycleOwner(), this);
        viewModel.summary.observe(getViewLifecycleOwner(), new MultiCallback(this, 2));
        QrReaderBinding bind = ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_read_qr, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(bind, "inflate(inflater, container, false)");
        this.binding = bind;
        View view = bind.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override // CouponSummaryViewModel.CouponSummaryView
    public void showSummary(CouponSummary couponSummary) {
        Context context = getContext();
        if (context != null && couponSummary != null) {
            getViewModel().summary.setValue(null);
            startActivity(OtherActivity.FACTORY.createIntent(context, OtherActivity.ScreenType.GET_COUPON, couponSummary));
            String couponId = String.valueOf(couponSummary.getCouponId());
            Intrinsics.checkNotNullParameter(couponId, "couponId");
            // AnalyticsTracker must have set up Firebase Analytics; otherwise this throws
            // UninitializedPropertyAccessException after the coupon screen was already started.
            FirebaseAnalytics firebaseAnalytics = AnalyticsTracker.firebaseAnalytics;
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            firebaseAnalytics.logEvent("getCoupon", BundleBuilder.build("getCoupon", couponId));
            AppsFlyerLib.getInstance().logEvent(context, "af_add_to_wishlist", null);
        }
    }

    /**
     * Together with onResume, this keeps the reader active only between resume and pause.
     */
    @Override // Fragment
    public void onPause() {
        super.onPause();
        getBinding().qrReader.pause();
    }

    /**
     * Resumes the reader on every resume and logs a screen view named "QrReaderFragment".
     */
    @Override // Fragment
    public void onResume() {
        super.onResume();
        getBinding().qrReader.resume();
        AnalyticsTracker.INSTANCE.logScreenView(getActivity(), QrReaderFragment.class.getSimpleName());
    }

    /**
     * View-model state is saved only while attached to an activity.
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

    @Override // Fragment
    public void onStart() {
        super.onStart();
        Log.e("qr", "onStart");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Without the permission, the launcher's callback handles the answer. The check
        // runs on every start, so a permission revoked while in the background is requested again.
        if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            getBinding().qrReader.setPermitted(true);
        } else {
            this.permissionLauncher.launch("android.permission.CAMERA", null);
        }
    }

    /**
     * Shows the overlay at once, where CouponListFragment uses showDelayed. When loading ends, the
     * overlay is hidden and a new QrResultHandler is installed, because the previous one removed
     * itself on scan. The reader itself is not resumed here.
     */
    @Override // CouponSummaryViewModel.CouponSummaryView
    public void onLoading(boolean visible) {
        if (visible) {
            ProgressOverlay.INSTANCE.show(this, this);
            return;
        }
        ProgressOverlay.INSTANCE.hide(this, this);
        SurfaceQrReaderView surfaceQrReaderView = getBinding().qrReader;
        Intrinsics.checkNotNullExpressionValue(surfaceQrReaderView, "binding.qrReader");
        surfaceQrReaderView.setSuccessCallback(new QrResultHandler(surfaceQrReaderView, this));
    }

    /**
     * Saved state is restored before the callbacks are set. The success handler installed here
     * handles the first scan after the view is created.
     */
    @Override // Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        requireActivity().setTitle(R.string.read_qr_title);
        Log.e("qr", "onViewCreated");
        if (bundle != null) {
            getViewModel().restoreState(bundle);
        }
        SurfaceQrReaderView surfaceQrReaderView = getBinding().qrReader;
        Intrinsics.checkNotNullExpressionValue(surfaceQrReaderView, "binding.qrReader");
        surfaceQrReaderView.setSuccessCallback(new QrResultHandler(surfaceQrReaderView, this));
        SurfaceQrReaderView surfaceQrReaderView2 = getBinding().qrReader;
        Intrinsics.checkNotNullExpressionValue(surfaceQrReaderView2, "binding.qrReader");
        surfaceQrReaderView2.setFailureCallback(new QrFailureToast(this));
    }
}
