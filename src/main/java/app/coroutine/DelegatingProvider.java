package app.coroutine;

/**
 * Holds the one shared instance of its delegate: the delegate itself, or the value that a
 * ValueProvider gives, asked once.
 */
public final class DelegatingProvider {
    public final Object instance;

    public DelegatingProvider(Object delegate) {
        this.instance = delegate;
    }

    public DelegatingProvider(ValueProvider delegate) {
        // getValue is called once, here; every later read returns the stored value.
        this.instance = delegate.getValue();
    }
}
