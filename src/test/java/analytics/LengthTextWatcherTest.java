/*
 * Checks that LengthTextWatcher enables the button only when the field holds exactly the given
 * number of characters. It tries one below, at, and one above the length of 4.
 */
package analytics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LengthTextWatcherTest {

    @Test
    public void buttonIsEnabledOnlyAtTheExactLength() {
        Context context = RuntimeEnvironment.getApplication();
        Button button = new Button(context);
        EditText editText = new EditText(context);
        // setText calls the watcher synchronously, so each assertion sees the button state right
        // after the change.
        editText.addTextChangedListener(new LengthTextWatcher(button, editText, 4));

        editText.setText("123");
        assertFalse(button.isEnabled());
        editText.setText("1234");
        assertTrue(button.isEnabled());
        editText.setText("12345");
        assertFalse(button.isEnabled());
    }
}
