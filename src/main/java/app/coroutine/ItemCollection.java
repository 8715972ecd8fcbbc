/*
 * Adds nothing to the raw Collection interface; implementers supply Collection's methods.
 */
package app.coroutine;

import java.util.Collection;

public interface ItemCollection extends Collection {
}
