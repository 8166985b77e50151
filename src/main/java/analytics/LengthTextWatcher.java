/*
 * Enables a button only when an EditText holds exactly a set number of characters, checked on
 * every text change.
 */
package analytics;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

public final class LengthTextWatcher implements TextWatcher {

    public final Button button;
    public final EditText editText;
    public final int expectedLength;

    public LengthTextWatcher(Button button, EditText editText, int expectedLength) {

        this.button = button;
        this.editText = editText;
        this.expectedLength = expectedLength;

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Equality, not a minimum: with expectedLength 6, lengths 5 and 7 both disable the button
        // and only 6 enables it.
        button.setEnabled(editText.getText().length() == expectedLength);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
