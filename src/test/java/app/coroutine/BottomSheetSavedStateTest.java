/*
 * Round-trips a BottomSheetSavedState through a Parcel and checks that every field taken from the
 * behavior comes back unchanged.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetSavedStateTest {
    @Test
    public void savesTheBehaviorAndReadsItBackEqualThroughItsCreator() {
        BottomSheetBehavior<?> behavior = new BottomSheetBehavior<>();
        // Each value differs from a new behavior's default, so a field that is not written or not
        // read back fails its check.
        behavior.setFitToContents(false);
        behavior.setHideable(true);
        behavior.setSkipCollapsed(true);
        behavior.setPeekHeight(120);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        Parcel parcel = Parcel.obtain();
        new BottomSheetSavedState(behavior).writeToParcel(parcel, 0);
        // Rewinds the parcel so the creator reads from the start of what was written.
        parcel.setDataPosition(0);
        BottomSheetSavedState read = BottomSheetSavedState.CREATOR.createFromParcel(parcel);
        // Recycled only after the creator has finished reading from it.
        parcel.recycle();

        assertEquals(120, read.peekHeight);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, read.state);
        assertEquals(false, read.fitToContents);
        assertEquals(true, read.hideable);
        assertEquals(true, read.skipCollapsed);
    }
}
