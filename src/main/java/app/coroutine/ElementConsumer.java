/*
 * A raw java.util.function.Consumer under its own name, with no added methods.
 */
package app.coroutine;

import java.util.function.Consumer;

public interface ElementConsumer extends Consumer {
}
