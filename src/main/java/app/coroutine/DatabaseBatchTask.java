/*
 * Runs one prepared SQL statement on a DatabaseConnection, chosen at construction by a kind code,
 * a query string and an argument list. Arguments are bound in list order starting at parameter
 * index 1, then the statement is stepped. It is closed in a finally block whether binding or
 * stepping succeeds or throws. Kind 1 reads rows back as pairs of ints; every other kind executes
 * once and returns UnitValue.INSTANCE. The same logic is reachable as a Mapper through apply and
 * as a ResultCallback through onResult.
 */
package app.coroutine;

import java.util.ArrayList;
import java.util.Iterator;

public final class DatabaseBatchTask implements Mapper, ResultCallback {
    /**
     * Selects the branch in apply: 1 for the row-reading query, any other value for a single
     * execution.
     */
    public final int kind;
    public final String queryName;
    /**
     * Elements must be Numbers for kinds other than 1 and Strings for kind 1, or the casts in
     * apply throw ClassCastException; an empty list binds nothing.
     */
    public final ArrayList values;

    public DatabaseBatchTask(int kind, String queryName, ArrayList values) {
        this.kind = kind;
        this.queryName = queryName;
        this.values = values;
    }

    /** Run as the callback of a RetryLambda, the task gets the runner's connection. */
    @Override
    public final Object onResult(Object connection) {
        return apply(connection);
    }

    @Override
    public final Object apply(Object connection) {
        switch (this.kind) {
            case 0: {
                String query = this.queryName;
                ArrayList args = this.values;
                int index = 1;
                // The connection must be a DatabaseConnection. The statement is prepared before
                // the try, so a failure in prepare leaves nothing to close.
                BindableStatement statement = ((DatabaseConnection) connection).prepare(query);
                try {
                    Iterator it = args.iterator();
                    while (it.hasNext()) {
                        // Numbers are narrowed with intValue, so a Long above Integer.MAX_VALUE
                        // wraps; the single step's result is ignored.
                        statement.bindInt(index, ((Number) it.next()).intValue());
                        index++;
                    }
                    statement.step();
                    return UnitValue.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 1: {
                ArrayList<IntPair> pairs = new ArrayList<>();
                String query = this.queryName;
                ArrayList args = this.values;
                int index = 1;
                BindableStatement statement = ((DatabaseConnection) connection).prepare(query);
                try {
                    Iterator it = args.iterator();
                    while (it.hasNext()) {
                        // Argument order differs from bindInt: value first, then parameter index.
                        statement.bindString((String) it.next(), index);
                        index++;
                    }
                    // Each step that yields a row adds its first two columns, cast to int, as one
                    // IntPair; a query with no rows returns an empty list.
                    while (statement.step()) {
                        pairs.add(new IntPair((int) statement.columnInt(0), (int) statement.columnInt(1)));
                    }
                    return pairs;
                } finally {
                    statement.close();
                }
            }
            case 2: {
                String query = this.queryName;
                ArrayList args = this.values;
                int index = 1;
                BindableStatement statement = ((DatabaseConnection) connection).prepare(query);
                try {
                    Iterator it = args.iterator();
                    while (it.hasNext()) {
                        statement.bindInt(index, ((Number) it.next()).intValue());
                        index++;
                    }
                    statement.step();
                    return UnitValue.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            default: {
                String query = this.queryName;
                ArrayList args = this.values;
                int index = 1;
                BindableStatement statement = ((DatabaseConnection) connection).prepare(query);
                try {
                    Iterator it = args.iterator();
                    while (it.hasNext()) {
                        statement.bindInt(index, ((Number) it.next()).intValue());
                        index++;
                    }
                    statement.step();
                    return UnitValue.INSTANCE;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
