package app.coroutine;

import android.graphics.RuntimeShader;

/**
 * The runtime shader whose uniforms Api33Helper sets.
 */
public class BackgroundShader extends RuntimeShader {
    public BackgroundShader(String shader) {
        // The shader source is compiled here, and source that doesn't compile throws.
        super(shader);
    }
}
