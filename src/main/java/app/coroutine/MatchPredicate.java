/*
 * A Predicate under this package's own name; it adds no members.
 */
package app.coroutine;

import java.util.function.Predicate;

public interface MatchPredicate extends Predicate {
}
