/*
 * Runs thin compatibility wrappers against the Robolectric platform: notification channels and
 * their importance, time comparison and formatting, and static text layout building, after
 * checking that app resources resolve.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.content.Context;
import android.text.StaticLayout;
import android.text.TextPaint;

import org.robolectric.RuntimeEnvironment;

import bitpit.launcher.R;

import java.time.LocalTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformWrappersTest {
    @Test
    public void wrappersReachThePlatformAndResourcesResolve() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Launcher", context.getString(R.string.app_name));

        NotificationChannel channel = PlatformCompat.createMorningModeChannel("Morning");
        // 4 and 3 are the platform's NotificationManager.IMPORTANCE_HIGH and IMPORTANCE_DEFAULT
        // values.
        assertEquals(4, PlatformCompat.getImportance(channel));
        assertEquals(3, PlatformCompat.getImportance(PlatformCompat.createBatchChannel("batch")));

        // A negative result means the first time is earlier.
        assertTrue(PlatformCompat.compareTimes(LocalTime.of(8, 0), LocalTime.of(9, 30)) < 0);
        // The hour is padded to two digits, so 8:05 prints as "08:05".
        assertEquals("08:05", PlatformCompat.timeToString(LocalTime.of(8, 5)));

        StaticLayout.Builder builder = AndroidCompat2.obtainStaticLayoutBuilder("one two three", 7, new TextPaint(), 500);
        AndroidCompat2.setMaxLines(builder, 1);
        StaticLayout layout = builder.build();
        // The text ends at index 7, so the layout holds only "one two". With at most one line,
        // that line ends at 7.
        assertEquals(7, layout.getLineEnd(0));
        assertEquals(1, layout.getLineCount());
    }
}
