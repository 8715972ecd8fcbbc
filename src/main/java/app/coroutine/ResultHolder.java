package app.coroutine;

import java.util.concurrent.CountDownLatch;

/**
 * Holds back a request that waits for a result from another screen: the latch is released once the
 * host has its result.
 */
public class ResultHolder {
    /**
     * Count of one: a single countDown releases every waiter, and later countDowns do nothing.
     */
    public final CountDownLatch latch = new CountDownLatch(1);
}
