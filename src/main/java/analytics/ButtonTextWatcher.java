/*
 * Enables a button while one particular EditText holds at least one character.
 */
package analytics;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

public final class ButtonTextWatcher implements TextWatcher {

    public final Button button;
    public final EditText editText;

    public ButtonTextWatcher(Button button, EditText editText) {

        this.button = button;
        this.editText = editText;

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Reads the stored EditText rather than the changed text, so the watcher can sit on a
        // different field and still gate on this one.
        button.setEnabled(editText.getText().length() > 0);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
