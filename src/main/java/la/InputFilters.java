/*
 * Holds the one shared filter that the code fields use.
 */
package la;

import android.text.InputFilter;

/** Input filters of the code fields. */
public final class InputFilters {
  /** Keeps only the ASCII letters and digits of what is typed or pasted into a code field. */
  public static final InputFilter FILTER = (source, start, end, dest, dstart, dend) -> {
    StringBuilder kept = new StringBuilder();
    for (int i = start; i < end; i++) {
      char c = source.charAt(i);
      if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
        kept.append(c);
      }
    }
    // Null tells the framework to keep the source as typed. Otherwise the kept characters replace
    // it: pasting "a-1" inserts "a1", and empty input gives null.
    return kept.length() == end - start ? null : kept;
  };

  private InputFilters() {
  }
}
