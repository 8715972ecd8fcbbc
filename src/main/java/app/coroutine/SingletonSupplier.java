/*
 * Exposes a shared INSTANCE whose get reads the instance field of a DelegatingProvider wrapped
 * around a new ValueFactory.
 */
package app.coroutine;

public final class SingletonSupplier implements ValueSupplier {

    public static final SingletonSupplier INSTANCE = new SingletonSupplier();

    public final DelegatingProvider cache;

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the provider holds anything other than a
        // SharedValue.
        return (SharedValue) this.cache.instance;
    }

    public SingletonSupplier() {
        this.cache = new DelegatingProvider(new ValueFactory());
    }
}
