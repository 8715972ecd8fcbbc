package app.coroutine;

import android.os.UserHandle;

/**
 * An icon request: the user whose activity is asked for.
 */
public final class RequestHolder {
    /**
     * The profile whose activity the icon is looked up for.
     */
    public final UserHandle user;

    public RequestHolder(UserHandle user) {
        this.user = user;
    }
}
