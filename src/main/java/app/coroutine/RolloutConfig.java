package app.coroutine;

/**
 * The rollout of one name: whether it is on, and the percentage of bucket keys that its policy
 * lets in.
 */
public final class RolloutConfig {
    public final boolean enabled;
    public final Policy policy;

    /**
     * The percent is kept as given: 25 lets in a quarter of bucket keys.
     */
    public RolloutConfig(boolean enabled, int percent) {
        this.enabled = enabled;
        this.policy = new Policy(percent);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Policy getPolicy() {
        return policy;
    }

    public static final class Policy {
        public final int percent;

        public Policy(int percent) {
            this.percent = percent;
        }

        public int getPercent() {
            return percent;
        }
    }
}
