package app.coroutine;

/**
 * An event that a dialog hands to its ClickHandler.
 */
public class Event {
}
