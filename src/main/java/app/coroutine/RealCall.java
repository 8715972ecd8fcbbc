package app.coroutine;

/**
 * A call and its task. The delivered response, its delivery code and its callback stay on the call
 * for whoever holds it.
 */
public final class RealCall {
    /**
     * Made with the call, one task per call.
     */
    public final CallTask task = new CallTask();
    public Response response;
    public int deliveryCode;
    public ResponseCallback callback;

    public Response createResponse(Item item) {
        return new Response(item);
    }

    /**
     * Overwrites any earlier delivery; only the latest response, code and callback are kept.
     */
    public void deliver(Response response, int deliveryCode, ResponseCallback callback) {
        this.response = response;
        this.deliveryCode = deliveryCode;
        this.callback = callback;
    }
}
