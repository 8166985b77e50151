/*
 * Lets the user enter a pass code and, after a confirming dialog, opens the transfer screen with
 * the stored codes. A PassCodeInputViewModel scoped to this fragment holds an InputPassCodeState
 * in passCodeState. onCreateView binds and observes that state and wires a length watcher and a
 * click listener to the pass-code field and change button. When a state arrives with
 * changePassCode set, onPassCodeInput opens an ActionDialog, registers a result listener under
 * "keyTargetRequest", and clears the flag. onAction, the ActionDialog.ActionListener callback,
 * finishes this activity and starts the transfer screen. Nothing is requested on a first creation;
 * a saved bundle is only restored.
 */
package app.profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.binding.PassCodeLayoutBase;
import app.callbacks.MultiCallback;
import app.codes.PassCodeInputViewModel;
import app.dialogs.ActionDialog;
import app.dialogs.ResultForwarder;
import app.model.InputPassCodeState;
import app.model2.Transfer;
import app.model2.WrapError;
import app.ui.adapter.ActionClickListener;
import analytics.AnalyticsTracker;
import analytics.LengthTextWatcher;
import analytics.ProgressOverlay;
import com.renviza.ui.activity.OtherActivity;
import com.toridoll.renviza.android.R;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PassCodeFragment extends BaseFragment implements PassCodeInputViewModel.PassCodeInputObserver,
                                                       ActionDialog.ActionListener {

    public static final int DEFAULT_ID = 0;
    public final Lazy viewModelLazy;

    public final PassCodeInputViewModel getViewModel() {
        return (PassCodeInputViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PassCodeInputViewModel passCodeInputViewModel = getViewModel();
        passCodeInputViewModel.bind(getViewLifecycleOwner(), this);
        // The observer is tied to the view's lifecycle, so a recreated view does not add a second
        // one.
        passCodeInputViewModel.passCodeState.observe(getViewLifecycleOwner(), new MultiCallback(this, 25));
        PassCodeLayoutBase viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_input_pass_code, viewGroup, false);
        EditText editText = viewDataBinding.passCodeEdit;
        Button button = viewDataBinding.changeButton;
        // The limit comes from an integer resource and goes to the watcher together with the field
        // and the change button.
        int maxLength = getResources().getInteger(R.integer.input_pass_code_edit_pass_code_max_length);
        editText.addTextChangedListener(new LengthTextWatcher(button, editText, maxLength));
        button.setOnClickListener(new ActionClickListener(editText, this, 3));
        return viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        requireActivity().setTitle(R.string.input_pass_code_title);
        // Only a recreated fragment (non-null bundle) restores state; a first creation leaves the
        // view model untouched.
        if (bundle != null) {
            getViewModel().restoreState(bundle);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        FragmentActivity activity = getActivity();
        // Skipped when the fragment has no activity, because saveState takes the activity as an
        // argument.
        if (activity != null) {
            getViewModel().saveState(activity, bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.INSTANCE.logScreenView(getActivity(), PassCodeFragment.class.getSimpleName());
    }

    @Override
    public void onError(WrapError wrapError) {
        showError(wrapError.error, wrapError.dialogType);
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
    public void onPassCodeInput(InputPassCodeState inputPassCodeState) {
        // Only a state with changePassCode set leads to the dialog; any other delivery is ignored.
        if (inputPassCodeState.changePassCode) {
            final String title = getString(R.string.input_pass_code_pass_code_dialog_title);
            final String message = getString(R.string.input_pass_code_pass_code_dialog_message);
            final String buttonLabel = getString(R.string.dialog_label_button);
            FragmentActivity activity = getActivity();
            // Without an activity the dialog is skipped, but the flag below is still cleared.
            if (activity != null) {
                ActionDialog actionDialog = new ActionDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title_key", title);
                bundle.putString("message_key", message);
                bundle.putString("button_key", buttonLabel);
                actionDialog.setArguments(bundle);
                // The listener is tied to the view lifecycle and is removed when the view is
                // destroyed; registering again for the same key replaces the earlier listener.
                getParentFragmentManager().setFragmentResultListener("keyTargetRequest", getViewLifecycleOwner(), new ResultForwarder(this, 3));
                actionDialog.show(activity.getSupportFragmentManager(), "tag");
            }
            MutableLiveData<InputPassCodeState> mutableLiveData = getViewModel().passCodeState;
            InputPassCodeState currentState = mutableLiveData.getValue();
            // Replaces the state with a copy that keeps both codes but has changePassCode false. A
            // later delivery of this state then falls into the ignored branch instead of opening a
            // second dialog. A null state stays null, and setValue must run on the main thread.
            mutableLiveData.setValue(currentState != null ? new InputPassCodeState(currentState.transferCode, currentState.passCode, false) : null);
        }
    }

    @Override
    public void onAction() {
        Activity activity = getActivity();
        if (activity != null) {
            InputPassCodeState state = getViewModel().passCodeState.getValue();
            // With no state there is nothing to transfer, so the action does nothing.
            if (state == null) {
                return;
            }
            // Both codes must be present; if either is null the action is dropped and this screen
            // stays open.
            if (!(state.transferCode == null || state.passCode == null)) {
                // finish only schedules the activity to close, so the fragment is still attached
                // when startActivity runs just after it.
                activity.finish();
                Transfer transfer = new Transfer(state.transferCode, state.passCode);
                // The Transfer built from both codes is handed to the intent factory along with
                // the TRANSFER screen type.
                startActivity(OtherActivity.FACTORY.createIntent(activity, OtherActivity.ScreenType.TRANSFER, transfer));
                AnalyticsTracker.INSTANCE.logChangeCode();
            }
        }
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
            // Returns the store of this fragment, which the owner producer always yields here.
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
            // The owner is this fragment itself, so both branches reach the fragment's default
            // factory.
            return factory != null ? factory : this.fragment.getDefaultViewModelProviderFactory();
        }

        ViewModelFactoryProducer(Function0 ownerProducer, Fragment fragment) {
            super(0);
            this.ownerProducer = ownerProducer;
            this.fragment = fragment;
        }
    }

    public PassCodeFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // Store and factory producers share one FragmentProvider, so both resolve against the same
        // fragment.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PassCodeInputViewModel.class), new ViewModelStoreProducer(ownerProducer), new ViewModelFactoryProducer(ownerProducer, this));
    }
}
