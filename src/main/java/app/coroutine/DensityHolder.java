package app.coroutine;

import android.content.Context;

/**
 * A context and the screen density (dpi) that icons are loaded at.
 */
public class DensityHolder extends ContextHolder {
    /**
     * Fixed at construction; another density needs a new holder.
     */
    public final int density;

    public DensityHolder(Context context, int density) {
        super(context);
        this.density = density;
    }
}
