/*
 * Handles two click actions on the profile edit screen, chosen by the kind given to the
 * constructor: kind 0 opens a birthday date picker and any other kind uploads the current profile.
 * The picker receives the current birthday (or the fragment's default) and millisecond bounds
 * through its arguments Bundle. Its result comes back through a fragment result listener
 * registered under "keyTargetRequest". The upload marks the view model as loading, subscribes
 * through ApiHelper's schedulers and hands the subscription to the view model. Both actions are
 * skipped when no profile is loaded, but the change-info event is still logged.
 */
package app.profile;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import analytics.ApiHelper;
import app.codes.ProfileCitiesAction;
import app.codes.ProfileCitiesConsumer;
import app.codes.ProfileCitiesViewModel;
import app.dialogs.DatePickerDialogFragment;
import app.dialogs.ResultForwarder;
import app.model.UserProfile;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * 0 selects the birthday picker; any other value selects the upload branch.
     */
    public final int kind;
    public final EditProfileFragment fragment;

    public ProfileClickListener(EditProfileFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        try {
            switch (kind) {
                case 0: {
                    // Birthday picker, limited to 1900-01-01 up to the last day of the previous year
                    UserProfile profile = fragment.getViewModel().getProfile();
                    if (profile != null) {
                        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                        String birthday = profile.getBirthday();
                        Locale locale = Locale.getDefault();
                        Calendar selected;
                        Date date;
                        // An empty birthday falls back to the fragment's default calendar;
                        // otherwise the text is parsed with slashes, as in "1990/04/15". Text in
                        // another format makes parse throw ParseException, which the catch below
                        // rethrows unchanged.
                        if (!birthday.isEmpty()
                                && (date = new SimpleDateFormat("yyyy/MM/dd", locale).parse(birthday)) != null) {
                            selected = Calendar.getInstance(locale);
                            selected.setTime(date);
                        } else {
                            selected = fragment.createDefaultBirthday();
                        }
                        int year = selected.get(Calendar.YEAR);
                        // Calendar.MONTH is zero-based, so April gives 3, and the picker receives
                        // that value as it is.
                        int month = selected.get(Calendar.MONTH);
                        int day = selected.get(Calendar.DAY_OF_MONTH);
                        Calendar minimumCalendar = Calendar.getInstance(Locale.getDefault());
                        // clear() zeroes the time of day, so the minimum is midnight at the start
                        // of 1 January 1900 and not that day at the current clock time.
                        minimumCalendar.clear();
                        minimumCalendar.set(Calendar.YEAR, 1900);
                        minimumCalendar.set(Calendar.MONTH, 0);
                        minimumCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        Number minimum = minimumCalendar.getTimeInMillis();
                        Calendar maximumCalendar = Calendar.getInstance(Locale.getDefault());
                        // The year is read before clear(), which would otherwise wipe it.
                        int currentYear = maximumCalendar.get(Calendar.YEAR);
                        maximumCalendar.clear();
                        maximumCalendar.set(Calendar.YEAR, currentYear);
                        maximumCalendar.set(Calendar.MONTH, 0);
                        maximumCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        // Stepping one day back from 1 January of year Y gives 31 December of Y-1
                        // at midnight, so no date in the current year can be chosen.
                        maximumCalendar.add(Calendar.DAY_OF_MONTH, -1);
                        Number maximum = maximumCalendar.getTimeInMillis();
                        DatePickerDialogFragment dialog = new DatePickerDialogFragment();
                        // The listener is tied to the view lifecycle, so it is removed when the
                        // view is destroyed. It is registered before the dialog is shown so that
                        // no result is missed.
                        fragment.getParentFragmentManager()
                                .setFragmentResultListener("keyTargetRequest", fragment.getViewLifecycleOwner(),
                                        new ResultForwarder(fragment, 1));
                        // The values go in as fragment arguments, so they survive recreation of
                        // the dialog fragment.
                        Bundle bundle = new Bundle();
                        bundle.putInt("year", year);
                        bundle.putInt("month", month);
                        bundle.putInt("day", day);
                        if (minimum != null) {
                            bundle.putLong("minimum", minimum.longValue());
                        }
                        if (maximum != null) {
                            bundle.putLong("maximum", maximum.longValue());
                        }
                        dialog.setArguments(bundle);
                        dialog.show(parentFragmentManager, "tag");
                    }
                    return;
                }
                default: {
                    // Sends the edited profile to the server
                    UserProfile profile = fragment.getViewModel().getProfile();
                    if (profile != null) {
                        ProfileCitiesViewModel viewModel = fragment.getViewModel();
                        // doFinally runs its action after success, after an error or on disposal,
                        // following the loading flag set here.
                        viewModel.setLoading(true);
                        // putProfile takes its arguments in this order: gender, birthday, job,
                        // post code, region, then city.
                        Disposable disposable = ApiHelper.applySchedulers(ApiHelper.getService().putProfile(profile.getGender(),
                                        profile.getBirthday(), profile.getJob(), profile.getPostCode(),
                                        profile.getAddressStateProvinceRegion(), profile.getAddressCity()))
                                .doFinally(new ProfileCitiesAction(viewModel, 1))
                                .subscribe(new ProfileCitiesConsumer(viewModel, 2), new ProfileCitiesAction(viewModel, 2));
                        // The subscription is handed to the view model's disposables.
                        viewModel.addDisposable(disposable);
                    }
                    // The event is logged even when no profile was sent; subclasses choose the
                    // event, and RegisterProfileFragment logs "regist".
                    fragment.logChangeInfoEvent();
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // The catch exists only for the checked ParseException from parse, which passes to the
            // caller without being wrapped.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call, so no throws clause is needed. The
        // RuntimeException return type lets the caller write throw so that the method still ends
        // there.
        throw (T) thrown;
    }
}
