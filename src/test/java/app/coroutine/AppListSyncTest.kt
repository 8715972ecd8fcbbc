/*
 * Exercises the app-list check, icon loading and widget binding against Robolectric's shadow
 * system services. The activity helper installs a package with a given update time and adds a
 * launcher activity named pkg.Main for the current user. The store helper writes a row straight
 * into the apps table with flags and a last-updated time, so each test sets up both sides of the
 * comparison. key builds the ComponentKey that the result sets are compared with. The icon test
 * covers found, missing and failing loads, and the widget test covers binding before and after
 * consent.
 */
package app.coroutine

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Process
import android.os.UserManager
import bitpit.launcher.ui.HomeActivity
import bitpit.launcher.util.exception.ServerConnectionException
import bitpit.launcher.widget.WidgetCreationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUserManager

@RunWith(RobolectricTestRunner::class)
class AppListSyncTest {
    private val context = RuntimeEnvironment.getApplication()
    private val user = Process.myUserHandle()
    private val launcherApps = context.getSystemService(LauncherApps::class.java)!!
    /**
     * One day in milliseconds; every age below is a multiple of it counted back from now.
     */
    private val day = 86_400_000L
    private val now = System.currentTimeMillis()

    private fun activity(pkg: String, lastUpdateTime: Long = 0L) {
        val appInfo = ApplicationInfo().apply { packageName = pkg }
        val info = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = appInfo }
        shadowOf(context.packageManager).installPackage(
            PackageInfo().apply { packageName = pkg; this.lastUpdateTime = lastUpdateTime; applicationInfo = appInfo })
        // The constructor that takes the internal info is reached by reflection with access
        // enabled, so the shadow can be given a real LauncherActivityInfo.
        val constructor = LauncherActivityInfo::class.java
            .getDeclaredConstructor(Context::class.java, LauncherActivityInfoInternal::class.java)
        constructor.isAccessible = true
        shadowOf(launcherApps).addActivity(user, constructor.newInstance(context, LauncherActivityInfoInternal(info, android.content.pm.IncrementalStatesInfo(false, 1f, 0L), user)))
    }

    private fun AppsManager.store(pkg: String, flags: Int, lastUpdated: Long) {
        // Columns are, in order, package, activity, user key, flags and last-updated time.
        appDao.database.writableDatabase.execSQL(
            "INSERT INTO apps VALUES (?, ?, ?, ?, ?)", arrayOf(pkg, "$pkg.Main", cache.userKey(user), flags, lastUpdated))
    }

    private fun AppsManager.key(pkg: String) = ComponentKey(ComponentName(pkg, "$pkg.Main"), cache.userKey(user))

    @Test
    fun syncSortsStoredEntriesAgainstTheLaunchersActivities() {
        val manager = AppsManager(context)
        activity("new.app")
        activity("kept.app", lastUpdateTime = now - 2 * day)
        activity("updated.app", lastUpdateTime = now)
        manager.store("kept.app", 0, now - day)
        manager.store("updated.app", 0, now - day)
        manager.store("gone.app", 0, now - day)

        // Setting up HomeActivity starts the check in onCreate, so awaiting appsCheck yields the
        // result for the rows stored above.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val result = runBlocking { home.appsCheck.await() }

        // new.app has no row, and updated.app was updated at now against a row from a day ago, so
        // both are upserted. kept.app was updated two days ago against a row from one day ago, so
        // it is left alone.
        assertEquals(setOf(manager.key("new.app"), manager.key("updated.app")), result.upsert)
        // gone.app has a row but no launcher activity.
        assertEquals(setOf(manager.key("gone.app")), result.disable)
        assertTrue(result.hide.isEmpty() && result.remove.isEmpty() && result.isComplete)
    }

    @Test
    fun missingEntriesAreHiddenRemovedOrLeftByFlagAndAge() {
        val manager = AppsManager(context)
        // The ages sit on either side of the limits: 0x100 rows at 4 and 2 days and 0x200 rows at
        // 15 and 13 days, with only the older row of each pair acted on.
        manager.store("hidden.old", 0x100, now - 4 * day)
        manager.store("hidden.new", 0x100, now - 2 * day)
        manager.store("removed.old", 0x200, now - 15 * day)
        manager.store("removed.new", 0x200, now - 13 * day)
        // Flag 2 with no launcher activity is expected to be disabled while the user is unlocked.
        manager.store("profile.app", 2, now - day)

        val users = shadowOf(context.getSystemService(UserManager::class.java))
        users.setUserState(user, ShadowUserManager.UserState.STATE_RUNNING_UNLOCKED)
        // The task is invoked directly in the runBlocking scope instead of through HomeActivity.
        val complete = runBlocking { CheckAppsChangedTask(manager)(this) }
        assertEquals(setOf(manager.key("hidden.old")), complete.hide)
        assertEquals(setOf(manager.key("removed.old")), complete.remove)
        assertEquals(setOf(manager.key("profile.app")), complete.disable)
        assertTrue(complete.isComplete)

        // With the user locked, the result is marked incomplete and nothing is disabled.
        users.setUserState(user, ShadowUserManager.UserState.STATE_RUNNING_LOCKED)
        val incomplete = runBlocking { CheckAppsChangedTask(manager)(this) }
        assertFalse(incomplete.isComplete)
        assertTrue(incomplete.disable.isEmpty())
    }

    @Test
    fun iconLoadsThroughTheLauncherOrReportsTheServerError() {
        activity("icon.app")
        val density = DensityHolder(context, 480)
        // With a last argument of 0 the task loads the icon of the named activity, which was added
        // above; DensityHolder passes in a density of 480.
        val found = IconLoadTask(ProviderHolder(LauncherApi(launcherApps, ComponentName("icon.app", "icon.app.Main"))), RequestHolder(user), density, 0)
        assertNotNull(found.run())
        // Naming an activity that was never added gives null instead of an exception.
        val missing = IconLoadTask(ProviderHolder(LauncherApi(launcherApps, ComponentName("icon.app", "icon.app.Other"))), RequestHolder(user), density, 0)
        assertNull(missing.run())

        val reported = ArrayList<Throwable>()
        val reporter = object : ErrorReporter() {
            override fun report(error: Throwable) {
                reported.add(error)
            }
        }
        val scope = LaunchScope()
        val error = ServerConnectionException("down")
        // With a last argument of 1 the task takes a scope, a reporter and an error. It reports
        // the error once, completes one job in the scope and returns unit.
        assertSame(UnitValue.INSTANCE, IconLoadTask(scope, reporter, error, 1).run())
        assertEquals(listOf<Throwable>(error), reported)
        assertTrue(scope.jobs.single().completed)
    }

    @Test
    fun widgetCreationResumesAfterTheUsersConsent() {
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val provider = ComponentName(context, "bitpit.launcher.ClockWidget")
        widgets.addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
        val host = AppWidgetHost(context, 1)
        shadowOf(host).setAppWidgetIdToAllocate(7)
        // Binding starts out disallowed, so createWidget cannot bind straight away.
        widgets.setAllowedToBindAppWidgets(false)
        val creator = WidgetCreator(context, host, AppWidgetManager.getInstance(context), WidgetRequest(provider, Bundle()))

        // The first call suspends and leaves pendingBind waiting for the consent answer.
        assertSame(CoroutineIntrinsics.COROUTINE_SUSPENDED, creator.createWidget(0, null))
        widgets.setAllowedToBindAppWidgets(true)
        // Resuming with true once binding is allowed yields a host view for the allocated id 7.
        val view = creator.pendingBind.invokeSuspend(true)
        assertEquals(7, (view as AppWidgetHostView).appWidgetId)

        widgets.setAllowedToBindAppWidgets(false)
        creator.createWidget(0, null)
        // A refusal, resuming with false while binding is disallowed, makes the pending bind throw
        // WidgetCreationException.
        assertThrows(WidgetCreationException::class.java) { creator.pendingBind.invokeSuspend(false) }
    }
}
