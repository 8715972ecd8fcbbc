/*
 * Compares the app entries stored in the database with the launcher activities that LauncherApps
 * reports now, and sorts component keys into sets to upsert, disable, hide or remove. Every
 * current activity starts in the upsert set and leaves it only when its stored entry needs no
 * update. A stored entry with no matching activity is hidden, removed or disabled depending on its
 * flags and age. A background completeness check runs alongside, is awaited only for missing
 * entries that carry flag 2, and is cancelled at the end.
 */
package app.coroutine

import android.content.ComponentName
import android.content.SharedPreferences
import android.content.pm.LauncherActivityInfo
import java.util.HashMap
import java.util.HashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class CheckAppsChangedTask(
    private val appsManager: AppsManager,
) {
    suspend operator fun invoke(scope: CoroutineScope): CheckAppsChangedResult {
        val packageManager = appsManager.context.packageManager
        val appListCompleteDeferred = scope.async { appsManager.isAppListComplete() }
        val prefs: SharedPreferences = appsManager.prefs
        // Falls back to 0 when the key was never written; the value is passed on to needsUpdate
        // for each matched entry.
        val lastUpdatedDbTime = prefs.getLong("bitpit.launcher.key.LAST_UPDATED_DB_TIME", 0L)
        val appEntries = appsManager.appDao.getAll()
        val launcherApps = appsManager.launcherApps
        val currentLauncherActivityInfos = launcherApps.activityList
        val currentAppsMap = HashMap<ComponentKey, LauncherActivityInfo>(currentLauncherActivityInfos.size)
        val cache = appsManager.cache.currentCache
        val upsertSet = HashSet<ComponentKey>()
        val disableSet = HashSet<ComponentKey>()
        val hideSet = HashSet<ComponentKey>()
        val removeSet = HashSet<ComponentKey>()
        val currentTimeMillis = System.currentTimeMillis()
        // 3 days
        val hideDeadlineMillis = currentTimeMillis - 259200000L
        // 14 days
        val removeDeadlineMillis = currentTimeMillis - 1209600000L

        // Activities with no stored row are never visited by the loop below, so they stay in the
        // upsert set as new entries.
        for (activityInfo in currentLauncherActivityInfos) {
            val componentKey = ComponentKey(activityInfo.componentName, appsManager.cache.userKey(activityInfo.user))
            upsertSet.add(componentKey)
            currentAppsMap[componentKey] = activityInfo
        }

        // Becomes false only when a missing entry with flag 2 is skipped because the completeness
        // check returned false.
        var isComplete = true

        for (appEntry in appEntries) {
            val componentKey = ComponentKey(ComponentName(appEntry.packageName, appEntry.className), appEntry.user)
            val app = currentAppsMap[componentKey]

            // For example, a missing entry with flag 0x100 last updated 4 days ago is hidden,
            // while one updated 2 days ago lands in no set. Because 0x100 is tested first, an
            // entry with both 0x100 and 0x200 follows only the 3-day hide rule.
            if (app == null) {
                // Missing entries with flag 2 are only sorted out when the background check returns true
                if (appEntry.flags and 2 == 2 && !appListCompleteDeferred.await()) {
                    isComplete = false
                    continue
                }

                if (appEntry.flags and 0x100 == 0x100) {
                    if (hideDeadlineMillis > appEntry.lastUpdated) {
                        hideSet.add(componentKey)
                    }
                } else if (appEntry.flags and 0x200 == 0x200) {
                    if (removeDeadlineMillis > appEntry.lastUpdated) {
                        removeSet.add(componentKey)
                    }
                } else {
                    disableSet.add(componentKey)
                }
                continue
            }

            // If no package info is found, the key stays in the upsert set.
            val packageInfo = PackageUtils.findPackageInfo(packageManager, appEntry.packageName)
            if (packageInfo != null) {
                val needsUpdate = AppsManager.needsUpdate(
                    app, appEntry, packageInfo, app.user, cache, lastUpdatedDbTime, false
                )
                if (!needsUpdate) {
                    upsertSet.remove(componentKey)
                }
            }
        }
        // If the check was never awaited, this stops it; if it has already finished, the call has
        // no effect.
        appListCompleteDeferred.cancel()
        AppLog.log("CheckAppsChangedTask: upsert=$upsertSet disable=$disableSet hide=$hideSet remove=$removeSet")
        return CheckAppsChangedResult(upsertSet, removeSet, disableSet, hideSet, isComplete)
    }
}
