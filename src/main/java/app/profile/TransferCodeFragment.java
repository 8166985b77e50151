/*
 * Takes a transfer code and pass code, passes the resulting user to the view model through
 * registerUnread, and confirms with a dialog before opening the main screen. onCreateView binds a
 * TransferCodeInputViewModel scoped to this fragment, observes its transferCodeState, and gives
 * each input field an AllFilledTextWatcher sharing one field list and the apply button. When a
 * state with a user id arrives, onTransferCodeInput stores the id and token and registers an
 * Observable over a TransferCodeSource. onUnreadChecked shows the ActionDialog and hands the view
 * model's user id to analytics and, when enabled, to Marketing Cloud. onAction opens MainActivity
 * and finishes this one.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.binding.TransferCodeLayoutBase;
import app.callbacks.MultiCallback;
import app.codes.TransferCodeInputViewModel;
import app.codes.UnreadViewModel;
import app.data.TransferCodeSource;
import app.dialogs.ActionDialog;
import app.dialogs.ResultForwarder;
import app.model.InputTransferCodeState;
import app.model.UserState;
import analytics.AnalyticsTracker;
import analytics.AllFilledTextWatcher;
import analytics.ProgressOverlay;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renviza.ui.activity.MainActivity;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.toridoll.renviza.android.R;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import sdk.profile.ProfileIdListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

public final class TransferCodeFragment
        extends UnreadObserverFragment
        implements TransferCodeInputViewModel.TransferCodeInputObserver, ActionDialog.ActionListener {

    public static final int DEFAULT_ID = 0;
    public TransferCodeLayoutBase binding;
    public final Lazy viewModelLazy;
    /**
     * Set together with userToken when a request starts. Until then it stays 0.
     */
    public long userId;
    /**
     * Written only by onTransferCodeInput, from the state's token, at the same time as userId.
     */
    public String userToken;

    public final TransferCodeLayoutBase getBinding() {
        return this.binding;
    }

    public final TransferCodeInputViewModel getViewModel() {
        return (TransferCodeInputViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        var transferCodeInputViewModel = getViewModel();
        transferCodeInputViewModel.bind(getViewLifecycleOwner(), this);
        transferCodeInputViewModel.transferCodeState.observe(getViewLifecycleOwner(), new MultiCallback(this, 26));
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_input_transfer_code, viewGroup, false);
        // Every watcher gets this same list and button, so an edit in either field is handled with
        // both fields in view.
        var textList = new ArrayList(Arrays.asList(new EditText[]{
                getBinding().transferCodeInput,
                getBinding().passCodeEdit
        }));
        var button = getBinding().transferApplyButton;
        Iterator<?> it = textList.iterator();

        while (it.hasNext()) {
            var editText = (EditText) it.next();
            editText.addTextChangedListener(new AllFilledTextWatcher(textList, button));
        }

        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        requireActivity().setTitle(R.string.input_transfer_code_title);
        // Set here rather than in onCreateView; binding has already been assigned by the time this
        // runs.
        getBinding().transferApplyButton.setOnClickListener(new ClickHandler(this, 3));
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.INSTANCE.logScreenView(getActivity(), TransferCodeFragment.class.getSimpleName());
    }

    @Override
    public void onUnreadChecked() {
        final String title = getString(R.string.input_transfer_code_dialog_title);
        final String message = getString(R.string.input_transfer_code_dialog_message);
        final String buttonLabel = getString(R.string.dialog_label_button);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ActionDialog actionDialog = new ActionDialog();
            Bundle bundle = new Bundle();
            bundle.putString("title_key", title);
            bundle.putString("message_key", message);
            bundle.putString("button_key", buttonLabel);
            actionDialog.setArguments(bundle);
            getParentFragmentManager().setFragmentResultListener("keyTargetRequest", getViewLifecycleOwner(), new ResultForwarder(this, 3));
            actionDialog.show(activity.getSupportFragmentManager(), "tag");
        }
        // The dialog above does not depend on this block: it is shown whenever an activity exists,
        // even when no user id is found.
        UserState userState = getViewModel().userState;
        if (userState != null) {
            Long id = userState.userId;
            if (id != null) {
                String idText = id.toString();
                if (idText != null) {
                    Context context = getContext();
                    // Marketing Cloud is used only with a context and the marketing_cloud_enable
                    // resource true; the analytics call below gets the id either way.
                    if (context != null && context.getResources().getBoolean(R.bool.marketing_cloud_enable)) {
                        // An id of 0 becomes "0" and is recorded to Crashlytics as an exception
                        // instead of being sent as a contact key; an id of 42 becomes "42" and
                        // goes to SFMCSdk through a ProfileIdListener.
                        if (idText.equals("null") || idText.equals("0")) {
                            FirebaseCrashlytics.getInstance().recordException(new Exception("UserID can't be setContactKey to MC. id:" + idText));
                        } else {
                            SFMCSdk.Companion.requestSdk(new ProfileIdListener(idText));
                        }
                    }
                    // Runs for any non-null id, including 0.
                    AnalyticsTracker.INSTANCE.setUserId(idText);
                }
            }
        }
    }

    @Override
    public void onLoading(boolean active) {
        if (active) {
            ProgressOverlay.INSTANCE.show(this, this);
        } else {
            ProgressOverlay.INSTANCE.hide(this, this);
        }
    }

    @Override
    public void onTransferCodeInput(InputTransferCodeState inputTransferCodeState) {
        var stateUserId = inputTransferCodeState.userId;
        // A state without a user id changes nothing.
        if (stateUserId != null) {
            long longValue = stateUserId.longValue();
            // The transfer-code field is cleared before the token check, so a missing token throws
            // NullPointerException with that field already empty and userId and userToken
            // unchanged; the pass-code field keeps its text.
            getBinding().transferCodeInput.getEditableText().clear();
            String userToken = inputTransferCodeState.userToken;
            Objects.requireNonNull(userToken);
            this.userToken = userToken;
            this.userId = longValue;
            UnreadViewModel viewModel = getViewModel();
            // Observable.create runs the TransferCodeSource on each subscription, so the source
            // does no work until the view model subscribes.
            Observable source = Observable.create(new TransferCodeSource(userToken, longValue));
            viewModel.registerUnread(source, false);
        }
    }

    @Override
    public void onAction() {
        Activity activity = getActivity();
        if (activity != null) {
            // MainActivity is started before this activity finishes, and the "inputChangecode"
            // event is logged with an empty Bundle.
            startActivity(MainActivity.Companion.createIntent(activity, 1));
            activity.finish();
            AnalyticsTracker.firebaseAnalytics.logEvent("inputChangecode", new Bundle());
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
            // Returns the store of this fragment, since the owner producer yields the fragment
            // itself.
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
            // The owner is this same fragment, so either branch ends at the fragment's default
            // factory.
            return factory != null ? factory : this.fragment.getDefaultViewModelProviderFactory();
        }

        ViewModelFactoryProducer(Function0 ownerProducer, Fragment fragment) {
            super(0);
            this.ownerProducer = ownerProducer;
            this.fragment = fragment;
        }
    }

    public TransferCodeFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // Both producers share one FragmentProvider, so the store and the factory come from the
        // same fragment.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TransferCodeInputViewModel.class), new ViewModelStoreProducer(ownerProducer), new ViewModelFactoryProducer(ownerProducer, this));
    }
}
