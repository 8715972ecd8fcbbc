/*
 * Wraps platform calls that only newer SDK levels provide, so callers reach them through one
 * class: typed Bundle and Intent parcelable lookups, back-event dispatcher registration, animator
 * duration-scale listeners, audio routing queries, uniform writes on BackgroundShader, and a
 * display version string. Each method is a single stateless delegation, and none checks the
 * running SDK level, so callers must do that before calling any of them. Several methods return or
 * take Object so call sites never name the wrapped types, and the as... casts turn such values
 * back into those types.
 */
package app.coroutine;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.os.UserHandle;
import android.widget.RemoteViews;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.List;

public abstract class Api33Helper {
    /**
     * Writes the time into the shader's in_time float uniform; the other set... methods write
     * in_size, in_aspectRatio and the two background color uniforms the same way.
     */
    public static void setInTime(BackgroundShader shader, float time) {
        shader.setFloatUniform("in_time", time);
    }

    /**
     * Like the other Bundle getters, this uses the typed getParcelable overload, which yields null
     * when the key is missing or holds another type.
     */
    public static Object getAppWidgetPreview(Bundle bundle) {
        return bundle.getParcelable("appWidgetPreview", RemoteViews.class);
    }

    public static void setInSize(BackgroundShader shader, float width, float height) {
        shader.setFloatUniform("in_size", width, height);
    }

    public static void setBackgroundColor2(BackgroundShader shader, int color) {
        shader.setColorUniform("in_backgroundColor2", color);
    }

    public static void unregisterBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        onBackInvokedDispatcher.unregisterOnBackInvokedCallback(onBackInvokedCallback);
    }

    public static Object getRemoteCallback(Bundle bundle) {
        return bundle.getParcelable("android.intent.extra.REMOTE_CALLBACK", Message.class);
    }

    /**
     * The caller picks the expected class, so a stored value is returned only if it is of that
     * class.
     */
    public static Object getMessagingUser(Bundle bundle, Class cls) {
        return bundle.getParcelable("android.messagingUser", cls);
    }

    public static Object getUser(Bundle bundle) {
        return bundle.getParcelable("android.intent.extra.USER", UserHandle.class);
    }

    public static Object getPicture(Bundle bundle) {
        return bundle.getParcelable("android.picture", Bitmap.class);
    }

    public static Object getComponentName(Bundle bundle) {
        return bundle.getParcelable("android.intent.extra.COMPONENT_NAME", ComponentName.class);
    }

    public static void setBackgroundColor(BackgroundShader shader, int color) {
        shader.setColorUniform("in_backgroundColor", color);
    }

    public static void setAspectRatio(BackgroundShader shader, float aspectRatio) {
        shader.setFloatUniform("in_aspectRatio", aspectRatio);
    }

    /**
     * PRIORITY_OVERLAY puts the callback ahead of default-priority callbacks, so it gets back
     * events first while registered; unregisterBackCallback removes it.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackCallback backCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, backCallback);
    }

    /**
     * Returns the platform's result of removing the listener, unlike
     * registerDurationChangeListener below, which discards the result of adding one.
     */
    public static boolean unregisterDurationListener(DurationScaleListener durationScaleListener) {
        return ValueAnimator.unregisterDurationScaleChangeListener(durationScaleListener);
    }

    /**
     * Casts an Object-typed dispatcher back; a value of another type throws ClassCastException.
     */
    public static OnBackInvokedDispatcher asOnBackInvokedDispatcher(Object dispatcher) {
        return (OnBackInvokedDispatcher) dispatcher;
    }

    public static Object getPinItemRequest(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.content.pm.extra.PIN_ITEM_REQUEST", cls);
    }

    public static boolean registerDurationListener(DurationScaleListener durationScaleListener) {
        return ValueAnimator.registerDurationScaleChangeListener(durationScaleListener);
    }

    public static OnBackInvokedCallback asOnBackInvokedCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static Object getMediaSessionToken(Bundle bundle) {
        return bundle.getParcelable("android.mediaSession", MediaSession.Token.class);
    }

    public static List getAudioDevices(AudioManager audioManager, AudioAttributes audioAttributes) {
        return audioManager.getAudioDevicesForAttributes(audioAttributes);
    }

    public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * Accepts any Parcelable stored under the key, because the value is not narrowed to one class
     * here.
     */
    public static Object getLargeIconBig(Bundle bundle) {
        return bundle.getParcelable("android.largeIcon.big", Parcelable.class);
    }

    public static Object getApplicationInfo(String key, Bundle bundle) {
        return bundle.getParcelable(key, ApplicationInfo.class);
    }

    /**
     * Returns the user-facing version string, which on preview builds names the preview rather
     * than a release.
     */
    public static String getReleaseOrPreview() {
        return Build.VERSION.RELEASE_OR_PREVIEW_DISPLAY;
    }

    /**
     * Lists the audio profiles that can be played directly, without mixing, for the given
     * attributes.
     */
    public static List getDirectProfiles(AudioManager audioManager, AudioAttributes audioAttributes) {
        return audioManager.getDirectProfilesForAttributes(audioAttributes);
    }

    public static void registerDurationChangeListener(AnimatorDurationListener animatorDurationListener) {
        ValueAnimator.registerDurationScaleChangeListener(animatorDurationListener);
    }

    public static Object getProfilePictureUri(Bundle bundle) {
        return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }
}
