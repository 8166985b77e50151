/*
 * An edit text that, whenever it is built from XML attributes, installs three input filters in a
 * fixed order: InputFilters.FILTER first, then a length cap taken from the
 * input_invite_code_edit_max_length integer resource, then upper-casing of typed letters.
 */
package com.renviza.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.toridoll.renviza.android.R;

import la.InputFilters;

import kotlin.jvm.internal.Intrinsics;

public final class CustomEditTextView extends AppCompatEditText {
   public static final int DEFAULT_VALUE;

    public CustomEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // setFilters replaces any filters set earlier, so this one array carries all three; the
        // two null slots are filled before setFilters is called.
        InputFilter[] filters = new InputFilter[] {InputFilters.FILTER, null, null};
        Resources resources = this.getResources();

        filters[1] = new InputFilter.LengthFilter(resources.getInteger(R.integer.input_invite_code_edit_max_length));
        filters[2] = new InputFilter.AllCaps();
        this.setFilters(filters);
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
