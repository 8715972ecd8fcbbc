package app.coroutine;

import android.content.ComponentName;
import android.os.Bundle;

/**
 * A request for a home-screen widget: its provider and the options it is bound with.
 */
public final class WidgetRequest {
    public final ComponentName provider;
    public final Bundle options;

    /**
     * Keeps both references as given: neither is copied or checked for null.
     */
    public WidgetRequest(ComponentName provider, Bundle options) {
        this.provider = provider;
        this.options = options;
    }
}
