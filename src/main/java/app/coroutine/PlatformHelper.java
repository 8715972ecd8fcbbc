/*
 * Static one-call wrappers over Android platform, ICU and java.util stream APIs. Each method
 * passes its arguments straight to a single library method or returns a library constant, and the
 * class keeps no state.
 */
package app.coroutine;

import android.icu.text.DateFormat;
import android.icu.text.MeasureFormat;
import android.icu.util.MeasureUnit;
import android.icu.util.TimeUnit;
import android.icu.util.ULocale;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.os.LocaleList;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Supplier;
import java.util.stream.Stream;

public abstract class PlatformHelper {
    public static void forEachElement(Stream stream, ElementConsumer consumer) {
        stream.forEach(consumer);
    }

    public static void removeRoutingListener(AudioTrack audioTrack, AudioRouting.OnRoutingChangedListener onRoutingChangedListener) {
        audioTrack.removeOnRoutingChangedListener(onRoutingChangedListener);
    }

    public static String scriptOf(ULocale uLocale) {
        return uLocale.getScript();
    }

    /**
     * Unchecked cast; throws ClassCastException if the object is not a MeasureFormat.
     */
    public static MeasureFormat asMeasureFormat(Object obj) {
        return (MeasureFormat) obj;
    }

    /**
     * Uses the FORMAT locale category, which can differ from the plain default locale when
     * formatting preferences are set separately.
     */
    public static Locale defaultFormatLocale() {
        return Locale.getDefault(Locale.Category.FORMAT);
    }

    public static Spliterator spliteratorOf(ItemCollection itemCollection) {
        // 1296 is 1024 + 256 + 16, the IMMUTABLE, NONNULL and ORDERED characteristics. The
        // collection-based factory adds SIZED and SUBSIZED from the collection's size.
        return Spliterators.spliterator(itemCollection, 1296);
    }

    public static AudioDeviceInfo routedDevice(AudioRouting audioRouting) {
        return audioRouting.getRoutedDevice();
    }

    /**
     * Same constant as secondMeasureUnit, typed as TimeUnit, which is how ICU declares
     * MeasureUnit.SECOND.
     */
    public static TimeUnit secondTimeUnit() {
        return MeasureUnit.SECOND;
    }

    public static String formatDate(DateFormat dateFormat, Date date) {
        return dateFormat.format(date);
    }

    public static Stream streamOf(Object[] elements) {
        return Arrays.stream(elements);
    }

    public static String localeListToString(LocaleList localeList) {
        return localeList.toString();
    }

    public static MeasureUnit secondMeasureUnit() {
        return MeasureUnit.SECOND;
    }

    public static Object getFromSupplier(Supplier supplier) {
        return supplier.get();
    }

    /**
     * Returns one of ConnectivityManager's RESTRICT_BACKGROUND_STATUS values for the calling app.
     */
    public static int backgroundRestrictStatus(ConnectivityManager connectivityManager) {
        return connectivityManager.getRestrictBackgroundStatus();
    }

    public static MeasureUnit minuteUnit() {
        return MeasureUnit.MINUTE;
    }

    /**
     * WIDE spells units out in full, while narrowFormat below uses the shortest forms.
     */
    public static MeasureFormat wideFormat(Locale locale) {
        return MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.WIDE);
    }

    public static MeasureFormat narrowFormat(Locale locale) {
        return MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.NARROW);
    }
}
