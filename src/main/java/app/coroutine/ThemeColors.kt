package app.coroutine

import android.content.Context
import android.util.TypedValue

/**
 * Colours taken from the theme.
 */
object ThemeColors {
    /** The colour that the context's theme gives the attribute; a missing one throws. */
    fun resolveColor(context: Context, attribute: Int): Int {
        val value = TypedValue()
        // A missing attribute fails here rather than yielding a zero colour.
        require(context.theme.resolveAttribute(attribute, value, true)) { "Theme attribute not set" }
        // A reference is read through its resource; a literal colour sits in data.
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }
}
