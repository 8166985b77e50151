/*
 * Screen where the user types an invite or present code. The fragment binds itself as observer of
 * an InviteCodeInputViewModel, which reports loading, errors and an applied code back through the
 * observer methods. Inflation assigns the binding that getBinding and onInviteCodeInput need, so
 * those only work after onCreateView. An applied code opens the coupon screen with the summary
 * that matches its type, empties the field and logs the typed code to Firebase Analytics. The view
 * model writes its state into the outgoing bundle and reads it back when the fragment is
 * recreated.
 */
package app.profile;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.AbstractInviteCodeBinding;
import app.callbacks.BundleBuilder;
import app.callbacks.MultiCallback;
import app.codes.InviteCodeInputViewModel;
import app.model.PostApplyPresentCode;
import app.model2.WrapError;
import analytics.AnalyticsTracker;
import analytics.ButtonTextWatcher;
import analytics.ProgressOverlay;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.renviza.ui.activity.OtherActivity;
import com.toridoll.renviza.android.R;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Objects;

public final class InviteCodeFragment extends BaseFragment implements InviteCodeInputViewModel.InviteCodeInputObserver {
    public static final int NONE = 0;
    /**
     * Assigned in onCreateView and read through getBinding, which throws while it is still unset.
     */
    public AbstractInviteCodeBinding binding;
    /**
     * Nothing is built in the constructor except the store and factory producers around this
     * fragment; the view model itself is created on the first getViewModel call, which
     * onCreateView makes.
     */
    public final Lazy inviteCodeInputViewModel;

    public InviteCodeFragment() {
        QrFragmentProvider ownerProducer = new QrFragmentProvider(this);
        this.inviteCodeInputViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(InviteCodeInputViewModel.class), new QrViewModelStoreProvider(ownerProducer), new QrViewModelFactoryProvider(ownerProducer, this));
    }

    public final AbstractInviteCodeBinding getBinding() {
        AbstractInviteCodeBinding abstractInviteCodeBinding = this.binding;
        if (abstractInviteCodeBinding != null) {
            return abstractInviteCodeBinding;
        }
        // Throws UninitializedPropertyAccessException naming binding when called before
        // onCreateView has run; the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final InviteCodeInputViewModel getViewModel() {
        return (InviteCodeInputViewModel) this.inviteCodeInputViewModel.getValue();
    }

    @Override
    public void onInviteCodeInput(PostApplyPresentCode presentCode) {
        // Open the coupon screen for the applied code, then clear the input and log it.
        OtherActivity.ScreenType screenType = OtherActivity.ScreenType.GET_COUPON;
        // Only the types invite and present open a screen, and both use GET_COUPON, differing only
        // in which summary is passed. Any other type, or a fragment with no context, skips
        // navigation but still clears and logs below.
        String type = presentCode.getType();
        Context context;
        OtherActivity.IntentFactory intentFactory;
        Parcelable parcelable;
        if (Intrinsics.areEqual(type, "invite")) {
            context = getContext();
            if (context != null) {
                intentFactory = OtherActivity.FACTORY;
                parcelable = presentCode.getCouponSummary();
                startActivity(intentFactory.createIntent(context, screenType, parcelable));
            }
        } else if (Intrinsics.areEqual(type, "present")) {
            context = getContext();
            if (context != null) {
                intentFactory = OtherActivity.FACTORY;
                parcelable = presentCode.getPresentSummary();
                startActivity(intentFactory.createIntent(context, screenType, parcelable));
            }
        }
        // The text is read before clear(), so the logged value is what the user typed; clearing
        // first would log an empty string.
        Editable editableText = getBinding().inviteCodeEdit.getEditableText();
        String inputCode = editableText.toString();
        editableText.clear();
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        Intrinsics.checkNotNullParameter(inputCode, "inputCode");
        FirebaseAnalytics firebaseAnalytics = AnalyticsTracker.firebaseAnalytics;
        // Logging throws if AnalyticsTracker has not set up Firebase Analytics yet, and by then
        // the field has already been cleared.
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        // Example: typing ABC123 logs the event inputInvitecode with a bundle that BundleBuilder
        // builds from that event name and ABC123.
        firebaseAnalytics.logEvent("inputInvitecode", BundleBuilder.build("inputInvitecode", inputCode));
    }

    @Override // app.profile.BaseFragment, androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        InviteCodeInputViewModel viewModel = getViewModel();
        // Fails at once with NullPointerException if the lazy returned null, before any binding
        // happens.
        Objects.requireNonNull(viewModel);
        // The view model is bound and observed before inflation, with the view as lifecycle
        // owner.
        viewModel.bind(getViewLifecycleOwner(), this);
        // The inviteCode observer is tied to the view lifecycle, so it is removed with the view
        // and each recreated view registers a new one.
        viewModel.inviteCode.observe(getViewLifecycleOwner(), new MultiCallback(this, 24));
        AbstractInviteCodeBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_input_invite_code, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");
        this.binding = inflated;
        EditText inviteCodeEdit = getBinding().inviteCodeEdit;
        Intrinsics.checkNotNullExpressionValue(inviteCodeEdit, "binding.inputInviteCodeEdit");
        AppCompatButton applyButton = getBinding().applyButton;
        Intrinsics.checkNotNullExpressionValue(applyButton, "binding.inviteCodeApplyButton");
        // The watcher can only be attached after inflation, because both views it receives come
        // from the new binding.
        inviteCodeEdit.addTextChangedListener(new ButtonTextWatcher(applyButton, inviteCodeEdit));
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // app.profile.BaseFragment, androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        requireActivity().setTitle(R.string.input_invite_code_title);
        getBinding().applyButton.setOnClickListener(new ClickHandler(this, 2));
        // The bundle is null on first creation, so restoring runs only when the fragment comes
        // back with saved state.
        if (bundle != null) {
            getViewModel().restoreState(bundle);
        }
    }

    @Override
    public void onLoading(boolean loading) {
        // Unlike the profile screen, this screen shows the overlay at once rather than with a
        // delay.
        if (loading) {
            ProgressOverlay.INSTANCE.show(this, this);
            return;
        }
        ProgressOverlay.INSTANCE.hide(this, this);
    }

    @Override
    public void onError(WrapError wrapError) {
        Intrinsics.checkNotNullParameter(wrapError, "error");
        showError(wrapError.error, wrapError.dialogType);
        getViewModel().clearError();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        AnalyticsTracker.INSTANCE.logScreenView(getActivity(), InviteCodeFragment.class.getSimpleName());
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        FragmentActivity activity = getActivity();
        // Skipped when the fragment has no activity, because saveState needs one; the bundle then
        // holds only what super saved.
        if (activity != null) {
            getViewModel().saveState(activity, bundle);
        }
    }
}
