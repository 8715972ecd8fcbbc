package app.coroutine;

import android.text.SpannableStringBuilder;

/**
 * Text helpers for sheets.
 */
public final class SheetTextUtils {
    private SheetTextUtils() {
    }

    /** The text with the label after it, a space between; without a label the text alone. */
    public static CharSequence join(CharSequence text, CharSequence label) {
        // A null or empty label returns the text itself, not a copy.
        if (label == null || label.length() == 0) {
            return text;
        }
        // A new builder that keeps the text's spans: "Save" and "(2)" give "Save (2)".
        return new SpannableStringBuilder(text).append(' ').append(label);
    }
}
