/*
 * Wraps the platform DatePickerDialog in a fragment and reports the chosen date as a fragment
 * result. onCreateDialog seeds the picker from the year, month and day arguments and applies
 * optional bounds. This fragment is the date-set listener, so onDateSet posts keyTargetResult with
 * KeyYear, KeyMonth and KeyDayOfMonth under keyTargetRequest. ResultForwarder variant 1 unpacks
 * these into DateSelectionListener.onDateSelected.
 */
package app.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import kotlin.Pair;

public final class DatePickerDialogFragment extends BaseDialogFragment implements DatePickerDialog.OnDateSetListener {

    public interface DateSelectionListener {
        void onDateSelected(int year, int month, int dayOfMonth);
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The empty keyTargetResult is the marker ResultForwarder requires. The month is
        // zero-based as DatePicker gives it, so picking the third month sends KeyMonth 2.
        Pair[] pairs = new Pair[4];
        pairs[0] = new Pair<>("keyTargetResult", "");
        pairs[1] = new Pair<>("KeyYear", Integer.valueOf(year));
        pairs[2] = new Pair<>("KeyMonth", Integer.valueOf(month));
        pairs[3] = new Pair<>("KeyDayOfMonth", Integer.valueOf(dayOfMonth));
        FragmentKt.setFragmentResult(this, "keyTargetRequest", BundleKt.bundleOf(pairs));
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        Bundle arguments = getArguments();
        Context context = getContext();
        if (arguments == null || context == null) {
            return super.onCreateDialog(bundle);
        }
        // Missing keys read as 0, and the month follows the picker's zero-based scheme.
        int year = arguments.getInt("year");
        int month = arguments.getInt("month");
        int day = arguments.getInt("day");
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, this, year, month, day);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // Bounds are milliseconds since the epoch and are applied only when present.
        if (arguments.containsKey("minimum")) {
            datePicker.setMinDate(arguments.getLong("minimum"));
        }
        if (arguments.containsKey("maximum")) {
            datePicker.setMaxDate(arguments.getLong("maximum"));
        }
        // Open the year selection first, using whichever system view id is present.
        Resources system = Resources.getSystem();
        View yearHeader = datePicker.findViewById(system.getIdentifier("date_picker_header_year", "id", "android"));
        // If neither id finds a view, no click happens and the picker opens in its default mode.
        if (yearHeader != null) {
            yearHeader.performClick();
        } else {
            View yearView = datePicker.findViewById(system.getIdentifier("date_picker_year", "id", "android"));
            if (yearView != null) {
                yearView.performClick();
            }
        }
        return datePickerDialog;
    }
}
