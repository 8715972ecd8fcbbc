package app.coroutine;

import org.json.JSONObject;

/**
 * The params of a stored event, by key.
 */
public final class EventParams {
    public final JSONObject values;

    /**
     * The object is kept, not copied, so later changes to it show here.
     */
    public EventParams(JSONObject values) {
        this.values = values;
    }
}
