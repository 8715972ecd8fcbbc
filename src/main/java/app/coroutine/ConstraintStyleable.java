package app.coroutine;

/**
 * The framework attributes that a constraint helper reads from its tag, in resource id order:
 * index 6 is android:visibility and index 22 android:elevation.
 */
public final class ConstraintStyleable {
    /**
     * obtainStyledAttributes needs this array sorted by resource id. Inserting an entry shifts
     * every later index, including 6 and 22.
     */
    public static final int[] attrs = {
            android.R.attr.orientation, android.R.attr.padding, android.R.attr.paddingLeft,
            android.R.attr.paddingTop, android.R.attr.paddingRight, android.R.attr.paddingBottom,
            android.R.attr.visibility, android.R.attr.layout_width, android.R.attr.layout_height,
            android.R.attr.layout_margin, android.R.attr.layout_marginLeft, android.R.attr.layout_marginTop,
            android.R.attr.layout_marginRight, android.R.attr.layout_marginBottom, android.R.attr.maxWidth,
            android.R.attr.maxHeight, android.R.attr.minWidth, android.R.attr.minHeight,
            android.R.attr.paddingStart, android.R.attr.paddingEnd, android.R.attr.layout_marginStart,
            android.R.attr.layout_marginEnd, android.R.attr.elevation,
    };

    private ConstraintStyleable() {
    }
}
