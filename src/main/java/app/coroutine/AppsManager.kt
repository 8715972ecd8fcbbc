package app.coroutine

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.os.Process
import android.os.UserHandle
import android.os.UserManager
import android.preference.PreferenceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * The app list's collaborators: the store of app entries, the launcher's activities for the app's
 * user, the app's preferences and the users' keys.
 */
class AppsManager(val context: Context) {
    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    val appDao = AppDao(AppDatabase(context))
    /**
     * Covers only this process's user. The !! throws at construction when the service is missing.
     */
    val launcherApps = UserActivities(context.getSystemService(LauncherApps::class.java)!!, Process.myUserHandle())
    /**
     * The !! throws at construction when the service is missing.
     */
    val cache = AppCache(context.getSystemService(UserManager::class.java)!!)

    /**
     * True when every profile of the user is unlocked and out of quiet mode, so that the launcher
     * reports all of their activities.
     */
    fun isAppListComplete(): Boolean {
        val userManager = context.getSystemService(UserManager::class.java)!!
        // With no profiles at all, all() returns true.
        return userManager.userProfiles.all { userManager.isUserUnlocked(it) && !userManager.isQuietModeEnabled(it) }
    }

    /** Compares the stored entries with the launcher's activities in the background. */
    fun checkAppsChanged(scope: CoroutineScope): Deferred<CheckAppsChangedResult> =
        scope.async { CheckAppsChangedTask(this@AppsManager)(this) }

    /**
     * needsUpdate: for an entry written at 100, a lastUpdateTime or lastUpdatedDbTime of 101 needs
     * an update; 100 does not.
     */
    companion object {
        /**
         * A stored entry needs an update when asked to, when its package was updated after the
         * entry was written, or when the store was updated after it.
         */
        @JvmStatic
        fun needsUpdate(
            info: LauncherActivityInfo, entry: AppEntry, packageInfo: PackageInfo, user: UserHandle,
            cache: Map<ComponentKey, LauncherActivityInfo>, lastUpdatedDbTime: Long, force: Boolean
        ): Boolean = force || packageInfo.lastUpdateTime > entry.lastUpdated || lastUpdatedDbTime > entry.lastUpdated
    }
}

/** The launcher's activities for one user. */
class UserActivities(private val launcherApps: LauncherApps, private val user: UserHandle) {
    val activityList: List<LauncherActivityInfo>
        get() = launcherApps.getActivityList(null, user)
}

/** The key that the store keeps a user under (its serial number), and the activities cached this run. */
class AppCache(private val userManager: UserManager) {
    /**
     * Keyed by component and user key, so the same activity in two profiles takes two entries.
     */
    val currentCache = HashMap<ComponentKey, LauncherActivityInfo>()

    /**
     * A user's serial number is a plain long, so the store can keep it where a UserHandle can't
     * go.
     */
    fun userKey(user: UserHandle): Long = userManager.getSerialNumberForUser(user)
}

/** An activity of a user, as the store keys it. */
data class ComponentKey(val componentName: android.content.ComponentName, val user: Long)

data class CheckAppsChangedResult(
    val upsert: Set<ComponentKey>,
    val remove: Set<ComponentKey>,
    val disable: Set<ComponentKey>,
    val hide: Set<ComponentKey>,
    val isComplete: Boolean
)

object PackageUtils {
    /** The package's info, or null when it isn't installed. */
    @JvmStatic
    fun findPackageInfo(packageManager: android.content.pm.PackageManager, packageName: String): PackageInfo? =
        try {
            // Flags 0 ask for the basic package info only.
            packageManager.getPackageInfo(packageName, 0)
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            // A missing package is an expected answer here, not an error.
            null
        }
}

object AppLog {
    @JvmStatic
    fun log(message: String) {
        // Written at debug level under the tag "Launcher".
        android.util.Log.d("Launcher", message)
    }
}
