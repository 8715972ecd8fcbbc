/*
 * Loads every row of the apps table into one AppEntry each, in the order the cursor returns them.
 */
package app.coroutine;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the stored app entries.
 */
public final class AppDao {
    public final AppDatabase database;

    public AppDao(AppDatabase database) {
        this.database = database;
    }

    public List<AppEntry> getAll() {
        List<AppEntry> entries = new ArrayList<>();
        // The try block closes the cursor even when a read throws; indexes 0 to 4 follow the
        // SELECT's column order.
        try (Cursor cursor = this.database.getReadableDatabase().rawQuery(
                "SELECT package_name, class_name, user, flags, last_updated FROM apps", null)) {
            while (cursor.moveToNext()) {
                entries.add(new AppEntry(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getInt(3), cursor.getLong(4)));
            }
        }
        return entries;
    }
}
