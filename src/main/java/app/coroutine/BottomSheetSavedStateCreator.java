/*
 * Rebuilds BottomSheetSavedState from a Parcel; the one-argument form passes a null class loader.
 */
package app.coroutine;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a BottomSheetSavedState back from a Parcel; id names the saved state it creates (1).
 */
public final class BottomSheetSavedStateCreator implements Parcelable.ClassLoaderCreator<BottomSheetSavedState> {
    public final int id;

    public BottomSheetSavedStateCreator(int id) {
        this.id = id;
    }

    @Override
    public BottomSheetSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
        return new BottomSheetSavedState(parcel, loader);
    }

    @Override
    public BottomSheetSavedState createFromParcel(Parcel parcel) {
        return new BottomSheetSavedState(parcel, null);
    }

    @Override
    public BottomSheetSavedState[] newArray(int size) {
        // Java fills a new object array with nulls, which is what Parcel expects.
        return new BottomSheetSavedState[size];
    }
}
