package app.coroutine;

/**
 * A collaborator of RecentsGestureController that its recents press doesn't call.
 */
public final class NavigationHelper {
}
