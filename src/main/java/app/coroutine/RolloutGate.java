/*
 * Answers rollout questions from remote configuration. It covers a comma-separated whitelist
 * check, a host URL optionally prefixed per name, and a per-key percentage gate that combines
 * rollout, version and host data obtained through the base class.
 */
package app.coroutine;

import android.net.Uri;
import android.text.TextUtils;

public final class RolloutGate extends RemoteConfigBase {
    public RolloutGate(ContextProvider contextProvider) {
        super(contextProvider);
    }

    public static boolean isInWhitelist(String value) {
        String whitelist = (String) RemoteKeys.WHITELIST.get(null);
        // A null or empty whitelist admits nothing; entries are trimmed and matched
        // case-insensitively, so " Foo" matches "foo".
        if (TextUtils.isEmpty(whitelist)) {
            return false;
        }
        for (String entry : whitelist.split(",")) {
            if (value.equalsIgnoreCase(entry.trim())) {
                return true;
            }
        }
        return false;
    }

    public final String buildHostedUrl(String name) {
        String hostPrefix = rolloutConfigs().hostPrefix(name);
        // With a prefix, it is prepended to the configured authority, e.g. prefix eu and authority
        // a.b give eu.a.b. Scheme, path and query stay as configured.
        if (!TextUtils.isEmpty(hostPrefix)) {
            Uri hostUrl = Uri.parse((String) RemoteKeys.HOST_URL.get(null));
            StringBuilder sb = new StringBuilder();
            sb.append(hostPrefix);
            sb.append(".");
            sb.append(hostUrl.getAuthority());
            return hostUrl.buildUpon().authority(sb.toString()).build().toString();
        }
        return (String) RemoteKeys.HOST_URL.get(null);
    }

    public final boolean isEnabledForRollout(String name, String bucketKey) {
        RolloutConfig rollout = rolloutConfigs().findRollout(name);
        if (rollout == null) {
            return false;
        }
        VersionInfo version = hostInfo().findVersion(name);
        if (version == null) {
            return false;
        }
        // A fully enabled 100 percent rollout, or a version-rule match, admits every key, even an
        // empty one.
        if ((rollout.isEnabled() && rollout.getPolicy().getPercent() == 100) || versionRules().matchesVersion(name, version.getVersionName())) {
            return true;
        }
        // A disabled rollout lets no key in; else the key is bucketed into 0..99 and compared
        // against the rollout percentage.
        if (!rollout.isEnabled() || TextUtils.isEmpty(bucketKey) || Math.abs(bucketKey.hashCode() % 100) >= rollout.getPolicy().getPercent()) {
            // E.g. hashCode -1234 gives remainder -34 and abs 34, so the key passes at percent 40
            // but not at 30. The remainder is below 100 in size, so abs cannot overflow.
            return false;
        }
        return true;
    }
}
