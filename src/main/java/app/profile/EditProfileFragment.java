/*
 * Edits a user profile held in a ProfileCitiesViewModel, which is seeded from the fragment
 * arguments on first creation and from the saved bundle after recreation. Each form control writes
 * its change back as a copy of the profile with one field replaced, while the view model calls
 * back into the ProfileView methods here to fill the form, refill the city list, show errors and
 * toggle the progress overlay. Picking a prefecture starts a cities request, and showCities then
 * re-selects the stored city in the new list. The binding field must be assigned before any of
 * those callbacks run. When the confirm dialog's action fires, the current profile is returned to
 * the calling activity with RESULT_OK and the activity finishes.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.binding.ProfileFormBinding;
import app.codes.ProfileCitiesAction;
import app.codes.ObserverAdapter;
import app.codes.ProfileCitiesViewModel;
import app.codes.UserObserverAdapter;
import app.dialogs.ActionDialog;
import app.dialogs.DatePickerDialogFragment;
import app.dialogs.ResultForwarder;
import app.model.ProfileIncentiveSummary;
import app.model.UserProfile;
import app.model2.WrapError;
import app.ui.adapter.ActionClickListener;
import app.ui.adapter.HintAdapter;
import analytics.ApiHelper;
import analytics.AnalyticsTracker;
import analytics.ProgressOverlay;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renviza.ui.activity.OtherActivity;
import com.toridoll.renviza.android.R;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Profile edit screen. It binds the form to ProfileCitiesViewModel, keeps the job, prefecture and
 * city spinners in step with the profile, and hands the edited profile back to the calling
 * activity.
 */
public class EditProfileFragment extends BaseFragment implements ProfileCitiesViewModel.ProfileView, DatePickerDialogFragment.DateSelectionListener, ActionDialog.ActionListener {

    /**
     * Fragments need a public no-argument constructor so the system can recreate them. State comes
     * back through the arguments and the saved bundle instead of through constructor parameters.
     */
    public EditProfileFragment() {
        super();
    }

    /**
     * Spinner position 0 is the hint row. Every list is shown shifted by one, so list index i sits
     * at position i + 1, and any selection at or below this index is ignored.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Filled from string arrays in onCreateView. showProfile and selectPrefecture turn a name into
     * a spinner position with indexOf + 1 over these lists, so each list must keep the same order
     * as the items of its adapter.
     */
    public List<String> prefectures, jobs;
    /**
     * Unlike the job and prefecture adapters, which are filled once, this adapter's items are
     * replaced every time a city list arrives.
     */
    public HintAdapter<String> citiesAdapter;
    /**
     * Stays null until the end of onCreateView. showProfile, selectItem, selectPrefecture,
     * updatePostCodeState and onDateSelected all dereference it.
     */
    public ProfileFormBinding binding;

    /**
     * The store producer and the factory producer both resolve to this fragment, so the view model
     * is scoped to it.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ProfileCitiesViewModel.class),
            new ViewModelStoreProducer(new FragmentProducer(this)),
            new ViewModelFactoryProducer(new FragmentProducer(this), this)
    );

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is resolved through the lazy before the binding exists. Observers are
        // tied to the view lifecycle, so a recreated view registers fresh observers instead of
        // stacking them on the fragment's own lifecycle.
        final ProfileCitiesViewModel viewModel = getViewModel();
        viewModel.bind(getViewLifecycleOwner(), this);
        viewModel.profile.observe(getViewLifecycleOwner(), new UserObserverAdapter(this, 0));
        viewModel.cities.observe(getViewLifecycleOwner(), new ObserverAdapter(this, 0));
        viewModel.location.observe(getViewLifecycleOwner(), new UserObserverAdapter(this, 1));
        viewModel.loadedEvent.observe(getViewLifecycleOwner(), new ObserverAdapter(this, 1));
        viewModel.errorEvent.observe(getViewLifecycleOwner(), new UserObserverAdapter(this, 2));

        // The root is not attached here, because the fragment manager adds the returned view to
        // the container itself.
        final ProfileFormBinding binding = ProfileFormBinding.inflate(inflater, container, false);
        binding.genderGroup.setOnCheckedChangeListener(new GenderChangeListener(this));
        // The birthday button and the update button share ProfileClickListener, told apart only by
        // case number 0 or 1.
        binding.birthdayButton.setOnClickListener(
                new ProfileClickListener(this, 0)
        );
        // The job, prefecture and city spinners all share this hint text.
        final String hint = getString(R.string.register_profile_select_data);

        final String[] jobsArray = getResources().getStringArray(R.array.jobs);
        // jobs keeps the array order that the adapter shows, and showProfile relies on this when
        // it maps a job name back to a position: the first job in the array sits at position 1.
        jobs = ArraysKt.toList(jobsArray);
        final AppCompatSpinner jobSpinner = binding.jobSpinner;
        final HintAdapter<String> jobAdapter = new HintAdapter<>();
        jobAdapter.hint = hint;
        CollectionsKt.addAll(jobAdapter.items, jobs);
        jobSpinner.setAdapter(jobAdapter);
        jobSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent,
                                       final View view,
                                       final int position,
                                       final long id) {
                // This skips the hint row, including the callback a spinner fires for its initial
                // position.
                if (position <= DEFAULT_INDEX) {
                    return;
                }

                // If no profile is loaded yet, the choice is dropped rather than stored.
                final UserProfile profile = viewModel.getProfile();
                if (profile == null) {
                    return;
                }
                final String job = (String) parent.getAdapter().getItem(position);
                // Only the job is replaced. A null item is stored as an empty string.
                final UserProfile updated = UserProfile.copy(profile, null, null, job == null ? "" : job, null, null,
                        null, 59);
                viewModel.setProfile(updated);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
                // do nothing
            }
        });
        binding.postCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                          final int after) {
                // do nothing
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before,
                                      final int count) {
                // Every keystroke re-evaluates the address search button. It also writes the raw
                // text into the profile's post code, even while the code is incomplete.
                final String postCode = s.toString();
                updatePostCodeState(postCode);

                final UserProfile profile = viewModel.getProfile();
                if (profile != null) {
                    final UserProfile updated = UserProfile.copy(profile, null, null,
                            null, postCode, null, null, 55);
                    viewModel.setProfile(updated);
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // do nothing
            }
        });
        binding.addressSearchButton
                .setOnClickListener(new ActionClickListener(this, binding, 1));

        final String[] prefecturesArray = getResources().getStringArray(R.array.prefectures);
        // The same order rule as for jobs applies: selectPrefecture maps the first array entry to
        // position 1, the second to 2, and so on.
        prefectures = ArraysKt.toList(prefecturesArray);
        final AppCompatSpinner prefectureSpinner = binding.prefectureSpinner;
        final HintAdapter<String> prefectureAdapter = new HintAdapter<>();
        prefectureAdapter.hint = hint;
        CollectionsKt.addAll(prefectureAdapter.items, prefectures);
        prefectureSpinner.setAdapter(prefectureAdapter);
        prefectureSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent,
                                       final View view,
                                       final int position,
                                       final long id) {
                if (position <= DEFAULT_INDEX) {
                    return;
                }

                // A null item becomes "", so the length check below treats it as no selection.
                String prefecture = (String) parent.getAdapter().getItem(position);
                if (prefecture == null) {
                    prefecture = "";
                }
                // The prefecture is stored only when a profile exists, but the city lookup below
                // runs either way.
                final UserProfile profile = viewModel.getProfile();
                if (profile != null) {
                    final UserProfile updated = UserProfile.copy(profile, null, null, null,
                            null, prefecture, null, 47);
                    viewModel.setProfile(updated);
                }

                // An empty name sends no request, so the city spinner keeps whatever it last
                // showed.
                final boolean requested = prefecture.length() > 0;
                if (requested) {
                    // Loads the cities of the selected prefecture
                    viewModel.setLoading(true);
                    // Loading is switched on before the request. The result and the failure both
                    // go to the view model, and the subscription is registered there instead of
                    // being kept in this fragment.
                    final Disposable disposable = ApiHelper.applySchedulers(
                            ApiHelper.getService().cities(prefecture))
                            .doFinally(new ProfileCitiesAction(viewModel, 1))
                            .subscribe(new ProfileCitiesAction(viewModel, 1), new ProfileCitiesAction(viewModel, 2));
                    viewModel.addDisposable(disposable);
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
                // do nothing
            }
        });
        // The city adapter starts with only the hint row and no items until showCities fills it.
        final AppCompatSpinner citySpinner = binding.citySpinner;
        final HintAdapter<String> cityAdapter = new HintAdapter<>();
        cityAdapter.hint = hint;
        citySpinner.setAdapter(cityAdapter);
        // Kept as a field so showCities can refill it when a city list arrives.
        citiesAdapter = cityAdapter;
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent,
                                       final View view,
                                       final int position,
                                       final long id) {
                if (position <= DEFAULT_INDEX) {
                    return;
                }

                // Unlike the prefecture listener, this one does nothing at all when no profile is
                // loaded.
                final UserProfile profile = viewModel.getProfile();
                if (profile != null) {
                    // A null item is stored as an empty city.
                    String city = (String) parent.getAdapter().getItem(position);
                    if (city == null) {
                        city = "";
                    }

                    final UserProfile updated = UserProfile.copy(profile, null, null, null, null,
                            null, city, 31);
                    viewModel.setProfile(updated);
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
                // do nothing
            }
        });
        binding.updateButton.setOnClickListener(new ProfileClickListener(this, 1));
        // Assigned before the profile is seeded below, because showProfile and the other view
        // callbacks read this field.
        this.binding = binding;

        // Arguments are read only on first creation. After recreation the saved state is restored
        // instead, so in-progress edits are not replaced by the starting profile.
        if (savedInstanceState == null) {
            final Bundle extras = getArguments();
            // A "profile_key" entry holding null seeds nothing. With no such key, a blank profile
            // of six empty strings is used.
            if (extras != null && extras.containsKey("profile_key")) {
                final UserProfile profile = extras.getParcelable("profile_key");
                if (profile != null) {
                    viewModel.profile.setValue(profile);
                }
            } else {
                // The six empty strings fill the same six fields that the copy calls elsewhere
                // replace one at a time.
                final UserProfile profile = new UserProfile("", "", "", "",
                        "", "");
                viewModel.profile.setValue(profile);
            }
        } else {
            // restoreState reads back the bundle that saveState filled in onSaveInstanceState, so
            // the edits made before recreation are kept.
            viewModel.restoreState(savedInstanceState);
        }

        return binding.getRoot();
    }

    @Override
    public void showProfile(final UserProfile profile) {
        // The binding is flushed at once so the form fields show the profile before the spinners
        // are repositioned.
        binding.setProfile(profile);
        binding.executePendingBindings();

        final String job = profile.getJob();
        if (job != null) {
            // indexOf gives -1 for an unknown job. Adding 1 turns that into 0, which is skipped,
            // so the spinner stays where it was.
            final int position = jobs.indexOf(job) + 1;
            if (position > 0) {
                binding.jobSpinner.setSelection(position, false);
            }
        }

        final String postCode = profile.getPostCode();
        // The search button is re-evaluated from the profile itself, so its state matches a
        // profile that was set without typing.
        updatePostCodeState(postCode);

        final String prefecture = profile.getAddressStateProvinceRegion();
        // A changed prefecture selection goes through the prefecture listener, which loads that
        // prefecture's cities.
        selectPrefecture(prefecture);
    }

    @Override
    public void showCities(final List<String> cities) {
        // Slot 0 is refilled with null as the hint row, so each city sits at its list index + 1;
        // the first city, for example, is at position 1.
        citiesAdapter.items.clear();
        citiesAdapter.items.add(null);
        CollectionsKt.addAll(citiesAdapter.items, cities);
        citiesAdapter.notifyDataSetChanged();

        final UserProfile profile = getViewModel().getProfile();
        final String city = profile != null ? profile.getAddressCity() : null;
        // If the stored city is not in the new list, the spinner is reset to the hint and the city
        // is cleared in the profile.
        selectItem(cities, city, true);
    }

    /**
     * This always moves the city spinner, whatever list is passed. A null item selects the hint
     * row. A missing item does the same only when resetIfMissing is set, and in that case the
     * stored city is also blanked.
     */
    public final void selectItem(final List<String> items,
                                 final String item,
                                 final boolean resetIfMissing) {
        if (item == null) {
            binding.citySpinner.setSelection(DEFAULT_INDEX, false);
            return;
        }

        // For example, a city at list index 2 maps to position 3. An absent city gives -1 + 1 = 0
        // and falls through to the reset branch.
        final int position = items.indexOf(item) + 1;
        if (position > 0) {
            binding.citySpinner.setSelection(position, false);
        } else if (resetIfMissing) {
            binding.citySpinner.setSelection(DEFAULT_INDEX, false);
            final UserProfile profile = getViewModel().getProfile();
            if (profile != null) {
                // Unlike the spinner listeners, this writes the LiveData directly through
                // profile.setValue instead of calling setProfile.
                final UserProfile updated = UserProfile.copy(profile, null, null, null,
                        null, null, "", 31);
                getViewModel().profile.setValue(updated);
            }
        }
    }

    @Override
    public void onError(final WrapError wrapError) {
        showError(wrapError.error, wrapError.dialogType);
        // The error is shown first and then cleared in the view model.
        getViewModel().clearError();
    }

    @Override
    public void onLoading(boolean enabled) {
        if (enabled) {
            ProgressOverlay.INSTANCE.show(this, this);
        } else {
            ProgressOverlay.INSTANCE.hide(this, this);
        }
    }

    @Override
    public void showLocation(final ProfileIncentiveSummary incentiveSummary) {
        final Context context = getContext();
        // firstConductor is forced to false before the summary is passed on. GetCouponFragment
        // reads that flag to choose its second button.
        if (context != null && incentiveSummary != null) {
            incentiveSummary.isFirstConductor = false;
            final Intent intent = OtherActivity.FACTORY.createIntent(
                    context, OtherActivity.ScreenType.GET_COUPON, incentiveSummary);
            startActivity(intent);
        }

        // The edit dialog appears even when no screen was started above.
        showEditDialog();
    }

    @Override
    public void onViewCreated(
            @NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getTitleRes can be overridden, so a subclass can change the activity title.
        // requireActivity throws if the fragment is not attached.
        requireActivity().setTitle(getTitleRes());
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        final FragmentActivity activity = getActivity();
        // State is saved only while the fragment is attached to an activity.
        if (activity != null) {
            final ProfileCitiesViewModel viewModel = getViewModel();
            // The activity is passed along with the bundle, and whatever saveState writes here is
            // what restoreState reads when the view is recreated.
            viewModel.saveState(activity, outState);
        }
    }

    @Override
    public void onDateSelected(final int year, final int month, final int dayOfMonth) {
        // The picker month is zero-based, hence month + 1. Year 2000, month 0, day 5 gives
        // "2000/01/05".
        final String format = "%04d/%02d/%02d";
        final Object[] args = new Object[]{year, month + 1, dayOfMonth};
        // The one-argument String.format uses the default locale, so a locale with its own digit
        // characters would change the text shown and stored.
        final String date = String.format(format, args);
        binding.birthdayButton.setText(date);

        // Birthday is the second profile field. With no profile loaded, only the button text
        // changes.
        final UserProfile profile = getViewModel().getProfile();
        if (profile != null) {
            final UserProfile updated = UserProfile.copy(profile, null, date, null,
                    null, null, null, 61);
            getViewModel().setProfile(updated);
        }
    }

    public final void updatePostCodeState(final String postCode) {
        final Button button = binding.addressSearchButton;
        // The threshold comes from an integer resource. If post_code_digit were 7, for example,
        // "123456" would keep the button disabled and "1234567" would enable it.
        final int digits = getResources().getInteger(R.integer.post_code_digit);
        // The button is enabled once the text has at least post_code_digit characters; longer
        // input also enables it.
        button.setEnabled(postCode.length() >= digits);
    }

    @NonNull
    public final Calendar createDefaultBirthday() {
        // clear() first zeroes every field, so the result is midnight on 1 January 1992 in the
        // default time zone rather than carrying the current time of day.
        final Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.clear();
        final int year = 1992;
        calendar.set(Calendar.YEAR, year);
        final int month = Calendar.JANUARY;
        calendar.set(Calendar.MONTH, month);
        final int dayOfMonth = 1;
        calendar.set(Calendar.DATE, dayOfMonth);
        return calendar;
    }

    public void showEditDialog() {
        final String title = getString(R.string.edit_profile_dialog_title);
        final String message = getString(R.string.edit_profile_dialog_message);
        final String label = getString(R.string.dialog_label_button);
        final FragmentActivity activity = getActivity();
        // With no attached activity, neither the dialog nor the result listener is set up.
        if (activity != null) {
            final DialogFragment dialog =
                    ActionDialog.ActionDialogFactory.newInstance(title, message, label);
            // Fragment results reach this listener only when they are set on the parent fragment
            // manager under this exact key.
            final String requestKey = "keyTargetRequest";
            // The listener is tied to the view lifecycle, so it is dropped when the view is
            // destroyed.
            getParentFragmentManager().setFragmentResultListener(requestKey, getViewLifecycleOwner(),
                    new ResultForwarder(this, 3));
            dialog.show(activity.getSupportFragmentManager(), "tag");
        }
    }

    @Override
    public void onAction() {
        final Activity activity = getActivity();
        if (activity != null) {
            // The returned profile is the view model's current one, with every field the form
            // controls have written into it.
            final Intent data = new Intent();
            // Sent back under "profile_key", the same key this screen reads its starting profile
            // from.
            data.putExtra("profile_key", getViewModel().getProfile());
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }

    /**
     * Cancelling the dialog leaves the screen open and the profile unchanged.
     */
    public void onActionCancelled() {
    }

    @Override
    public void onCitiesLoaded() {
        // errorEvent follows only a failed profile fetch; the edit screen starts from the profile
        // it was given and fetches none.
    }

    @Override
    public void onProfileSaved() {
        // The city list may still be null if no cities have been loaded yet, and the null check
        // below covers that case.
        final List<String> items = getViewModel().cities.getValue();
        final UserProfile profile = getViewModel().getProfile();
        if (profile != null) {
            final String prefecture = profile.getAddressStateProvinceRegion();
            // If the prefecture selection changes, its listener reloads the cities and showCities
            // places the city. Otherwise the city is picked from the current list here, and a
            // missing one is not cleared.
            if (!selectPrefecture(prefecture)) {
                if (items != null) {
                    final String city = profile.getAddressCity();
                    selectItem(items, city, false);
                }
            }
        }
    }

    /**
     * Returns true only when it actually moves the prefecture spinner. A null name, an unknown
     * name or the position already selected all return false.
     */
    public final boolean selectPrefecture(final String prefecture) {
        if (prefecture == null) {
            return false;
        }

        final int position = prefectures.indexOf(prefecture) + 1;
        if (position > 0) {
            final AppCompatSpinner spinner = binding.prefectureSpinner;

            // Selecting an unchanged position would not fire the prefecture listener, so returning
            // false here lets onProfileSaved place the city itself.
            final int selected = spinner.getSelectedItemPosition();
            if (selected == position) {
                return false;
            }

            // The change reaches the prefecture listener, which stores the prefecture and requests
            // its cities.
            spinner.setSelection(position, false);
            return true;
        }
        return false;
    }

    /**
     * Supplies this fragment as the view model store owner.
     */
    public static final class FragmentProducer extends Lambda<Fragment> implements Function0<Fragment> {

        public final Fragment fragment;

        public FragmentProducer(final Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @NotNull
        @Override
        public Fragment invoke() {
            return fragment;
        }
    }

    /**
     * Reads the store from the owner each time it is invoked.
     */
    public static final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

        public final Function0<? extends ViewModelStoreOwner> producer;

        public ViewModelStoreProducer(final Function0<? extends ViewModelStoreOwner> producer) {
            super(0);
            this.producer = producer;
        }

        @NotNull
        @Override
        public ViewModelStore invoke() {
            final ViewModelStoreOwner owner = producer.invoke();
            return owner.getViewModelStore();
        }
    }

    /**
     * Uses the owner's default factory when the owner offers one, and otherwise the fragment's own
     * default factory.
     */
    public static final class ViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

        public final Fragment fragment;
        public final Function0<? extends ViewModelStoreOwner> producer;

        public ViewModelFactoryProducer(final Function0<? extends ViewModelStoreOwner> producer, final Fragment fragment) {
            super(0);
            this.producer = producer;
            this.fragment = fragment;
        }

        @NotNull
        @Override
        public ViewModelProvider.Factory invoke() {
            // Here both producers resolve to this same fragment, so the owner branch and the
            // fallback yield the same factory.
            final Object owner = producer.invoke();
            final ViewModelProvider.Factory factory;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
            } else {
                factory = null;
            }

            return factory != null ? factory : fragment.getDefaultViewModelProviderFactory();
        }
    }

    public final ProfileCitiesViewModel getViewModel() {
        // The first call creates the view model through the store and factory producers, and later
        // calls return the same instance. The store lookup needs the fragment to be attached.
        return (ProfileCitiesViewModel) viewModel.getValue();
    }

    public final ProfileFormBinding getBinding() {
        return binding;
    }

    public void logChangeInfoEvent() {
        final FirebaseAnalytics analytics = AnalyticsTracker.firebaseAnalytics;
        // Logs "changeInfo" with an empty parameter bundle through the shared tracker instance.
        analytics.logEvent("changeInfo", new Bundle());
    }

    public int getTitleRes() {
        // Applied to the activity title in onViewCreated.
        return R.string.edit_profile_title;
    }
}
