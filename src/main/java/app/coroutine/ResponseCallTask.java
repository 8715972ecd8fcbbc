/*
 * Runnable that builds a response from the first item of the client's current call task and
 * delivers it with a callback holding the code and the two timestamps.
 */
package app.coroutine;

public final class ResponseCallTask implements Runnable {
    public final RealClient client;
    public final int code;
    public final long startTime;
    public final long endTime;

    public ResponseCallTask(RealClient realClient, int code, long startTime, long endTime) {
        this.client = realClient;
        this.code = code;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        RealCall call = this.client.call;
        CallTask task = call.task;
        ItemList items = (ItemList) task.items;
        // An empty item list gives createResponse a null item instead of failing on a missing
        // first element.
        Response response = call.createResponse(items.isEmpty() ? null : (Item) Items.first(items));
        call.deliver(response, 1006, new ResponseCallback(response, this.code, this.startTime, this.endTime));
    }
}
