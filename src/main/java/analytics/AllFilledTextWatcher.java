/*
 * Enables a button only while every EditText in a shared list holds text, re-checking the whole
 * list whenever a field this watcher is attached to changes.
 */
package analytics;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;

public final class AllFilledTextWatcher implements TextWatcher {

    public final ArrayList<EditText> editTexts;
    public final Button button;

    public AllFilledTextWatcher(ArrayList<EditText> editTexts, Button button) {

        this.editTexts = editTexts;
        this.button = button;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The first empty field disables the button and ends the scan; with no empty field the
        // button ends enabled, and an empty list leaves it unchanged.
        for (EditText inEditText : editTexts) {
            if (inEditText.getText().length() == 0) {
                button.setEnabled(false);
                return;
            } else {
                button.setEnabled(true);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
