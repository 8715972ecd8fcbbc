/*
 * Adds nothing to the raw Consumer interface; implementers supply accept.
 */
package app.coroutine;

import java.util.function.Consumer;

public interface ItemConsumer extends Consumer {
}
