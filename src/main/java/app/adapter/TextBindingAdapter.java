/*
 * Skips the call to TextView.setText when the bound text has not changed, checking first by
 * reference and then by characters.
 */
package app.adapter;

import android.widget.TextView;

/**
 * The bindings' text setter (the data-binding library's TextViewBindingAdapter.setText): sets a
 * TextView's text only when it differs, so an unchanged value does not reset the view.
 */
public final class TextBindingAdapter {
  private TextBindingAdapter() {
  }

  public static void setText(TextView view, CharSequence text) {
    CharSequence oldText = view.getText();
    if (text == oldText || (text == null && oldText.length() == 0)) {
      return;
    }
    // Only the characters are compared, so new text with the same letters but different spans
    // leaves the old spans in place.
    if (text != null && text.toString().equals(oldText.toString())) {
      return;
    }
    view.setText(text);
  }
}
