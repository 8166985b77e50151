/*
 * Pairs the main screen's tab constants with int helpers that convert an error dialog type between
 * its number and its name, where numbers start at 1 and 0 means no type.
 */
package app.model2;

/**
 * The main screen's tabs, in the order MainActivity switches on. The static helpers serve the
 * error dialog type, which WrapError keeps as an int: 1 shows DismissResultDialog, 2 shows
 * DismissFinishDialog, 0 stands for no type.
 */
public enum DialogType {
    HOME, COUPON, READ_QR, MENU, SEARCH_SHOP;

    private static final String[] DIALOG_NAMES = {"DISMISS", "FINISH"};

    // Throws like Kotlin's not-null check when the dialog type is missing (0).
    public static void checkDialogType(int dialogType, String name) {
        if (dialogType == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * Returns the name's array index plus one, so "DISMISS" gives 1 and "FINISH" gives 2. Any
     * other name, null included, throws IllegalArgumentException.
     */
    public static int parseDialogType(String name) {
        for (int i = 0; i < DIALOG_NAMES.length; i++) {
            if (DIALOG_NAMES[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No dialog type " + name);
    }

    public static String parseDialogTypeToString(int dialogType) {
        // Indexes with dialogType - 1, so 0 or any number above 2 throws
        // ArrayIndexOutOfBoundsException. Only toDisplayString guards against 0.
        return DIALOG_NAMES[dialogType - 1];
    }

    public static String toDisplayString(int dialogType) {
        return dialogType == 0 ? "null" : parseDialogTypeToString(dialogType);
    }

    // One step of a data-class hashCode: (hash + value's hash) * multiplier.
    public static int combine(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
