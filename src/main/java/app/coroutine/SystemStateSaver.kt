package app.coroutine

import android.content.SharedPreferences

class SystemStateSaver(
    private val host: Host,
    private val state: String
) {

    suspend fun save() {
        // The state is written only after the scope call has returned
        host.scope.execute { }
        // The edit runs only after host.scope.execute has returned, so the write never precedes
        // that call.
        val editor: SharedPreferences.Editor = host.preferences.edit()
        editor.putString("bitpit.launcher.key.SYSTEM_STATE", state)
        // apply() commits to memory now and writes to disk in the background, without blocking.
        editor.apply()
    }

}
