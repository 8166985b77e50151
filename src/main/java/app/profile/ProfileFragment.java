package app.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import app.binding.DetailBindingBase;
import app.callbacks.MultiCallback;
import app.codes.ObserverCallback;
import app.codes.UserProfileViewModel;
import app.model.UserProfile;
import app.model2.WrapError;
import app.reactive.ReactiveCallback;
import app.ui.adapter.ActionClickListener;
import analytics.AnalyticsTracker;
import analytics.ProgressOverlay;

import com.toridoll.renviza.android.R;

import java.util.Objects;

/**
 * Shows the user's profile and follows the view model's loading and error callbacks.
 */
public final class ProfileFragment extends BaseFragment implements UserProfileViewModel.UserProfileView {
    public static final int NONE = 0;
    public DetailBindingBase binding;
    public final ActivityResultLauncher<Intent> activityLauncher;
    public final tc.c viewModelLazy;

    /**
     * The view model lives in this fragment's own store and is created on the first getViewModel
     * call. The result launcher is registered here because AndroidX requires registration before
     * the fragment is created.
     */
    public ProfileFragment() {
        FragmentOwnerLambda ownerProducer = new FragmentOwnerLambda(this);
        jd.c viewModelClass = ed.p_2.a(UserProfileViewModel.class);
        ViewModelStoreLambda storeProducer = new ViewModelStoreLambda(ownerProducer);
        ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(ownerProducer, this);
        this.viewModelLazy = new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer);
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new b.d_2(), new MultiCallback(this, 20));
        o2.f_2.f(registerForActivityResult, "registerForActivityResul\u2026}\n            }\n        }");
        this.activityLauncher = registerForActivityResult;
    }

    public final UserProfileViewModel getViewModel() {
        return (UserProfileViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void showError(WrapError wrapError) {
        o2.f_2.g(wrapError, "error");
        showError(wrapError.error, wrapError.dialogType);
        // The view model's error is cleared once it has been handed to showError.
        getViewModel().clearError();
    }

    @Override
    public void setLoading(boolean z) {
        if (z) {
            ProgressOverlay progressOverlay = ProgressOverlay.NONE;
            // Shown with a delay here, whereas the invite code screen shows its overlay at once.
            ProgressOverlay.INSTANCE.showDelayed(this, this);
            return;
        }
        ProgressOverlay progressOverlay2 = ProgressOverlay.NONE;
        ProgressOverlay.INSTANCE.hide(this, this);
    }

    @Override // app.codes.UserProfileViewModel.UserProfileView
    public void showProfile(UserProfile userProfile) {
        DetailBindingBase tmp0_safe_receiver = this.binding;
        // Calling showProfile before onCreateView has set the binding ends in an exception.
        if (tmp0_safe_receiver == null) {
            o2.f_2.p("binding");
            throw null;
        }

        // The birthday is shown with slashes instead of hyphens.
        UserProfile user = UserProfile.copy(userProfile, null, ld.h_2.C0(userProfile.getBirthday(), '-', '/', false, 4), null, null, null, null, 61);
        tmp0_safe_receiver.setDetail(user);
        tmp0_safe_receiver.N();
        DetailBindingBase binding = tmp0_safe_receiver;
        // The hint appears only when post code, state/province/region and city are all empty. Any
        // one of them filled sets it to "".
        boolean z = user.getPostCode().length() == 0;
        String str;
        if (z && ((user.getAddressStateProvinceRegion().length() == 0) && (user.getAddressCity().length() == 0))) {
            str = getString(R.string.user_data_hint);
        } else {
            str = "";
        }
        binding.subtitleText.setHint(str);
        // The action button gets the reformatted copy, not the profile as delivered.
        binding.actionButton.setOnClickListener(new ActionClickListener(this, user, 6));
    }

    @Override // app.profile.BaseFragment, androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        o2.f_2.g(layoutInflater, "inflater");
        UserProfileViewModel tmp0_safe_receiver = getViewModel();
        Objects.requireNonNull(tmp0_safe_receiver);
        // The view model is bound and its profile observed before the layout is inflated, with
        // this fragment as lifecycle owner.
        tmp0_safe_receiver.bind(this, this);
        tmp0_safe_receiver.profile.e(this, new ObserverCallback(this, 7));
        int noId = DetailBindingBase.NO_ID;
        androidx.databinding.a_2 component = androidx.databinding.c.a;
        DetailBindingBase takeBinding = (DetailBindingBase) ViewDataBinding.P(layoutInflater, R.layout.fragment_user_data, viewGroup, false, null);
        o2.f_2.f(takeBinding, "inflate(inflater, container, false)");

        // Kept in a field because showProfile reads it later.
        this.binding = takeBinding;
        View root = takeBinding.R;
        o2.f_2.f(root, "binding.root");
        return root;
    }

    @Override // app.profile.BaseFragment, androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        o2.f_2.g(view, "view");
        super.onViewCreated(view, bundle);
        requireActivity().setTitle(R.string.user_data_title);

        UserProfileViewModel viewModel = getViewModel();
        // Load the profile on first creation, otherwise restore the saved state.
        if (bundle == null) {
            // Loading is switched on before the fetch starts. The disposable goes to the view
            // model, so the subscription is tracked there rather than in the fragment.
            viewModel.setLoading(true);
            lb.b_2 disposable = viewModel.repository.fetchUserProfile().doFinally(new ReactiveCallback(viewModel, 14)).subscribe(new ReactiveCallback(viewModel, 14), new MultiCallback(viewModel, 11));
            o2.f_2.f(disposable, "disposable");
            viewModel.addDisposable(disposable);
            return;
        }
        // With a saved bundle no fetch is made, and the profile comes only from restoreState.
        viewModel.restoreState(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        AnalyticsTracker.INSTANCE.logScreenView(getActivity(), ProfileFragment.class.getSimpleName());
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        o2.f_2.g(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // Nothing is saved while the fragment is detached from an activity.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            getViewModel().saveState(activity, bundle);
        }
    }
}
