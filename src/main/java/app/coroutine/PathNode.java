package app.coroutine;

import java.util.ArrayList;
import java.util.List;

/**
 * A path of keys through a tree of named elements, with the visitor that it resolved to, if any.
 */
public class PathNode {
    public final List<String> path = new ArrayList<>();
    public PathVisitor visitor;

    /**
     * A copy of parent's path and visitor; an empty path when parent is null.
     */
    public PathNode(PathNode parent) {
        if (parent != null) {
            // Copies the keys, so the two paths change independently.
            this.path.addAll(parent.path);
            this.visitor = parent.visitor;
        }
    }

    /**
     * Whether the key at depth in this path is key.
     */
    public boolean matches(String key, int depth) {
        // An out-of-range depth gives false; a negative depth still throws.
        return depth < this.path.size() && this.path.get(depth).equals(key);
    }
}
