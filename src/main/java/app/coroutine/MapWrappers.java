package app.coroutine;

import java.util.Collections;
import java.util.Map;

public abstract class MapWrappers {
    /**
     * A read-only view of the map.
     */
    public static Map wrap(Map map) {
        // Writes through the view throw; changes made to map still show through it.
        return Collections.unmodifiableMap(map);
    }
}
