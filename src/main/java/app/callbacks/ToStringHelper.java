/*
 * Builds the data classes' toString output in steps. startFields opens a StringBuilder with a
 * prefix and two int fields, and finishString or finishInt append the last value and the suffix to
 * that same builder.
 */
package app.callbacks;

/**
 * The string-template steps of the data classes' toString.
 */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    // Appends the last field value and the closing suffix, e.g. ")".
    public static String finishString(StringBuilder sb, Object value, String suffix) {
        // StringBuilder.append(Object) writes the text null for a null value.
        return sb.append(value).append(suffix).toString();
    }

    public static String finishInt(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /**
     * Example: startFields("Point(x=", 1, ", y=", 2, ", z=") followed by finishInt(sb, 3, ")")
     * gives Point(x=1, y=2, z=3).
     */
    public static StringBuilder startFields(String first, int firstValue, String second, int secondValue, String third) {
        return new StringBuilder(first).append(firstValue).append(second).append(secondValue).append(third);
    }

    public static String formatString(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
