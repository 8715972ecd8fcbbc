/*
 * Gathers static helpers that each make a single Android framework or java.time call and keep no
 * shared state. The formatter helpers return the builder they are handed, so callers can chain
 * newFormatterBuilder through the append helpers to build an offset format. The receiver helpers
 * pass their arguments straight to Context.registerReceiver overloads.
 */
package app.coroutine;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.time.Duration;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.TemporalAccessor;

// Thin wrappers around framework and java.time calls.
public abstract class DeviceCompat {

    public static void readUtcOffset() {
        ZoneOffset offset = ZoneOffset.UTC;
    }

    public static DateTimeFormatterBuilder newFormatterBuilder() {
        return new DateTimeFormatterBuilder();
    }

    public static DateTimeFormatterBuilder appendNumericOffset(DateTimeFormatterBuilder builder) {
        // Prints hours and minutes with no colon, for example +05:30 as "+0530", and a zero offset
        // as "+0000".
        return builder.appendOffset("+HHMM", "+0000");
    }

    public static DateTimeFormatterBuilder appendIsoOffset(DateTimeFormatterBuilder builder) {
        // Lowercase minutes and seconds are printed only when nonzero, so +05:30 gives "+0530",
        // +05:00 gives "+05", and zero gives "Z".
        return builder.appendOffset("+HHmmss", "Z");
    }

    public static Duration defaultRefreshInterval() {
        // Always thirty minutes.
        return Duration.ofMinutes(30);
    }

    public static void silenceChannel(NotificationChannel channel) {
        // A null sound with null audio attributes leaves the channel with no sound.
        channel.setSound(null, null);
    }

    public static Intent registerReceiverAndGetIntent(Context context,
                                               ReceiverRef receiver,
                                               IntentFilter filter,
                                               int flags) {
        // Returns the matching sticky broadcast intent if there is one, otherwise null.
        return context.registerReceiver(receiver, filter, flags);
    }

    public static void registerPlayBillingReceiver(Context context,
                                            BroadcastReceiver receiver,
                                            IntentFilter filter,
                                            int flags) {
        // Only senders that hold this permission can reach the receiver, and the null scheduler
        // runs it on the main thread.
        context.registerReceiver(
                receiver,
                filter,
                "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST",
                null,
                flags);
    }

    public static void registerReceiverWithFlags(Context context,
                                          AppReceiver receiver,
                                          IntentFilter filter,
                                          int flags) {
        context.registerReceiver(receiver, filter, flags);
    }

    public static DateTimeFormatterBuilder withCaseInsensitive(DateTimeFormatterBuilder builder) {
        // Only parsing steps appended after this call ignore case.
        return builder.parseCaseInsensitive();
    }

    public static DateTimeFormatterBuilder appendZoneOffsetId(DateTimeFormatterBuilder builder) {
        // Uses the "+HH:MM:ss" pattern and prints "Z" for a zero offset.
        return builder.appendOffsetId();
    }

    public static ZoneOffset parseZoneOffset(TemporalAccessor accessor) {
        // Throws DateTimeException if the accessor has no offset.
        return ZoneOffset.from(accessor);
    }

    public static int offsetHash(ZoneOffset offset)         { return offset.hashCode(); }

    public static String offsetToString(ZoneOffset offset)  { return offset.toString(); }

    /**
     * For example, +05:30 gives 19800.
     */
    public static int totalSecondsOf(ZoneOffset offset)     { return offset.getTotalSeconds(); }
}
