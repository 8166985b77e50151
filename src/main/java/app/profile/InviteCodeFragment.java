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
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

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

import java.util.Objects;

/**
 * Lets the user enter an invite or present code, then opens the resulting coupon screen.
 */
public final class InviteCodeFragment extends BaseFragment implements InviteCodeInputViewModel.InviteCodeInputObserver {
    public static final int NONE = 0;
    public AbstractInviteCodeBinding binding;
    public final tc.c inviteCodeInputViewModel;

    /**
     * The view model is scoped to this fragment through the owner, store and factory lambdas.
     */
    public InviteCodeFragment() {
        InviteCodeOwnerLambda ownerProducer = new InviteCodeOwnerLambda(this);
        this.inviteCodeInputViewModel = w6.a_2.p(this, ed.p_2.a(InviteCodeInputViewModel.class), new InviteCodeViewModelStoreLambda(ownerProducer), new InviteCodeViewModelFactoryLambda(ownerProducer, this));
    }

    /**
     * Throws when called before onCreateView has set the binding.
     */
    public final AbstractInviteCodeBinding getBinding() {
        AbstractInviteCodeBinding abstractInviteCodeBinding = this.binding;
        if (abstractInviteCodeBinding != null) {
            return abstractInviteCodeBinding;
        }
        o2.f_2.p("binding");
        throw null;
    }

    public final InviteCodeInputViewModel getViewModel() {
        return (InviteCodeInputViewModel) this.inviteCodeInputViewModel.getValue();
    }

    @Override
    public void onInviteCodeInput(PostApplyPresentCode presentCode) {
        // Open the coupon screen for the applied code, then clear the input and log it.
        OtherActivity.ScreenType screenType = OtherActivity.ScreenType.GET_COUPON;
        // "invite" opens the coupon summary and "present" the present summary, both on the
        // GET_COUPON screen. Other types, or a missing context, open nothing, but the input is
        // still cleared and logged.
        String type = presentCode.getType();
        Context context;
        OtherActivity.IntentFactory intentFactory;
        Parcelable parcelable;
        if (o2.f_2.b(type, "invite")) {
            context = getContext();
            if (context != null) {
                intentFactory = OtherActivity.Companion;
                parcelable = presentCode.getCouponSummary();
                startActivity(intentFactory.createIntent(context, screenType, parcelable));
            }
        } else if (o2.f_2.b(type, "present")) {
            context = getContext();
            if (context != null) {
                intentFactory = OtherActivity.Companion;
                parcelable = presentCode.getPresentSummary();
                startActivity(intentFactory.createIntent(context, screenType, parcelable));
            }
        }
        // The text is read before the field is cleared, so the logged value is exactly what the
        // user entered.
        Editable editableText = getBinding().inviteCodeEdit.getEditableText();
        String inputCode = editableText.toString();
        editableText.clear();
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        o2.f_2.g(inputCode, "inputCode");
        FirebaseAnalytics firebaseAnalytics = AnalyticsTracker.firebaseAnalytics;
        // Analytics must be set up before this point, or the call throws.
        if (firebaseAnalytics == null) {
            o2.f_2.p("firebaseAnalytics");
            throw null;
        }
        // The raw entered code goes into the event bundle.
        firebaseAnalytics.logEvent("inputInvitecode", (Bundle) BundleBuilder.build(15, "inputInvitecode", inputCode).result);
    }

    @Override // app.profile.BaseFragment, androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        o2.f_2.g(layoutInflater, "inflater");
        InviteCodeInputViewModel tmp0_safe_receiver = getViewModel();
        Objects.requireNonNull(tmp0_safe_receiver);
        // The view model is bound and observed before inflation, with this fragment as lifecycle
        // owner.
        tmp0_safe_receiver.bind(this, this);
        tmp0_safe_receiver.inviteCode.e(this, new MultiCallback(this, 24));
        int noId = AbstractInviteCodeBinding.NO_ID;
        androidx.databinding.a_2 component = androidx.databinding.c.a;
        AbstractInviteCodeBinding inflated = (AbstractInviteCodeBinding) ViewDataBinding.P(layoutInflater, R.layout.fragment_input_invite_code, viewGroup, false, null);
        o2.f_2.f(inflated, "inflate(inflater, container, false)");
        this.binding = inflated;
        EditText inviteCodeEdit = getBinding().inviteCodeEdit;
        o2.f_2.f(inviteCodeEdit, "binding.inputInviteCodeEdit");
        AppCompatButton applyButton = getBinding().applyButton;
        o2.f_2.f(applyButton, "binding.inviteCodeApplyButton");
        // The watcher gets both the apply button and the field it watches.
        inviteCodeEdit.addTextChangedListener(new ButtonTextWatcher(applyButton, inviteCodeEdit));
        View root = getBinding().R;
        o2.f_2.f(root, "binding.root");
        return root;
    }

    @Override // app.profile.BaseFragment, androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        o2.f_2.g(view, "view");
        super.onViewCreated(view, bundle);
        requireActivity().setTitle(R.string.input_invite_code_title);
        // Unlike the profile screen, nothing is fetched on first creation. Saved state is restored
        // only when a bundle exists.
        getBinding().applyButton.setOnClickListener(new ClickHandler(this, 2));
        if (bundle != null) {
            getViewModel().restoreState(bundle);
        }
    }

    @Override
    public void setLoading(boolean z) {
        if (z) {
            ProgressOverlay progressOverlay = ProgressOverlay.NONE;
            // Shown at once, not delayed.
            ProgressOverlay.INSTANCE.show(this, this);
            return;
        }
        ProgressOverlay progressOverlay2 = ProgressOverlay.NONE;
        ProgressOverlay.INSTANCE.hide(this, this);
    }

    @Override
    public void showError(WrapError wrapError) {
        o2.f_2.g(wrapError, "error");
        showError(wrapError.error, wrapError.dialogType);
        // The view model's error is cleared once it has been handed to showError.
        getViewModel().clearError();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        AnalyticsTracker.INSTANCE.logScreenView(getActivity(), InviteCodeFragment.class.getSimpleName());
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        o2.f_2.g(bundle, "outState");
        super.onSaveInstanceState(bundle);
        FragmentActivity activity = getActivity();
        // Nothing is saved while the fragment is detached from an activity.
        if (activity != null) {
            getViewModel().saveState(activity, bundle);
        }
    }
}
