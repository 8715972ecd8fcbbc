/*
 * Callback receiving an EventLayer, an event type string and a boolean flag.
 */
package app.coroutine;

public interface EventCallback {

    void onEvent(EventLayer eventLayer, String eventType, boolean isFallback);
}
