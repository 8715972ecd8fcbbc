package app.coroutine;

/**
 * A value of which the app keeps one shared instance (SingletonSupplier hands it out).
 */
public interface SharedValue {
}
