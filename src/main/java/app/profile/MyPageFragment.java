/*
 * Drives the my-page menu screen. A view model scoped to this fragment is created lazily.
 * onCreateView binds the fragment as the view model's observer and wires each menu button to one
 * of three listener classes by flag. Code requests started by those listeners come back as
 * onTransferCodeResult, onInquiryCode, onLoading or onError, and each result opens a screen in
 * OtherActivity before resetting its LiveData to null. The view model state is saved with the
 * instance state and restored when the view is recreated.
 */
package app.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import analytics.AnalyticsTracker;
import analytics.ProgressOverlay;
import app.binding.SettingsLayoutBase;
import app.callbacks.MultiCallback;
import app.codes.TransferCodeViewModel;
import app.api.InquiryCode;
import app.model2.Transfer;
import app.model2.WrapError;
import app.model.TransferCodeState;
import com.renviza.ui.activity.OtherActivity;
import com.toridoll.renviza.android.R;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Objects;

public final class MyPageFragment extends BaseFragment implements TransferCodeViewModel.TransferCodeObserver {

    public MyPageFragment() {
        super();
        // The owner producer returns this fragment, so both the ViewModelStore and the factory
        // come from the fragment, and the view model lives with the fragment rather than the
        // activity.
        Function0<MyPageFragment> ownerProducer = () -> this;

        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TransferCodeViewModel.class), () -> {
            ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }, () -> {
            ViewModelProvider.Factory factory;
            Object owner = ownerProducer.invoke();
            HasDefaultViewModelProviderFactory factoryOwner;
            // An owner that offers no default factory gives null here, and the fragment's own
            // default factory is then used.
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }
            if (factoryOwner != null) {
                factory = factoryOwner.getDefaultViewModelProviderFactory();
            } else {
                factory = null;
            }
            if (factory == null) {
                factory = this.getDefaultViewModelProviderFactory();
            }
            Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
            return factory;
        });
    }

    public static final int defaultIndex = 0;
    /**
     * Created on the first getViewModel call; later calls return the same instance.
     */
    public final Lazy viewModel;

    public final TransferCodeViewModel getViewModel() {
        return (TransferCodeViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        TransferCodeViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        // Observers use the view lifecycle, so they stop when the view is destroyed and do not
        // pile up when onCreateView runs again.
        viewModel.bind(getViewLifecycleOwner(), this);
        viewModel.inquiryCodeLive.observe(getViewLifecycleOwner(), new MultiCallback(this, 0));
        viewModel.transferCodeLive.observe(getViewLifecycleOwner(), new MultiCallback(this, 5));
        SettingsLayoutBase binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mypage, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        Context context = getContext();
        // With no context, the view is returned without click listeners or version text.
        if (context != null) {
            // The flag numbers choose each listener's branch: SettingsClickListener 0–4,
            // MyPageCodeClickListener 0–1 and MenuContextClickListener 0–1. Changing a flag
            // changes which screen or request the button triggers.
            binding.userDataButton.setOnClickListener(new SettingsClickListener(this, context, 0));
            binding.takeOverButton.setOnClickListener(new MyPageCodeClickListener(this, 0));
            binding.inviteFriendsButton.setOnClickListener(new SettingsClickListener(this, context, 1));
            binding.inputInviteCodeButton.setOnClickListener(new MenuContextClickListener(this, context, 0));
            binding.howToUseButton.setOnClickListener(new SettingsClickListener(this, context, 2));
            binding.contactButton.setOnClickListener(new MyPageCodeClickListener(this, 1));
            binding.termButton.setOnClickListener(new SettingsClickListener(this, context, 3));
            binding.privacyPolicyButton.setOnClickListener(new MenuContextClickListener(this, context, 1));
            binding.openSourceLicenseButton.setOnClickListener(new SettingsClickListener(this, context, 4));
            binding.versionText.setText("4.4.0");
        }
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.mypage_title);
        // State is restored only when a saved bundle exists, so a fresh start leaves the view
        // model untouched.
        if (savedInstanceState != null) {
            getViewModel().restoreState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        FragmentActivity activity = getActivity();
        // Without an attached activity, nothing is written to outState.
        if (activity != null) {
            getViewModel().saveState(activity, outState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.INSTANCE.logScreenView(getActivity(), MyPageFragment.class.getSimpleName());
    }

    @Override
    public void onTransferCodeResult(TransferCodeState state) {
        Context context = getContext();
        if (context != null) {
            String transferCode = state.transferCode;
            // A result without a transfer code is ignored and stays in the LiveData.
            if (transferCode != null) {
                String passCode = state.passCode;
                Transfer transfer = null;
                // When both codes are present, the transfer screen opens with them. A transfer
                // code without a pass code opens the pass-code input screen instead.
                if (passCode != null) {
                    transfer = new Transfer(transferCode, passCode);
                }
                if (transfer != null) {
                    startActivity(OtherActivity.FACTORY.createIntent(context, OtherActivity.ScreenType.TRANSFER, transfer));
                }
                if (transfer == null) {
                    startActivity(OtherActivity.FACTORY.createIntent(context, OtherActivity.ScreenType.INPUT_PASS_CODE, null));
                }
                // Clearing the value stops LiveData from replaying the same result to a new
                // observer and opening the screen a second time.
                getViewModel().transferCodeLive.setValue(null);
            }
        }
    }

    @Override
    public void onInquiryCode(String code) {
        Context context = getContext();
        // A detached fragment skips both the navigation and the reset, so the code stays stored.
        if (context != null) {
            startActivity(OtherActivity.FACTORY.createIntent(context, OtherActivity.ScreenType.CONTACT, new InquiryCode(code)));
            getViewModel().inquiryCodeLive.setValue(null);
        }
    }

    @Override
    public void onLoading(boolean isLoading) {
        if (isLoading) {
            ProgressOverlay.INSTANCE.showDelayed(this, this);
        } else {
            ProgressOverlay.INSTANCE.hide(this, this);
        }
    }

    @Override
    public void onError(WrapError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        showError(error.error, error.dialogType);
        // The error is cleared after it is shown so it is not shown again when observed anew.
        getViewModel().clearError();
    }
}
