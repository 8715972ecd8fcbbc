package app.coroutine;

/**
 * Opens the destinations of a launch target.
 */
public abstract class LaunchNavigation {
    /**
     * Makes destination the target's open one; true when another one was open. source, animate
     * and defaultsMask (the arguments left at their defaults) don't change where it goes.
     */
    public static boolean openDestination(LaunchTarget target, Object source, boolean animate, Destination destination, int defaultsMask) {
        // Compared by identity; reopening the open destination changes nothing and returns false.
        if (target.destination == destination) {
            return false;
        }
        target.destination = destination;
        return true;
    }
}
