/*
 * Static helpers that each forward their arguments unchanged to one Android framework or
 * java.util.stream call and return its result, keeping no state. Because the class is abstract, it
 * is used only through these static methods.
 */
package app.coroutine;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.LocaleList;
import android.provider.ContactsContract;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public abstract class PlatformApi {

    public static void setImeHintLocales(EditText editText, LocaleList localeList) {
        editText.setImeHintLocales(localeList);
    }

    public static Uri getEnterpriseContentFilterUri() {
        return ContactsContract.Contacts.ENTERPRISE_CONTENT_FILTER_URI;
    }

    /**
     * Does nothing and has no side effects.
     */
    public static void noOp() {
    }

    public static void setConfigLocales(Configuration configuration, LocaleList localeList) {
        configuration.setLocales(localeList);
    }

    /**
     * Stream.map is lazy, so mapFunction runs only when a terminal operation consumes the returned
     * stream.
     */
    public static Stream mapStream(Stream inputStream, MappingFunction mapFunction) {
        return inputStream.map(mapFunction);
    }

    /**
     * Terminal and short-circuiting: it stops at the first match, returns false for an empty
     * stream, and leaves the stream unusable.
     */
    public static boolean anyMatch(Stream inputStream, MatchPredicate predicate) {
        return inputStream.anyMatch(predicate);
    }

    public static Object collect(Stream inputStream, Collector collector) {
        return inputStream.collect(collector);
    }

    /**
     * equals is called on the second argument, so otherLocaleList must be non-null, while a null
     * localeListObj simply yields false.
     */
    public static boolean localeEquals(Object localeListObj, LocaleList otherLocaleList) {
        return otherLocaleList.equals(localeListObj);
    }

    /**
     * A pattern encrypts numBlocks blocks, then skips numSkipBlocks blocks, repeating.
     */
    public static void setCryptoPattern(MediaCodec.CryptoInfo cryptoInfo, MediaCodec.CryptoInfo.Pattern pattern) {
        cryptoInfo.setPattern(pattern);
    }

    public static boolean isImportantForAccessibility(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.isImportantForAccessibility();
    }

    public static void forEachItem(ArrayList list, ItemConsumer consumer) {
        list.forEach(consumer);
    }

    public static Stream mapStreamWith(Stream inputStream, ItemMapper mapFunction) {
        return inputStream.map(mapFunction);
    }

    public static void setPatternCells(MediaCodec.CryptoInfo.Pattern pattern, int numBlocks, int numSkipBlocks) {
        pattern.set(numBlocks, numSkipBlocks);
    }

    public static int getWallpaperId(WallpaperManager wallpaperManager) {
        // The flag value 1 is WallpaperManager.FLAG_SYSTEM, so this returns the system wallpaper's
        // id rather than the lock screen's.
        return wallpaperManager.getWallpaperId(1);
    }

    /**
     * The returned context reads and writes device-protected storage, which is available before
     * the user unlocks the device.
     */
    public static Context createDeviceProtectedContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }

    public static LocaleList getConfigLocales(Configuration configuration) {
        return configuration.getLocales();
    }

    public static boolean isInMultiWindow(Activity activity) {
        return activity.isInMultiWindowMode();
    }

    /**
     * A (0, 0) pattern encrypts and skips nothing.
     */
    public static MediaCodec.CryptoInfo.Pattern newDefaultPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static Collector toListCollector() {
        return Collectors.toList();
    }

    public static Stream streamOf(List list) {
        return list.stream();
    }

    public static MediaCodec.CryptoInfo.Pattern newPattern(int numBlocks, int numSkipBlocks) {
        return new MediaCodec.CryptoInfo.Pattern(numBlocks, numSkipBlocks);
    }

    /**
     * Elements must be CharSequence values. For example, "a" and "b" join to "a,b", and an empty
     * stream gives "".
     */
    public static Collector joiningWithComma() {
        return Collectors.joining(",");
    }

    /**
     * Includes TypeMarker annotations found inside a repeatable container and returns an empty
     * array when there are none.
     */
    public static Annotation[] getTypeAnnotations(Class clazz) {
        return clazz.getAnnotationsByType(TypeMarker.class);
    }
}
