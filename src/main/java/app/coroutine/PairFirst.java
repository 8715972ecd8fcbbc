/*
 * An empty interface with no members: a type name for its implementers.
 */
package app.coroutine;

public interface PairFirst {
}
