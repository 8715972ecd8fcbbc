package app.coroutine

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.Surface
import android.view.View

/**
 * Tilts the card as the device tilts: the accelerometer's change since the tilt started turns the
 * card about its axes, up to MAX_DEGREES each way. Without an accelerometer the card stays flat.
 */
class CardTiltController(
    private val activity: Activity,
    private val cardView: View,
    private val context: ScreenContext
) : SensorEventListener {
    private var running = false
    private var baseX = 0f
    private var baseY = 0f
    /**
     * The first reading after start becomes the base, so the card begins flat whatever the
     * device's pose was.
     */
    private var hasBase = false

    fun start() {
        // A second start while running keeps the current base and registration.
        if (running) return
        val sensorManager = context.sensorManager ?: return
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        hasBase = false
        // Stays false if registration fails, so destroy then does nothing and a later start may
        // try again.
        running = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    fun destroy() {
        // Only undoes a registration that start made; the card is then set flat.
        if (!running) return
        running = false
        context.sensorManager?.unregisterListener(this)
        cardView.rotationX = 0f
        cardView.rotationY = 0f
    }

    override fun onSensorChanged(event: SensorEvent) {
        // The sensor's axes are the device's natural ones; the card's follow the screen's rotation.
        val (x, y) = when (@Suppress("DEPRECATION") activity.windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> -event.values[1] to event.values[0]
            Surface.ROTATION_180 -> -event.values[0] to -event.values[1]
            Surface.ROTATION_270 -> event.values[1] to -event.values[0]
            else -> event.values[0] to event.values[1]
        }
        if (!hasBase) {
            baseX = x
            baseY = y
            hasBase = true
        }
        // Example: x 1.5 units below base gives 4.5 degrees; 4 units or more reach the 12-degree
        // limit.
        cardView.rotationY = ((baseX - x) * DEGREES_PER_UNIT).coerceIn(-MAX_DEGREES, MAX_DEGREES)
        // Uses y minus base, the reverse order of the rotationY term.
        cardView.rotationX = ((y - baseY) * DEGREES_PER_UNIT).coerceIn(-MAX_DEGREES, MAX_DEGREES)
    }

    /**
     * Accuracy changes are ignored; readings are used as they arrive.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    private companion object {
        const val MAX_DEGREES = 12f
        const val DEGREES_PER_UNIT = 3f
    }
}
