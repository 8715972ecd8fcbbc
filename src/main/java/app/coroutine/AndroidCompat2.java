/*
 * Collects one-line static wrappers over platform calls. Each wrapper takes the target object as
 * an argument and returns the platform result unchanged. The StaticLayout.Builder setters only
 * configure a builder that obtainStaticLayoutBuilder returned, and the caller still builds the
 * layout itself. setScrollListener and clearScrollListener install and remove the same
 * RecyclerView scroll-change listener. No method keeps any state.
 */
package app.coroutine;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.PowerManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AndroidCompat2 {
    /**
     * Passing null drops whatever listener setScrollListener installed.
     */
    public static void clearScrollListener(RecyclerView recyclerView) {
        recyclerView.setOnScrollChangeListener(null);
    }

    public static Icon getActionIcon(Notification.Action action) {
        return action.getIcon();
    }

    public static StaticLayout.Builder obtainStaticLayoutBuilder(CharSequence charSequence, int end, TextPaint textPaint, int width) {
        // Text always starts at index 0; end is the exclusive end index and width is the wrap
        // width in pixels.
        return StaticLayout.Builder.obtain(charSequence, 0, end, textPaint, width);
    }
    
    public static void setMaxLines(StaticLayout.Builder builder, int maxLines) {
        builder.setMaxLines(maxLines);
    }

    public static void setAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static String[] getUnreadParticipants(Notification.CarExtender.UnreadConversation unreadConversation) {
        return unreadConversation.getParticipants();
    }

    public static void setIncludePad(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }

    /**
     * ScrollListener has to be a View.OnScrollChangeListener for this call to accept it.
     */
    public static void setScrollListener(RecyclerView recyclerView, ScrollListener scrollListener) {
        recyclerView.setOnScrollChangeListener(scrollListener);
    }

    public static void setLineSpacing(StaticLayout.Builder builder, float spacingMult) {
        // Sets only the multiplier and fixes the added spacing at 0. For example, spacingMult = 1.5
        // gives one and a half times the normal line height.
        builder.setLineSpacing(0.0f, spacingMult);
    }

    /**
     * Callbacks run on the handler's thread; with a null handler the codec's default looper is
     * used instead.
     */
    public static void setOnFrameRenderedListener(MediaCodec mediaCodec, FrameRenderedListener frameRenderedListener, Handler handler) {
        mediaCodec.setOnFrameRenderedListener(frameRenderedListener, handler);
    }

    public static void setEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt truncateAt) {
        builder.setEllipsize(truncateAt);
    }

    /**
     * A null parcelable gives false, since instanceof never matches null.
     */
    public static boolean isIcon(Parcelable parcelable) {
        return parcelable instanceof Icon;
    }

    public static Notification.CarExtender.UnreadConversation getUnreadConversation(Notification.CarExtender carExtender) {
        return carExtender.getUnreadConversation();
    }

    /**
     * Sends with request code 0 and no completion callback, callback handler or required
     * permission, and passes the bundle as the options argument. Throws CanceledException if the
     * pending intent can no longer be sent.
     */
    public static void sendPendingIntent(PendingIntent pendingIntent, Context context, Intent intent, Bundle bundle) throws PendingIntent.CanceledException {
        pendingIntent.send(context, 0, intent, null, null, null, bundle);
    }

    public static Drawable getForeground(View view) {
        return view.getForeground();
    }

    /**
     * Checks a fixed package name rather than the package of any context, so the answer does not
     * depend on who calls it.
     */
    public static boolean isIgnoringBatteryOptimizations(PowerManager powerManager) {
        return powerManager.isIgnoringBatteryOptimizations("bitpit.launcher");
    }

    /**
     * Looks the service up by class. The result is typed Object, so callers must cast it to
     * NotificationManager.
     */
    public static Object getNotificationManager(Context context) {
        return context.getSystemService(NotificationManager.class);
    }

    public static void setHyphenationFrequency(StaticLayout.Builder builder, int frequency) {
        builder.setHyphenationFrequency(frequency);
    }
}
