/*
 * Keeps events in a private SQLite database. Each logEvent call opens the database, makes sure the
 * events table exists, inserts one row with the bundle's params as JSON text, and closes the
 * database again. readEvents reads every row back in id order and wraps each one in a
 * StoredRecord. A StoredRecord's getters read from its own copy of the row, and its setters change
 * only that copy, not the table.
 */
package app.coroutine;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stores logged events in the app's own database, where the app reads them back; nothing is sent
 * anywhere. Also makes the ids of screens and puts the time on a screen into event params.
 */
public final class EventLogger {
    public final Context context;
    /**
     * SecureRandom backs generateId, which can return any long, including negative values and
     * zero.
     */
    public final Random random = new SecureRandom();

    public EventLogger(Context context) {
        this.context = context;
    }

    /** Opens the app's measurement database, for one use. */
    public SQLiteDatabase open() {
        // MODE_PRIVATE keeps the file in the app's own storage; the file is created on first use.
        SQLiteDatabase database = context.openOrCreateDatabase("measurement.db", Context.MODE_PRIVATE, null);
        // This runs on every open, so whichever call comes first creates the table and later ones
        // do nothing. Columns that logEvent leaves out take their DEFAULT 0 or, where there is no
        // default, null.
        database.execSQL("CREATE TABLE IF NOT EXISTS events (id INTEGER PRIMARY KEY AUTOINCREMENT, session_id INTEGER,"
                + " name TEXT, action TEXT, flags INTEGER DEFAULT 0, app_id TEXT, timestamp INTEGER, created_at INTEGER,"
                + " elapsed_time INTEGER, referrer_name TEXT, params TEXT, priority INTEGER DEFAULT 0, count INTEGER DEFAULT 0,"
                + " start_time INTEGER DEFAULT 0, end_time INTEGER DEFAULT 0, duration_ms INTEGER DEFAULT 0)");
        return database;
    }

    /** Stores the event name with its params, the time it happened and its origin (as action). */
    public void logEvent(long timeMillis, Bundle params, String origin, String name) {
        // Bundle values are copied into a map because JSONObject takes a Map; an empty bundle
        // gives params "{}".
        Map<String, Object> values = new HashMap<>();
        for (String key : params.keySet()) {
            values.put(key, params.get(key));
        }
        ContentValues row = new ContentValues();
        row.put("name", name);
        row.put("action", origin);
        row.put("app_id", context.getPackageName());
        // There are three clocks: timestamp is the caller's event time, created_at is the
        // wall-clock time of storing, and elapsed_time is the time since boot, which wall-clock
        // changes don't move.
        row.put("timestamp", timeMillis);
        row.put("created_at", System.currentTimeMillis());
        row.put("elapsed_time", SystemClock.elapsedRealtime());
        row.put("params", new JSONObject(values).toString());
        // try-with-resources closes the database after the insert, so each event opens and closes
        // it once.
        try (SQLiteDatabase database = open()) {
            database.insert("events", null, row);
        }
    }

    /** The stored events, oldest first. */
    public List<MeasurementRecord> readEvents() {
        List<MeasurementRecord> records = new ArrayList<>();
        // Ordering by the AUTOINCREMENT id gives insertion order, oldest first; resources close in
        // reverse, so the cursor closes before the database.
        try (SQLiteDatabase database = open(); Cursor cursor = database.query("events", null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                ContentValues row = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(cursor, row);
                records.add(new StoredRecord(row));
            }
        }
        return records;
    }

    public long generateId() {
        return random.nextLong();
    }

    /** Puts the time on the screen that ended, in milliseconds, as _et. */
    public void putElapsedTime(Bundle params, long millis) {
        params.putLong("_et", millis);
    }

    /** One stored event, read from its row. */
    public static final class StoredRecord implements MeasurementRecord {
        public final ContentValues row;

        public StoredRecord(ContentValues row) {
            this.row = row;
        }

        @Override
        public Long getSessionId() {
            // This stays boxed because logEvent never writes session_id, so its rows give null
            // here.
            return row.getAsLong("session_id");
        }

        @Override
        public int getId() {
            // Unboxed getters throw NullPointerException on a null column; id, the DEFAULT 0
            // columns and the columns logEvent sets are filled in its rows.
            return row.getAsInteger("id");
        }

        @Override
        public String getName() {
            return row.getAsString("name");
        }

        @Override
        public long getElapsedTime() {
            return row.getAsLong("elapsed_time");
        }

        @Override
        public void setName(String name) {
            row.put("name", name);
        }

        @Override
        public long getCreatedAt() {
            return row.getAsLong("created_at");
        }

        @Override
        public String getAction() {
            return row.getAsString("action");
        }

        @Override
        public int getFlags() {
            return row.getAsInteger("flags");
        }

        @Override
        public String getAppId() {
            return row.getAsString("app_id");
        }

        @Override
        public long getTimestamp() {
            return row.getAsLong("timestamp");
        }

        @Override
        public void setParams(EventParams eventParams) {
            // This changes only this record's row; nothing here writes it back to the table.
            row.put("params", eventParams.values.toString());
        }

        @Override
        public String getReferrerName() {
            return row.getAsString("referrer_name");
        }

        @Override
        public int getPriority() {
            return row.getAsInteger("priority");
        }

        @Override
        public int getCount() {
            return row.getAsInteger("count");
        }

        @Override
        public long getStartTime() {
            return row.getAsLong("start_time");
        }

        @Override
        public void setReferrerName(String referrerName) {
            row.put("referrer_name", referrerName);
        }

        @Override
        public long getEndTime() {
            return row.getAsLong("end_time");
        }

        @Override
        public EventParams getParams() {
            try {
                // The stored JSON text is parsed again on every call; a parse failure becomes
                // IllegalStateException because the getter declares no checked exception.
                return new EventParams(new JSONObject(row.getAsString("params")));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public long getDurationMs() {
            return row.getAsLong("duration_ms");
        }
    }
}
