package app.coroutine;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function2;

/**
 * A connection to one SQLite database. It runs its own transactions, so it is also the runner
 * that RetryLambda is given, and the connection that the runner hands on.
 */
public class DatabaseConnection implements TransactionRunner, ConnectionProvider {
    public final SQLiteDatabase database;

    public DatabaseConnection(SQLiteDatabase database) {
        this.database = database;
    }

    public BindableStatement prepare(String sql) {
        return new BindableStatement(database, sql);
    }

    @Override
    public DatabaseConnection getConnection() {
        // The connection provides itself, so callbacks run on the connection that began the
        // transaction.
        return this;
    }

    @Override
    public Object inTransaction(kotlin.coroutines.Continuation<?> continuation) {
        // True when the calling thread has a transaction open on this database.
        return database.inTransaction();
    }

    /**
     * IMMEDIATE begins with BEGIN IMMEDIATE, DEFERRED with BEGIN DEFERRED. The block (a
     * CallbackLambda) runs to its end here; the transaction commits unless it throws.
     */
    @Override
    public Object runTransaction(TransactionType mode, Function2<Object, Object, Object> block,
            kotlin.coroutines.Continuation<?> continuation) {
        if (mode == TransactionType.IMMEDIATE) {
            // beginTransactionNonExclusive opens an IMMEDIATE transaction in SQLite.
            database.beginTransactionNonExclusive();
        } else {
            // Any mode other than IMMEDIATE, null included, takes this branch.
            database.beginTransactionReadOnly();
        }
        try {
            Object result = block.invoke(this, continuation);
            // Reached only when the block returns; a throw skips it, so endTransaction rolls back.
            database.setTransactionSuccessful();
            return result;
        } finally {
            // Always runs, so no transaction stays open on this thread.
            database.endTransaction();
        }
    }
}
