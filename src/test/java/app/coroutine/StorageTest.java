/*
 * Robolectric tests for the database layer over an in-memory SQLite database with one items table,
 * recreated before each test and closed after it. DatabaseBatchTask is run straight against the
 * connection for inserts, selects into IntPair lists and deletes, and for closing its statement
 * when binding fails. RetryLambda is run with the connection as runner for write, read-only and
 * nested transactions, counting how often Database's observer callback fires. It is also run with
 * a SuspendingRunner, whose every call suspends, so the test can resume each step and check the
 * final value that reaches Completion.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private DatabaseConnection connection;
    private int notified;
    private Database database;

    @Before
    public void openDatabase() {
        // SQLiteDatabase.create(null) opens a memory-backed database, so every test starts with an
        // empty table.
        connection = new DatabaseConnection(SQLiteDatabase.create(null));
        connection.database.execSQL("CREATE TABLE items (a INTEGER, b INTEGER, name TEXT)");
        // Runnable::run executes posted work on the calling thread, and the last argument counts
        // observer notifications in notified.
        database = new Database(connection, Runnable::run, () -> notified++);
    }

    @After
    public void closeDatabase() {
        connection.database.close();
    }

    private static ArrayList<Object> values(Object... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    private List<IntPair> select(String name) {
        // Built with 1 as its first argument, the task returns the selected rows as a list of
        // IntPair, which is what makes the cast hold.
        return (List<IntPair>) new DatabaseBatchTask(1, "SELECT a, b FROM items WHERE name = ?", values(name))
                .apply(connection);
    }

    @Test
    public void batchesBindValuesAndReadPairs() {
        Object inserted = new DatabaseBatchTask(0, "INSERT INTO items VALUES (?, ?, 'one')", values(1, 2))
                .apply(connection);
        // An insert built with 0 returns the Unit singleton rather than rows.
        assertSame(UnitValue.INSTANCE, inserted);
        // A Long binds like an Integer, and a first argument of 7 still performs the insert.
        new DatabaseBatchTask(7, "INSERT INTO items VALUES (?, ?, 'one')", values(3, 4L)).apply(connection);

        List<IntPair> pairs = select("one");
        assertEquals(2, pairs.size());
        assertEquals(1, pairs.get(0).first);
        assertEquals(2, pairs.get(0).second);
        // Rows are expected in insertion order: (1, 2) and then (3, 4).
        assertEquals(4, pairs.get(1).second);

        // Both rows have a below 5, so the delete leaves no row named "one".
        new DatabaseBatchTask(2, "DELETE FROM items WHERE a < ?", values(5)).apply(connection);
        assertTrue(select("one").isEmpty());
    }

    @Test
    public void nonNumberValueStillClosesTheStatement() {
        int[] closed = new int[1];
        // Wraps the shared database so that every statement it prepares counts its close calls.
        DatabaseConnection watched = new DatabaseConnection(connection.database) {
            @Override
            public BindableStatement prepare(String sql) {
                return new BindableStatement(database, sql) {
                    @Override
                    public void close() {
                        closed[0]++;
                        super.close();
                    }
                };
            }
        };
        // "two" is not a number, so binding the second value throws ClassCastException.
        DatabaseBatchTask task = new DatabaseBatchTask(0, "INSERT INTO items VALUES (?, ?, 'one')", values(1, "two"));

        assertThrows(ClassCastException.class, () -> task.apply(watched));
        // The statement must still be closed exactly once after binding threw, and no row may have
        // been written.
        assertEquals(1, closed[0]);
        assertTrue(select("one").isEmpty());
    }

    /** Runs a RetryLambda with the given runner and returns what it returned directly. */
    private Object run(ResultCallback callback, boolean transactional, boolean readOnly, Object runner,
            Completion completion) {
        // invoke returns the lambda's result when it finishes without suspending; otherwise it
        // returns COROUTINE_SUSPENDED and the value arrives later through completion.
        return new RetryLambda(null, callback, database, transactional, readOnly).invoke(runner, completion);
    }

    @Test
    public void writeTransactionRunsTheTaskAndTellsObservers() {
        DatabaseBatchTask insert = new DatabaseBatchTask(0, "INSERT INTO items VALUES (?, ?, 'one')", values(1, 2));
        // Transactional and writable: the insert runs and the observer is told exactly once.
        assertSame(UnitValue.INSTANCE, run(insert, true, false, connection, new Completion()));
        assertEquals(1, select("one").size());
        assertEquals(1, notified);

        // A non-transactional run returns the rows without notifying again, so notified stays 1.
        Object rows = run(new DatabaseBatchTask(1, "SELECT a, b FROM items WHERE name = ?", values("one")),
                false, false, connection, new Completion());
        assertEquals(1, ((List<?>) rows).size());
        assertEquals(1, notified);
    }

    @Test
    public void readOnlyAndNestedTransactionsDoNotTellObservers() {
        connection.database.execSQL("INSERT INTO items VALUES (1, 2, 'one')");
        boolean[] inTransaction = new boolean[1];
        ResultCallback read = conn -> {
            // Records whether the read ran inside a transaction, which the assertion below
            // requires.
            inTransaction[0] = ((DatabaseConnection) conn).database.inTransaction();
            return new DatabaseBatchTask(1, "SELECT a, b FROM items WHERE name = ?", values("one")).apply(conn);
        };
        assertEquals(1, ((List<?>) run(read, true, true, connection, new Completion())).size());
        assertTrue(inTransaction[0]);
        DatabaseBatchTask insert = new DatabaseBatchTask(0, "INSERT INTO items VALUES (?, ?, 'one')", values(3, 4));
        // The same insert inside a read-only transaction is expected to fail with SQLiteException.
        assertThrows(SQLiteException.class, () -> run(insert, true, true, connection, new Completion()));

        // The test's own open transaction makes the lambda's transaction nested; its row commits
        // with the outer one, yet no notification is sent, so notified stays 0.
        connection.database.beginTransaction();
        run(insert, true, false, connection, new Completion());
        connection.database.setTransactionSuccessful();
        connection.database.endTransaction();
        assertEquals(0, notified);
        assertEquals(2, select("one").size());
    }

    @Test
    public void everySuspensionResumesToTheSameResult() {
        SuspendingRunner runner = new SuspendingRunner();
        Completion completion = new Completion();
        // The runner suspends at once, so invoke returns the marker and each later step is driven
        // by resume.
        assertSame(CoroutineIntrinsics.COROUTINE_SUSPENDED, run(conn -> "done", true, false, runner, completion));
        // After false is given as the answer to the first inTransaction call, the lambda calls
        // runTransaction with IMMEDIATE mode.
        runner.resume(false);
        assertEquals(TransactionType.IMMEDIATE, runner.mode);
        // Runs the stored transaction block with this runner and resumes the lambda with what the
        // block returns; here the callback returns "done" at once.
        runner.resume(runner.block.invoke(runner, runner.continuation));
        connection.database.execSQL("INSERT INTO items VALUES (1, 2, 'one')");
        // A last false answer lets the lambda finish: completion receives "done" and the observer
        // is told once.
        runner.resume(false);
        assertEquals("done", completion.result);
        assertEquals(1, notified);
    }

    /** A runner that suspends at every call, resumed by the test. */
    private final class SuspendingRunner implements TransactionRunner, ConnectionProvider {
        /**
         * Each suspension overwrites this field, so resume always continues the most recent step.
         */
        kotlin.coroutines.Continuation<Object> continuation;
        TransactionType mode;
        Function2<Object, Object, Object> block;

        @Override
        public DatabaseConnection getConnection() {
            return connection;
        }

        @Override
        public Object inTransaction(kotlin.coroutines.Continuation<?> continuation) {
            this.continuation = (kotlin.coroutines.Continuation<Object>) continuation;
            return CoroutineIntrinsics.COROUTINE_SUSPENDED;
        }

        @Override
        public Object runTransaction(TransactionType mode, Function2<Object, Object, Object> block,
                kotlin.coroutines.Continuation<?> continuation) {
            this.mode = mode;
            this.block = block;
            // Keeps the mode and block for the test, then suspends in the same way as
            // inTransaction.
            return inTransaction(continuation);
        }

        void resume(Object value) {
            // From Java, resumeWith takes the raw value, so any plain object resumes as a success.
            continuation.resumeWith(value);
        }
    }

    /** The caller's continuation: keeps the value that the lambda completes with. */
    private static final class Completion implements kotlin.coroutines.Continuation<Object> {
        Object result;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            // Keeps the raw result; a failure would arrive as Kotlin's Result failure wrapper
            // rather than as a thrown exception.
            this.result = result;
        }
    }
}
