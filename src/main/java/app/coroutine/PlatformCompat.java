/*
 * Groups thin static wrappers over platform and java.time calls. These cover instant-app checks,
 * LocalTime and LocalDate comparison and hashing, notification channel setup and importance,
 * autofill hints, launcher pin requests, notification snoozing and FileTime conversion. Each
 * wrapper passes its arguments straight to one library call and returns the result. None of them
 * keeps any state.
 */
package app.coroutine;

import android.app.NotificationChannel;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.os.Parcelable;
import android.widget.EditText;

import bitpit.launcher.notification.NotificationListener;

import java.nio.file.attribute.FileTime;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.chrono.ChronoLocalDate;

public abstract class PlatformCompat {
    public static boolean isInstantApp(PackageManager manager) {
        return manager.isInstantApp();
    }

    public static int compareTimes(LocalTime time, LocalTime other) {
        return time.compareTo(other);
    }

    public static NotificationChannel createMorningModeChannel(String name) {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH.
        return new NotificationChannel("morning-mode", name, 4);
    }

    public static void setAutofillHints(EditText text, String[] hints) {
        text.setAutofillHints(hints);
    }

    public static DayOfWeek getDayOfWeek(LocalDate date) {
        return date.getDayOfWeek();
    }

    public static void referenceLocalTimeMin() {
        LocalTime time = LocalTime.MIN;
    }

    public static LauncherApps.PinItemRequest toPinItemRequest(Parcelable parcelable) {
        // The cast throws ClassCastException if the parcelable is not a PinItemRequest.
        return (LauncherApps.PinItemRequest) parcelable;
    }

    public static void referenceLocalDateMax() {
        LocalDate date = LocalDate.MAX;
    }

    public static void referenceLocalDateMin() {
        LocalDate date = LocalDate.MIN;
    }

    public static int getImportance(NotificationChannel channel) {
        return channel.getImportance();
    }

    public static int localDateHashCode(LocalDate date) {
        return date.hashCode();
    }

    public static int toSecondOfDay(LocalTime time) {
        // The result ranges from 0 to 86399; for example, 01:00 gives 3600.
        return time.toSecondOfDay();
    }

    public static int compareDates(LocalDate date, ChronoLocalDate other) {
        // Returns negative, zero or positive when date is before, equal to or after other on the
        // timeline.
        return date.compareTo(other);
    }

    public static String timeToString(LocalTime time) {
        return time.toString();
    }

    public static int localTimeHashCode(LocalTime time) {
        return time.hashCode();
    }

    public static void referenceLocalTimeMax() {
        LocalTime time = LocalTime.MAX;
    }

    public static void doNothing() {
    }

    public static NotificationChannel createBatchChannel(String batchId) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT, one step below the morning-mode
        // channel.
        return new NotificationChannel("batch_reminder", batchId, 3);
    }

    public static void disableBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void setLockscreenPublic(NotificationChannel channel) {
        // Value 1 is Notification.VISIBILITY_PUBLIC, so the full notification content shows on the
        // lock screen.
        channel.setLockscreenVisibility(1);
    }

    public static void snoozeNotification(NotificationListener listener, String key) {
        // Snoozes for a fixed duration of 1 millisecond.
        listener.snoozeNotification(key, 1L);
    }

    public static void snoozeNotificationFor(NotificationListener listener, String key, long durationMs) {
        listener.snoozeNotification(key, durationMs);
    }

    public static long toEpochMillis(FileTime fileTime) {
        // Gives milliseconds since the epoch; values beyond the long range saturate to
        // Long.MIN_VALUE or Long.MAX_VALUE.
        return fileTime.toMillis();
    }
}
