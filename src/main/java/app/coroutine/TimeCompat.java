/*
 * Gathers static one-line wrappers over java.time types, adaptive icon drawables, notification
 * channels and color spaces. Each wrapper passes its argument to one library call and returns the
 * result. The cast helpers throw ClassCastException when the object has another type, while the
 * instanceof helpers return false for null.
 */
package app.coroutine;

import android.app.NotificationChannel;
import android.graphics.ColorSpace;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

import java.time.Clock;
import java.time.DateTimeException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public abstract class TimeCompat {
    /**
     * Subclasses such as DateTimeParseException also return true.
     */
    public static boolean isDateTimeException(Exception exception) {
        return exception instanceof DateTimeException;
    }

    public static AdaptiveIconDrawable castDrawableToAdaptiveIcon(Drawable drawable) {
        return (AdaptiveIconDrawable) drawable;
    }

    /**
     * Instant.toString gives ISO-8601 text in UTC.
     */
    public static String formatInstant(Instant instant) {
        return instant.toString();
    }

    /**
     * The offset is zero, so the clock fields match the instant's UTC time.
     */
    public static OffsetDateTime toOffsetDateTimeUtc(Instant instant) {
        return instant.atOffset(ZoneOffset.UTC);
    }

    public static void touchFarFutureInstant() {
        Instant.ofEpochSecond(3093527980800L, 0L);
    }

    /**
     * Like subtractDuration, this throws DateTimeException or ArithmeticException when the result
     * falls outside the Instant range.
     */
    public static Instant addDuration(Instant instant, Duration duration) {
        return instant.plus(duration);
    }

    /**
     * Keeps only the year, month and day and drops the time of day.
     */
    public static String formatIsoLocalDate(LocalDateTime localDateTime) {
        return localDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static boolean isAdaptiveIconDrawable(Object obj) {
        return obj instanceof AdaptiveIconDrawable;
    }

    public static LocalDateTime toLocalDateTime(OffsetDateTime offsetDateTime) {
        return offsetDateTime.toLocalDateTime();
    }

    public static Instant subtractDuration(Instant instant, Duration duration) {
        return instant.minus(duration);
    }

    public static void setChannelName(NotificationChannel notificationChannel, String name) {
        notificationChannel.setName(name);
    }

    /**
     * Rounds toward negative infinity: half a second before the epoch gives -1.
     */
    public static long getEpochSecond(Instant instant) {
        return instant.getEpochSecond();
    }

    public static AdaptiveIconDrawable castToAdaptiveIconDrawable(Object obj) {
        return (AdaptiveIconDrawable) obj;
    }

    public static Drawable getAdaptiveBackground(AdaptiveIconDrawable adaptiveIconDrawable) {
        return adaptiveIconDrawable.getBackground();
    }

    /**
     * The comparison is strictly after, so the epoch itself gives false.
     */
    public static boolean isAfterEpoch(Instant instant) {
        return instant.isAfter(Instant.EPOCH);
    }

    /**
     * Creates a channel with a fixed id, the given visible name and importance level 4.
     */
    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static Instant getEpoch() {
        return Instant.EPOCH;
    }

    /**
     * A nanosecond value of 999999999 puts the instant at the last nanosecond of that second.
     */
    public static Instant getMinimumInstant() {
        return Instant.ofEpochSecond(-3217862419201L, 999999999L);
    }

    public static ColorSpace toColorSpace(Object obj) {
        return (ColorSpace) obj;
    }

    public static Clock getSystemUtcClock() {
        return Clock.systemUTC();
    }

    public static Duration minusDuration(Duration duration, Duration amountToSubtract) {
        return duration.minus(amountToSubtract);
    }

    /**
     * The Instant holds the same millisecond count as the Date.
     */
    public static Instant dateToInstant(Date date) {
        return date.toInstant();
    }
}
