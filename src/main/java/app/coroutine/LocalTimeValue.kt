package app.coroutine

import java.time.LocalTime

/**
 * A time of day without a date or zone, serialized by LocalTimeSerializer.
 */
class LocalTimeValue(@JvmField val value: LocalTime) {
    /**
     * Declared empty; it gives the class a Companion object to refer to.
     */
    companion object
}
