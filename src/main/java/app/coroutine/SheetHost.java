package app.coroutine;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context that a sheet is built and shown in.
 */
public class SheetHost extends ContextWrapper {
    /**
     * Delegates every call to base and adds nothing of its own.
     */
    public SheetHost(Context base) {
        super(base);
    }
}
