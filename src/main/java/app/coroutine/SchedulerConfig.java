/*
 * Holds a clock and per-job policies and derives retry delays from them; equality and hashing are
 * value-based over both fields.
 */
package app.coroutine;

import java.util.HashMap;

public final class SchedulerConfig {
    public final Clock2 clock;
    public final HashMap values;

    public SchedulerConfig(Clock2 clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    /**
     * Delay is base times 3^(attempt-1), scaled by log(10000)/log(logBase*(attempt-1)) floored at
     * 1. It is then raised to at least the time left until targetTime and capped at the policy
     * cap. E.g. base 1000, attempt 3: 9000 times about 1.21 gives about 10905. jobKey must have a
     * policy, or the null lookup throws.
     */
    public final long computeBackoff(JobKey jobKey, long targetTime, int attempt) {
        long remaining = targetTime - this.clock.millis();
        JobPolicy jobPolicy = (JobPolicy) this.values.get(jobKey);
        long logBase = jobPolicy.base;
        int exponent = attempt - 1;
        if (logBase <= 1) {
            logBase = 2;
        }
        double log = Math.log(10000.0d) / Math.log(logBase * exponent);
        // For attempt 1 the divisor is the log of 0, negative infinity, so the ratio is -0.0 and
        // is raised to 1.
        if (log < 1.0d) {
            log = 1.0d;
        }
        return Math.min(Math.max((long) (jobPolicy.base * Math.pow(3.0d, exponent) * log), remaining), jobPolicy.cap);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SchedulerConfig)) {
            return false;
        }
        SchedulerConfig schedulerConfig = (SchedulerConfig) obj;
        return this.clock.equals(schedulerConfig.clock) && this.values.equals(schedulerConfig.values);
    }

    @Override
    public final int hashCode() {
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
