/*
 * Sends the user to the system usage access settings for the package, then suspends until a result
 * latch opens and returns the host's result.
 */
package app.coroutine

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

class UsageAccessRequest(
    private val host: Continuation,
    private val resolver: Resolver,
    private val anchorView: View
) {

    suspend operator fun invoke(): Any? {
        val context: Context = host.context
        val config = host.config

        // Any status other than positive returns false without opening settings.
        if (NullChecks.resolve(config, resolver) != Status.POSITIVE) {
            return false
        }

        // The extra check only runs when the flag is set
        if (ConfigFlags.enabled && !ConfigProvider.check(context, config, host.store)) {
            return false
        }

        val intent = Intent("android.settings.USAGE_ACCESS_SETTINGS")
            .setData(Uri.fromParts("package", "com.example.app", null))

        SettingsNavigator.open(intent, context, anchorView)
        (host.resultHolder as ResultHolder).latch.await()
        return host.result()
    }
}
