/*
 * Mutable holder for one Cursor reference, null until assigned.
 */
package app.coroutine;

import android.database.Cursor;

public final class CursorHolder {
   public Cursor cursor;
}
