package app.coroutine;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares an expression function's argument: its name, and whether it must be non-zero.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ArgumentSpec {
    String name();

    /**
     * False by default, so an argument may be zero unless it is declared otherwise.
     */
    boolean nonZero() default false;
}
