/*
 * Shows the user's stored profile data. The fragment binds itself to a UserProfileViewModel and
 * observes its profile before inflating. On first creation it starts a profile fetch through the
 * view model's repository, and on recreation it restores the view model from the saved bundle
 * instead. showProfile fills the data binding, so it needs the binding that onCreateView assigns.
 * The edit button carries the displayed profile to ActionClickListener, and an activity result
 * launcher is registered at construction.
 */
package app.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import app.binding.DetailBindingBase;
import app.callbacks.MultiCallback;
import app.codes.UserProfileViewModel;
import app.model.UserProfile;
import app.model2.WrapError;
import app.ui.adapter.ActionClickListener;
import analytics.AnalyticsTracker;
import analytics.ProgressOverlay;

import com.toridoll.renviza.android.R;
import io.reactivex.disposables.Disposable;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.Objects;

public final class ProfileFragment extends BaseFragment implements UserProfileViewModel.UserProfileView {
    public static final int NONE = 0;
    public DetailBindingBase binding;
    public final ActivityResultLauncher<Intent> activityLauncher;
    /**
     * Uses the same store and factory producers as the invite code screen, but is built as a
     * ViewModelLazy directly; the view model is created on the first getViewModel call.
     */
    public final Lazy viewModelLazy;

    public ProfileFragment() {
        QrFragmentProvider ownerProducer = new QrFragmentProvider(this);
        KClass<UserProfileViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(UserProfileViewModel.class);
        QrViewModelStoreProvider storeProducer = new QrViewModelStoreProvider(ownerProducer);
        QrViewModelFactoryProvider factoryProducer = new QrViewModelFactoryProvider(ownerProducer, this);
        this.viewModelLazy = new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer);
        // Registered in the constructor because the activity-result API needs registration before
        // the fragment is created.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallback(this, 20));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026}\n            }\n        }");
        this.activityLauncher = launcher;
    }

    public final UserProfileViewModel getViewModel() {
        return (UserProfileViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onError(WrapError wrapError) {
        Intrinsics.checkNotNullParameter(wrapError, "error");
        showError(wrapError.error, wrapError.dialogType);
        getViewModel().clearError();
    }

    @Override
    public void onLoading(boolean loading) {
        if (loading) {
            // The overlay is shown through showDelayed here, unlike the invite code screen, which
            // shows it at once.
            ProgressOverlay.INSTANCE.showDelayed(this, this);
            return;
        }
        ProgressOverlay.INSTANCE.hide(this, this);
    }

    @Override // app.codes.UserProfileViewModel.UserProfileView
    public void showProfile(UserProfile userProfile) {
        DetailBindingBase detailBinding = this.binding;
        // Throws UninitializedPropertyAccessException when a profile arrives before onCreateView
        // has assigned the binding.
        if (detailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The birthday is shown with slashes instead of hyphens.
        UserProfile user = UserProfile.copy(userProfile, null, userProfile.getBirthday().replace('-', '/'), null, null, null, null, 61);
        detailBinding.setDetail(user);
        detailBinding.executePendingBindings();
        DetailBindingBase binding = detailBinding;
        boolean postCodeEmpty = user.getPostCode().length() == 0;
        String hint;
        // The hint appears only when postcode, region and city are all empty. For example,
        // postcode 1500001 with an empty city and region gives no hint. Every other case sets an
        // empty hint, which also clears a hint left by an earlier call on the same binding.
        if (postCodeEmpty && ((user.getAddressStateProvinceRegion().length() == 0) && (user.getAddressCity().length() == 0))) {
            hint = getString(R.string.user_data_hint);
        } else {
            hint = "";
        }
        binding.cityText.setHint(hint);
        // The edit handler receives the copy with the slashed birthday, not the profile as it was
        // fetched.
        binding.editButton.setOnClickListener(new ActionClickListener(this, user, 6));
    }

    @Override // app.profile.BaseFragment, androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        UserProfileViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        // The view model is bound and its profile observed before the layout is inflated, with
        // the view as lifecycle owner.
        viewModel.bind(getViewLifecycleOwner(), this);
        // The profile observer follows the view lifecycle, so each recreated view registers its
        // own.
        viewModel.profile.observe(getViewLifecycleOwner(), new MultiCallback(this, 7));
        DetailBindingBase takeBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_user_data, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(takeBinding, "inflate(inflater, container, false)");

        this.binding = takeBinding;
        View root = takeBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // app.profile.BaseFragment, androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        requireActivity().setTitle(R.string.user_data_title);

        UserProfileViewModel viewModel = getViewModel();
        // Load the profile on first creation, otherwise restore the saved state.
        if (bundle == null) {
            // Loading is raised before subscribing; doFinally then runs its callback after
            // success, error or disposal alike.
            viewModel.setLoading(true);
            Disposable disposable = viewModel.repository.fetchProfile().doFinally(new MultiCallback(viewModel, 14)).subscribe(new MultiCallback(viewModel, 14), new MultiCallback(viewModel, 11));
            Intrinsics.checkNotNullExpressionValue(disposable, "disposable");
            // The subscription is handed to the view model through addDisposable, so the view
            // model holds it rather than the fragment.
            viewModel.addDisposable(disposable);
            return;
        }
        viewModel.restoreState(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Logs a screen view under the class's simple name on every resume, not only the first.
        AnalyticsTracker.INSTANCE.logScreenView(getActivity(), ProfileFragment.class.getSimpleName());
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        FragmentActivity activity = getActivity();
        // Skipped when the fragment has no activity, because saveState needs one.
        if (activity != null) {
            getViewModel().saveState(activity, bundle);
        }
    }
}
