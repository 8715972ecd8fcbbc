/*
 * Checks the settings-driven rules of a rollout gate, and a flag read from a content provider. The
 * gate reads every rule from the default shared preferences: a comma-separated whitelist, a host
 * URL with a per-name prefix, and a per-name rollout percent, enabled flag and version list. The
 * tests write these settings before each call. The last test registers a provider that the
 * measurement flag reads. It shows the flag's default without the provider and the provider's
 * value with it.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bitpit.launcher.LauncherApp;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
    private final RolloutGate gate = new RolloutGate(((LauncherApp) context).serviceHost);

    @Test
    public void whitelistIsATrimmedCommaListInAnyCase() {
        // With no whitelist stored, no name matches.
        assertFalse(RolloutGate.isInWhitelist("alpha"));
        // Entries are trimmed and compared without case, so " Alpha" matches "ALPHA" and "beta "
        // matches "beta", while a name missing from the list does not match.
        settings.edit().putString("whitelist", " Alpha, beta ,gamma").commit();
        assertTrue(RolloutGate.isInWhitelist("ALPHA"));
        assertTrue(RolloutGate.isInWhitelist("beta"));
        assertFalse(RolloutGate.isInWhitelist("delta"));
    }

    @Test
    public void hostedUrlPutsThePrefixBeforeTheAuthority() {
        // Without a stored host URL, the gate falls back to a fixed default.
        assertEquals("https://localhost/", gate.buildHostedUrl("com.example.app"));
        settings.edit().putString("host_url", "https://b.c/path").putString("host_prefix.com.example.app", "a").commit();
        // The per-name prefix "a" goes in front of the authority "b.c" with a dot, and the path is
        // kept.
        assertEquals("https://a.b.c/path", gate.buildHostedUrl("com.example.app"));
    }

    @Test
    public void rolloutPaths() {
        String name = "com.example.app";
        settings.edit().putInt("rollout_percent." + name, 100).putBoolean("rollout_enabled." + name, true).commit();
        // Even at 100 percent and enabled, a name with no installed package is not in the rollout.
        assertFalse("not installed", gate.isEnabledForRollout(name, "0"));
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.versionName = "2.0";
        shadowOf(context.getPackageManager()).installPackage(info);
        // At 100 percent an installed package is in the rollout, even with a null id.
        assertTrue("full rollout", gate.isEnabledForRollout(name, null));

        settings.edit().putInt("rollout_percent." + name, 50).commit();
        // "0" buckets to 48, "a" to 97.
        assertTrue(gate.isEnabledForRollout(name, "0"));
        // With the enabled flag off, bucketing no longer admits any id: "0", "a" and the empty id
        // all fail.
        settings.edit().putBoolean("rollout_enabled." + name, false).commit();
        assertFalse("disabled", gate.isEnabledForRollout(name, "0"));
        assertFalse(gate.isEnabledForRollout(name, "a"));
        assertFalse(gate.isEnabledForRollout(name, ""));
        // Listing the installed version "2.0" brings the name back into the rollout for an id that
        // bucketing alone does not admit.
        settings.edit().putString("rollout_versions." + name, "1.0, 2.0").commit();
        assertTrue("version rule", gate.isEnabledForRollout(name, "a"));

        // With no percent stored at all, the name is out even though the version rule still
        // matches.
        settings.edit().remove("rollout_percent." + name).commit();
        assertFalse("no rollout", gate.isEnabledForRollout(name, "0"));
    }

    @Test
    public void measurementFlagReadsItsContentUriWithItsDefault() {
        // Without a provider at the authority the flag reads, the flag returns its false default.
        assertFalse(FlagConfig.measurementFlags.get(context));
        Robolectric.setupContentProvider(FlagProvider.class, "com.google.android.gms.measurement");
        assertTrue(FlagConfig.measurementFlags.get(context));
    }

    public static class FlagProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Returns the same two rows for any query, so the flag must pick out its own key and
            // ignore the "other" row.
            MatrixCursor rows = new MatrixCursor(new String[] {"key", "value"});
            rows.addRow(new Object[] {"other", "false"});
            rows.addRow(new Object[] {"measurement.remove_conflicting_first_party_apis.dev", "true"});
            return rows;
        }

        @Override
        public boolean onCreate() {
            // Returning true lets Robolectric bring the provider up when it is registered.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
