/*
 * Adds nothing to the raw Function interface; implementers supply apply.
 */
package app.coroutine;

import java.util.function.Function;

public interface ItemMapper extends Function {
}
