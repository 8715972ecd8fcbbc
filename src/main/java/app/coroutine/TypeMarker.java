package app.coroutine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class for PlatformApi.getTypeAnnotations; kept at run time so reflection finds it.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeMarker {
}
