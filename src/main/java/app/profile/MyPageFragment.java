package app.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import analytics.AnalyticsTracker;
import analytics.ProgressOverlay;
import app.actions.ViewModelAction;
import app.binding.SettingsLayoutBase;
import app.codes.MultiCallback;
import app.codes.TransferCodeViewModel;
import app.contact.ContactParameter;
import app.model2.Transfer;
import app.model2.WrapError;
import app.model.TransferCodeState;
import com.renviza.ui.activity.OtherActivity;
import com.toridoll.renviza.android.R;

import java.util.Objects;

/**
 * My page menu. It wires the settings buttons and reacts to transfer-code, inquiry-code, loading
 * and error results from TransferCodeViewModel.
 */
public final class MyPageFragment extends BaseFragment implements TransferCodeViewModel.TransferCodeObserver {

    public MyPageFragment() {
        super();
        // The fragment itself is the store owner, so the view model is scoped to this fragment
        // rather than its activity.
        dd.a_2 function0 = () -> this;

        viewModel = w6.a_2.p(this, ed.p_2.a(TransferCodeViewModel.class), () -> {
            ViewModelStore store = ((ViewModelStoreOwner) function0.invoke()).getViewModelStore();
            o2.f_2.f(store, "ownerProducer().viewModelStore");
            return store;
        }, () -> {
            ViewModelProvider.Factory factory;
            Object ownerObject = function0.invoke();
            HasDefaultViewModelProviderFactory provider;
            // Uses the owner's default factory when it offers one, and falls back to this
            // fragment's own default factory otherwise.
            if (ownerObject instanceof HasDefaultViewModelProviderFactory) {
                provider = (HasDefaultViewModelProviderFactory) ownerObject;
            } else {
                provider = null;
            }
            if (provider != null) {
                factory = provider.getDefaultViewModelProviderFactory();
            } else {
                factory = null;
            }
            if (factory == null) {
                factory = this.getDefaultViewModelProviderFactory();
            }
            o2.f_2.f(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
            return factory;
        });
    }

    public static final int defaultIndex = 0;
    public final tc.c viewModel;

    public final TransferCodeViewModel getViewModel() {
        return (TransferCodeViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        o2.f_2.g(inflater, "inflater");
        TransferCodeViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        // Observation is set up before any click listener exists, so no request can start before
        // its results are watched.
        viewModel.bind(this, this);
        viewModel.inquiryCodeLive.e(this, new MultiCallback(this, 0));
        viewModel.transferCodeLive.e(this, new ViewModelAction(this, 6));
        SettingsLayoutBase binding = (SettingsLayoutBase) ViewDataBinding.P(inflater, R.layout.fragment_mypage, container, false, null);
        o2.f_2.f(binding, "inflate(inflater, container, false)");
        Context context = getContext();
        // Without a context no button gets a listener and the version text stays unset, but the
        // view is still returned.
        if (context != null) {
            binding.userDataButton.setOnClickListener(new SettingsClickListener(this, context, 0));
            binding.takeOverButton.setOnClickListener(new MyPageCodeClickListener(this, 0));
            binding.inviteFriendsButton.setOnClickListener(new SettingsClickListener(this, context, 1));
            binding.inputInviteCodeButton.setOnClickListener(new MenuContextClickListener(this, context, 0));
            binding.howToUseButton.setOnClickListener(new SettingsClickListener(this, context, 2));
            binding.contactButton.setOnClickListener(new MyPageCodeClickListener(this, 1));
            binding.termButton.setOnClickListener(new SettingsClickListener(this, context, 3));
            binding.privacyPolicyButton.setOnClickListener(new MenuContextClickListener(this, context, 1));
            binding.openSourceLicenseButton.setOnClickListener(new SettingsClickListener(this, context, 4));
            // The version shown is a fixed string, not read from the package.
            binding.versionText.setText("4.4.0");
        }
        View view = binding.R;
        o2.f_2.f(view, "binding.root");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        o2.f_2.g(view, "view");
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.mypage_title);
        // Only a recreated fragment restores saved state; a first launch keeps the view model's
        // current state.
        if (savedInstanceState != null) {
            getViewModel().restoreState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        o2.f_2.g(outState, "outState");
        super.onSaveInstanceState(outState);
        FragmentActivity activity = getActivity();
        // State is saved only while an activity is attached, because saveState takes it.
        if (activity != null) {
            getViewModel().saveState(activity, outState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.INSTANCE.logScreenView(getActivity(), MyPageFragment.class.getSimpleName());
    }

    /**
     * Both codes present opens the transfer screen. A transfer code without a pass code opens
     * pass-code input. A null transfer code or a missing context does nothing.
     */
    @Override
    public void onTransferCodeResult(TransferCodeState state) {
        Context context = getContext();
        if (context != null) {
            String transferCode = state.transferCode;
            if (transferCode != null) {
                String passCode = state.passCode;
                Transfer transfer = null;
                if (passCode != null) {
                    transfer = new Transfer(transferCode, passCode);
                }
                if (transfer != null) {
                    startActivity(OtherActivity.Companion.createIntent(context, OtherActivity.ScreenType.TRANSFER, transfer));
                }
                if (transfer == null) {
                    startActivity(OtherActivity.Companion.createIntent(context, OtherActivity.ScreenType.INPUT_PASS_CODE, null));
                }
                // Resetting the value to null keeps a redelivered result from opening the screen
                // again.
                getViewModel().transferCodeLive.k(null);
            }
        }
    }

    @Override
    public void onInquiryCode(String code) {
        Context context = getContext();
        if (context != null) {
            startActivity(OtherActivity.Companion.createIntent(context, OtherActivity.ScreenType.CONTACT, new ContactParameter(code)));
            // Cleared after navigating, for the same reason as transferCodeLive; it is not cleared
            // while there is no context.
            getViewModel().inquiryCodeLive.k(null);
        }
    }

    @Override
    public void onLoading(boolean isLoading) {
        if (isLoading) {
            ProgressOverlay.controller.showDelayed(this, this);
        } else {
            ProgressOverlay.controller.hide(this, this);
        }
    }

    @Override
    public void onError(WrapError error) {
        o2.f_2.g(error, "error");
        showError(error.error, error.dialogType);
        // The error is cleared once shown, so it is handled only once.
        getViewModel().clearError();
    }
}
