package app.coroutine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * A block that its maker hands on to be run later, with the two values it needs; id says which
 * block it is. 18 is the config load that a dialog action schedules with its config provider
 * (first) and context (second); the provider reads its settings when asked, so it has nothing to
 * load ahead. 29 opens the URL (second) from the context (first).
 */
public final class ConfigLoadBlock implements Runnable {
    public final Object first;
    public final int id;
    public final Object second;

    public ConfigLoadBlock(Object first, int id, Object second) {
        this.first = first;
        this.id = id;
        this.second = second;
    }

    @Override
    public void run() {
        switch (this.id) {
            // Returns at once: running block 18 does nothing.
            case 18:
                return;
            // NEW_TASK lets the activity start from a context that is not an activity.
            case 29: {
                // second must be a String. Uri.parse does not check it, so bad text fails only
                // when the activity start fails.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) this.second));
                ((Context) this.first).startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            default:
                // Any other id throws.
                throw new IllegalStateException("No block " + this.id);
        }
    }
}
