package app.coroutine;

/**
 * Goes with a delivered response: the code and the start and end times of the task that made it.
 */
public final class ResponseCallback {
    public final Response response;
    public final int code;
    /**
     * Start and end of the task: 1200 and 1450 give a duration of 250.
     */
    public final long startTime;
    public final long endTime;

    public ResponseCallback(Response response, int code, long startTime, long endTime) {
        this.response = response;
        this.code = code;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
