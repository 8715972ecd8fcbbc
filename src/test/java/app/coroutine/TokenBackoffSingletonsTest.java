/*
 * Plain JUnit tests for three things: token expiry checks against the system clock, per-job
 * backoff computed by SchedulerConfig from a policy map, and singleton holders that must hand out
 * a single instance.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashMap;

public class TokenBackoffSingletonsTest {
    @Test
    public void expiredAndFreshTokens() {
        TokenExpiryChecker checker = new TokenExpiryChecker(new SystemClock());
        long now = System.currentTimeMillis() / 1000;
        // A token whose text is empty is expired despite its 7200-second lifetime; with text, a
        // 1800-second lifetime is expired and 7200 is not.
        assertTrue(checker.isExpired(new TokenInfo("", now, 7200)));
        assertTrue(checker.isExpired(new TokenInfo("token", now, 1800)));
        assertFalse(checker.isExpired(new TokenInfo("token", now, 7200)));
    }

    @Test
    public void backoffGrowsPerAttemptFloorsAtTheTimeLeftAndCaps() {
        JobKey key = new JobKey();
        HashMap<JobKey, JobPolicy> policies = new HashMap<>();
        policies.put(key, new JobPolicy(100, 10000));
        SchedulerConfig config = new SchedulerConfig(new Clock2(), policies);
        // With a policy of 100 and 10000, attempt 1 gives 100 and attempt 3 gives 1564, so the
        // delay grows faster than linearly; attempt 6 is held at the 10000 cap.
        assertEquals(1564, config.computeBackoff(key, 0, 3));
        assertEquals(100, config.computeBackoff(key, 0, 1));
        // A deadline 5 s ahead lifts attempt 1's 100 up to the time left, slightly under 5000 by
        // the time it is computed.
        long floored = config.computeBackoff(key, System.currentTimeMillis() + 5000, 1);
        assertTrue(floored > 4000 && floored <= 5000);
        assertEquals(10000, config.computeBackoff(key, 0, 6));
        // A key with no entry in the policy map fails with NullPointerException.
        assertThrows(NullPointerException.class, () -> config.computeBackoff(new JobKey(), 0, 1));
    }

    @Test
    public void singletonsGiveTheOneInstanceOfTheirDelegates() {
        assertSame(LocatorDelegates.defaultDelegate, ServiceLocator.INSTANCE.delegate);
        // warmUp runs before the first get; after it, repeated gets must return the same non-null
        // object.
        ProviderSingleton.warmUp();
        assertNotNull(ProviderSingleton.INSTANCE.get());
        assertSame(ProviderSingleton.INSTANCE.get(), ProviderSingleton.INSTANCE.get());
        assertTrue(SingletonSupplier.INSTANCE.get() instanceof ValueFactory);
        assertSame(SingletonSupplier.INSTANCE.get(), SingletonSupplier.INSTANCE.get());
    }
}
