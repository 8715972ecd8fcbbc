package app.coroutine;

/**
 * SheetBuilder's calls with their defaults filled in.
 */
public final class SheetHelper {
    private SheetHelper() {
    }

    /** Adds the text as a paragraph; mask marks the arguments left at their defaults. */
    public static void attachText(SheetBuilder builder, CharSequence text, int mask) {
        // The position is the list's current size, so the text goes at the end.
        builder.items.add(new SheetTextItem(text, builder.items.size()));
    }

    /** Adds a positive button with no label; mask marks the arguments left at their defaults. */
    public static void addPositiveButton(SheetBuilder builder, CharSequence text, ActionCallback action, int mask) {
        // The label is always null; only the text and the action reach the builder.
        builder.addPositiveButton(text, null, action);
    }
}
