/*
 * Shows the user's invite code and lets them share it, using an InviteCodeViewModel scoped to this
 * fragment. onCreateView binds the view model and observes its invite-code LiveData, then inflates
 * the layout. On a first creation onViewCreated starts the invite-code request; after recreation
 * it restores view-model state from the saved bundle instead. The view model reports back through
 * the InviteCodeObserver methods, which show errors, switch the progress overlay and fill in the
 * code. The Lazy is first read in onCreateView, so the view model is looked up only once the
 * fragment is attached.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.binding.ShareLayoutBase;
import app.callbacks.MultiCallback;
import app.codes.InviteCodeViewModel;
import app.model2.WrapError;
import analytics.ApiHelper;
import analytics.AnalyticsTracker;
import analytics.ProgressOverlay;
import com.toridoll.renviza.android.R;
import io.reactivex.disposables.Disposable;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class InviteFriendsFragment extends BaseFragment implements InviteCodeViewModel.InviteCodeObserver {

    public static final int DEFAULT_ID = 0;
    /**
     * Assigned in onCreateView and read by onInviteCodeChanged, so that callback depends on the
     * view having been inflated first.
     */
    public ShareLayoutBase binding;
    /**
     * Built in the constructor but resolved only on the first getValue, because a fragment has no
     * ViewModelStore to read until it is attached.
     */
    public final Lazy viewModelLazy;

    public final InviteCodeViewModel getViewModel() {
        return (InviteCodeViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        InviteCodeViewModel inviteCodeViewModel = getViewModel();
        inviteCodeViewModel.bind(getViewLifecycleOwner(), this);
        // Observed with the view as lifecycle owner, so a recreated view adds no second observer.
        inviteCodeViewModel.inviteCodeLive.observe(getViewLifecycleOwner(), new MultiCallback(this, 8));
        // The observers registered above get nothing until the view lifecycle is started, which
        // happens after this method returns and binding has been assigned.
        ShareLayoutBase viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_invite_friends, viewGroup, false);
        viewDataBinding.shareButton.setOnClickListener(new FragmentClickListener(this, 3));
        this.binding = viewDataBinding;
        return viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        requireActivity().setTitle(R.string.invite_friends_title);
        InviteCodeViewModel inviteCodeViewModel = getViewModel();
        // A null bundle means a first creation, so the code is fetched; a recreated fragment
        // restores saved state and does not request again.
        if (bundle == null) {
            inviteCodeViewModel.setLoading(true);
            // setLoading(true) runs before the request. The doFinally callback runs once the
            // request ends, whether by success, error or disposal, and subscribe gets separate
            // success and error callbacks, all built on the view model.
            Disposable disposable = ApiHelper.applySchedulers(ApiHelper.getService().inviteCode())
                    .doFinally(new MultiCallback(inviteCodeViewModel, 27))
                    .subscribe(new MultiCallback(inviteCodeViewModel, 8), new MultiCallback(inviteCodeViewModel, 9));
            inviteCodeViewModel.addDisposable(disposable);
            return;
        }
        inviteCodeViewModel.restoreState(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        FragmentActivity activity = getActivity();
        // With no activity nothing is saved, because saveState takes the activity as an argument.
        if (activity != null) {
            getViewModel().saveState(activity, bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and logs under the simple class name, here "InviteFriendsFragment".
        AnalyticsTracker.INSTANCE.logScreenView(getActivity(), InviteFriendsFragment.class.getSimpleName());
    }

    @Override
    public void onError(WrapError wrapError) {
        showError(wrapError.error, wrapError.dialogType);
        // showError gets the error together with its dialog type, and only then is the view
        // model's error cleared.
        getViewModel().clearError();
    }

    @Override
    public void onLoading(boolean active) {
        if (active) {
            ProgressOverlay.INSTANCE.showDelayed(this, this);
        } else {
            ProgressOverlay.INSTANCE.hide(this, this);
        }
    }

    @Override
    public void onInviteCodeChanged(String inviteCode) {
        // The share button is enabled only here, once a code arrives; nothing in this class
        // disables it again.
        this.binding.inviteCodeText.setText(inviteCode);
        this.binding.shareButton.setEnabled(true);
    }

    // Supplies this fragment as the owner of the view model.
    static final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

        private final Fragment fragment;

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }

        FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    static final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

        private final Function0 ownerProducer;

        @Override
        public final ViewModelStore invoke() {
            // Reads the store of whatever the owner producer returns; here that is this fragment,
            // so the view model lives in this fragment's store.
            return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        }

        ViewModelStoreProducer(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }
    }

    // Uses the owner's default factory, falling back to the fragment's own.
    static final class ViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

        private final Function0 ownerProducer;
        private final Fragment fragment;

        @Override
        public final ViewModelProvider.Factory invoke() {
            Object owner = this.ownerProducer.invoke();
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
            // The owner is this same fragment, so both branches end at the fragment's default
            // factory.
            return factory != null ? factory : this.fragment.getDefaultViewModelProviderFactory();
        }

        ViewModelFactoryProducer(Function0 ownerProducer, Fragment fragment) {
            super(0);
            this.ownerProducer = ownerProducer;
            this.fragment = fragment;
        }
    }

    public InviteFriendsFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // Both producers share one FragmentProvider, so the store and the factory come from the
        // same owner.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(InviteCodeViewModel.class), new ViewModelStoreProducer(ownerProducer), new ViewModelFactoryProducer(ownerProducer, this));
    }
}
