package app.coroutine;

import android.content.Context;

/**
 * Gives the purchase state, read from the store each time it is asked.
 */
public class DefaultStateProvider implements StateProvider {
    public final Context context;

    public DefaultStateProvider(Context context) {
        this.context = context;
    }

    public PurchaseState getState() {
        // A new PurchaseState on every call; nothing is cached here.
        return new PurchaseState(this.context);
    }
}
