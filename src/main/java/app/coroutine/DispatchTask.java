package app.coroutine;

/**
 * A task that hands a value on to a HandlerFuture; kind 22 is the current screen, the one kind
 * there is. The flag is taken as given.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final HandlerFuture target;
    public final ScreenInfo screen;

    public DispatchTask(int kind, HandlerFuture target, ScreenInfo screen, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.screen = screen;
    }

    @Override
    public void run() {
        // Any other kind does nothing when run.
        if (kind == 22) {
            // The same ScreenInfo object is handed on.
            target.currentScreen = screen;
        }
    }
}
