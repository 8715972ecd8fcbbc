/*
 * Holds a raw SQL query whose parameter values are bound before it runs. Binds only go into a
 * list, and the first step passes that list to the SQLite query through a cursor factory. Later
 * steps just advance the same cursor, so values bound after the first step never reach the query.
 */
package app.coroutine;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * One SQL statement of a DatabaseConnection. Values are bound by position, from 1; the first step
 * runs the statement, and each step is true while a result row is ready. close frees it.
 */
public class BindableStatement {
    private final SQLiteDatabase database;
    private final String sql;
    private final ArrayList<Object> values = new ArrayList<>();
    private Cursor rows;

    public BindableStatement(SQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    public void bindInt(int index, int value) {
        bind(index, (long) value);
    }

    public void bindString(String value, int index) {
        bind(index, value);
    }

    private void bind(int index, Object value) {
        // Pads with nulls so that the position exists. Binding index 3 into an empty list adds
        // three nulls and then sets slot 2. Unbound gaps go to SQL as NULL, and an index below 1
        // throws.
        while (values.size() < index) {
            values.add(null);
        }
        values.set(index - 1, value);
    }

    public boolean step() {
        if (rows == null) {
            rows = database.rawQueryWithFactory((db, driver, editTable, query) -> {
                for (int i = 0; i < values.size(); i++) {
                    Object value = values.get(i);
                    if (value == null) {
                        query.bindNull(i + 1);
                    } else if (value instanceof String) {
                        query.bindString(i + 1, (String) value);
                    } else {
                        // Only Strings and Longs are ever stored, so any other value here came
                        // from bindInt.
                        query.bindLong(i + 1, (Long) value);
                    }
                }
                return new SQLiteCursor(driver, editTable, query);
            }, sql, null, null);
        }
        return rows.moveToNext();
    }

    public long columnInt(int column) {
        return rows.getLong(column);
    }

    public void close() {
        if (rows != null) {
            rows.close();
        }
    }
}
