/*
 * Decides whether a token needs renewal. It adds the token's lifetime to its issue time and
 * compares the sum with the current wall-clock time plus one hour.
 */
package app.coroutine;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenExpiryChecker {
    /**
     * Equals 3600 seconds.
     */
    public static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1L);
    /**
     * Matches exactly 39 characters: an "A" followed by 38 letters, digits, underscores or
     * hyphens, anchored at both ends.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenExpiryChecker instance;
    public final SystemClock clock;

    public TokenExpiryChecker(SystemClock clock) {
        this.clock = clock;
    }

    // A token counts as expired when it is empty or lapses within the next hour.
    public final boolean isExpired(TokenInfo auth) {
        if (!TextUtils.isEmpty(auth.value)) {
            long expiresAt = auth.issuedAtSeconds + auth.lifetimeSeconds;
            TimeUnit secondsSystem = TimeUnit.MILLISECONDS;
            // For example, issued at 1000 with lifetime 3600, expiresAt is 4600. At now=1000 the
            // threshold is 4600, so the token is valid; at now=1001 it counts as expired.
            if (expiresAt >= secondsSystem.toSeconds(System.currentTimeMillis()) + ONE_HOUR_SECONDS) {
                return false;
            }
        }
        return true;
    }
}
