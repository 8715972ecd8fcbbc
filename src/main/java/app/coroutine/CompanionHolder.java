/*
 * Exposes one shared Companion instance through a static final field.
 */
package app.coroutine;

public final class CompanionHolder implements CompanionMarker {
    public static final Companion Companion = new Companion();
}
