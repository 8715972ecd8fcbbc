package app.coroutine;

/**
 * A named element that a path can lead to.
 */
public class PathVisitor {
    public final String name;

    public PathVisitor(String name) {
        this.name = name;
    }

    /**
     * Returns name unchanged; the class is open, so subclasses can override this.
     */
    public String key() {
        return this.name;
    }
}
