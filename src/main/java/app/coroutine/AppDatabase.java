/*
 * Opens apps.db at version 1 and, when that file is first created, builds its single apps table.
 */
package app.coroutine;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own store of app entries.
 */
public final class AppDatabase extends SQLiteOpenHelper {
    public static final String NAME = "apps.db";

    public AppDatabase(Context context) {
        super(context, NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The key makes each package, class and user triple unique, and flags and last_updated
        // fall back to 0 when an insert leaves them out.
        db.execSQL("CREATE TABLE apps (package_name TEXT NOT NULL, class_name TEXT NOT NULL, user INTEGER NOT NULL,"
                + " flags INTEGER NOT NULL DEFAULT 0, last_updated INTEGER NOT NULL DEFAULT 0,"
                + " PRIMARY KEY (package_name, class_name, user))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
