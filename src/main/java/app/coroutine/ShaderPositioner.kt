package app.coroutine

import android.graphics.Matrix
import android.graphics.Shader

/**
 * Places shaders in view coordinates.
 */
object ShaderPositioner {
    /** Moves the shader's origin to the point (viewX, viewY). */
    fun position(shader: Shader, viewX: Float, viewY: Float) {
        // Replaces any earlier local matrix, so a scale or rotation set before is lost.
        shader.setLocalMatrix(Matrix().apply { setTranslate(viewX, viewY) })
    }
}
