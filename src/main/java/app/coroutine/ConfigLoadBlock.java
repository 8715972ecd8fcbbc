package app.coroutine;

/**
 * A block that is run later; id selects its work and owner and payload carry its inputs (18: the
 * config load that a dialog action schedules with its config provider and context, which asks
 * for nothing more).
 */
public final class ConfigLoadBlock implements Runnable {
    public final Object owner;
    public final int id;
    public final Object payload;

    public ConfigLoadBlock(Object owner, int id, Object payload) {
        this.owner = owner;
        this.id = id;
        this.payload = payload;
    }

    @Override
    public void run() {
    }
}
