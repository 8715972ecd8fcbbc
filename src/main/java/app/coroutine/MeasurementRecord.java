/*
 * Declares access to one recorded measurement entry: ids, timing values, counts and params, with
 * setters only for name, referrer name and params.
 */
package app.coroutine;

public interface MeasurementRecord {
    Long getSessionId();
    int getId();
    String getName();
    long getElapsedTime();
    void setName(String name);
    long getCreatedAt();
    String getAction();
    int getFlags();
    String getAppId();
    long getTimestamp();
    void setParams(EventParams eventParams);
    String getReferrerName();
    int getPriority();
    int getCount();
    long getStartTime();
    void setReferrerName(String referrerName);
    long getEndTime();
    EventParams getParams();
    long getDurationMs();
}
