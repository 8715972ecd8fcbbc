package app.coroutine;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import java.util.Arrays;

/**
 * Base of the remote config readers. Rollouts, host prefixes and version rules of a name come from
 * the app's own settings ("rollout_percent.", "rollout_enabled.", "host_prefix." and
 * "rollout_versions." followed by the name); versions from the installed packages.
 */
public abstract class RemoteConfigBase {
    public final ContextProvider contextProvider;

    public RemoteConfigBase(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public final Rollouts rolloutConfigs() {
        // A new wrapper on each call; values are read from settings when asked.
        return new Rollouts(settings());
    }

    public final HostInfo hostInfo() {
        return new HostInfo(contextProvider.getContext().getPackageManager());
    }

    public final VersionRules versionRules() {
        return new VersionRules(settings());
    }

    public final SharedPreferences settings() {
        // The context's default preferences file, which all three readers here share.
        return PreferenceManager.getDefaultSharedPreferences(contextProvider.getContext());
    }

    public static final class Rollouts {
        public final SharedPreferences settings;

        public Rollouts(SharedPreferences settings) {
            this.settings = settings;
        }

        public String hostPrefix(String name) {
            return settings.getString("host_prefix." + name, null);
        }

        /** The rollout of name, or null when its percentage is not set. */
        public RolloutConfig findRollout(String name) {
            // The percent key alone decides presence; an enabled flag without it gives null.
            if (!settings.contains("rollout_percent." + name)) {
                return null;
            }
            // A missing enabled flag reads as false.
            return new RolloutConfig(settings.getBoolean("rollout_enabled." + name, false), settings.getInt("rollout_percent." + name, 0));
        }
    }

    public static final class HostInfo {
        public final PackageManager packageManager;

        public HostInfo(PackageManager packageManager) {
            this.packageManager = packageManager;
        }

        /** The installed version of the package name, or null when it is not installed. */
        public VersionInfo findVersion(String name) {
            try {
                // Flags 0 ask for basic package info; versionName itself may be null.
                return new VersionInfo(packageManager.getPackageInfo(name, 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
    }

    public static final class VersionRules {
        public final SharedPreferences settings;

        public VersionRules(SharedPreferences settings) {
            this.settings = settings;
        }

        /** Whether versionName is in the comma list of versions that name's rule lets in. */
        public boolean matchesVersion(String name, String versionName) {
            // No rule reads as "", which splits to one empty entry, so no non-empty version
            // matches.
            String versions = settings.getString("rollout_versions." + name, "");
            // Spaces around commas are ignored, so "1.0 , 1.1" matches "1.1"; outer spaces stay.
            return Arrays.asList(versions.split("\\s*,\\s*")).contains(versionName);
        }
    }
}
