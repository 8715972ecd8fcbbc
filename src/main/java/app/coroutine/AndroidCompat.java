/*
 * Static forwarders to Android platform and TLS calls: RenderNode drawing and setup, notification
 * ranking and channel queries, the home role, media codec aliases and performance points, view
 * inflation and the negotiated application protocol. The class keeps no state, and each method
 * hands its arguments to one platform call and returns that call's result unchanged.
 */
package app.coroutine;

import android.app.NotificationChannel;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.RenderNode;
import android.media.MediaCodecInfo;
import android.service.notification.NotificationListenerService;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

import javax.net.ssl.SSLSocket;

public abstract class AndroidCompat {
    /**
     * Has an empty body, so calling it has no effect.
     */
    public static void noOp() {
    }


    /**
     * Returns a List with no element type, so each element needs a cast where it is used.
     */
    public static List getSmartActions(NotificationListenerService.Ranking ranking) {
        return ranking.getSmartActions();
    }

    public static List getSmartReplies(NotificationListenerService.Ranking ranking) {
        return ranking.getSmartReplies();
    }

    public static void drawRenderNode(Canvas canvas, RenderNode renderNode) {
        canvas.drawRenderNode(renderNode);
    }

    /**
     * Always passes true, so this class offers no way to clear the flag.
     */
    public static void setHasOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    public static void setAlpha(RenderNode renderNode, float value) {
        renderNode.setAlpha(value);
    }

    public static void setPosition(RenderNode renderNode, int left, int top, int right, int bottom) {
        renderNode.setPosition(left, top, right, bottom);
    }

    public static void endRecording(RenderNode renderNode) {
        renderNode.endRecording();
    }

    /**
     * Each call creates a new node; the string only names it, for example in debugging output.
     */
    public static RenderNode createOffscreenMainLayer() {
        return new RenderNode("OffscreenLayer.main");
    }

    public static RenderNode createOffscreenShadowLayer() {
        return new RenderNode("OffscreenLayer.shadow");
    }

    public static boolean hasUserSetImportance(NotificationChannel channel) {
        return channel.hasUserSetImportance();
    }

    public static String getApplicationProtocol(SSLSocket sslSocket) {
        return sslSocket.getApplicationProtocol();
    }

    public static boolean isHomeRoleAvailable(RoleManager roleManager) {
        // Asks about the platform's home role, the role held by the default launcher app.
        return roleManager.isRoleAvailable(android.app.role.RoleManager.ROLE_HOME);
    }

    public static boolean isHomeRoleHeld(RoleManager roleManager) {
        return roleManager.isRoleHeld(android.app.role.RoleManager.ROLE_HOME);
    }

    /**
     * Builds the Intent that asks the user to grant the home role; nothing is shown until the
     * caller starts it.
     */
    public static Intent createRequestHomeRoleIntent(RoleManager roleManager) {
        return roleManager.createRequestRoleIntent(android.app.role.RoleManager.ROLE_HOME);
    }

    /**
     * Unchecked cast: an object that is not a PerformancePoint throws ClassCastException, while
     * null passes through as null.
     */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint castPerformancePoint(Object performancePoint) {
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint) performancePoint;
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint newPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    /**
     * A fixed point of 1280 by 720 pixels at 60 frames per second.
     */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint newPerformancePoint720p() {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    /**
     * The null prefix means name must be a fully qualified view class name; ClassNotFoundException
     * propagates when that class cannot be loaded.
     */
    public static View createView(LayoutInflater inflater, Context context, String name, AttributeSet attrs) throws ClassNotFoundException {
        return inflater.createView(context, name, null, attrs);
    }

    public static boolean isAlias(MediaCodecInfo info) {
        return info.isAlias();
    }

    public static List getSupportedPerformancePoints(MediaCodecInfo.VideoCapabilities videoCapabilities) {
        return videoCapabilities.getSupportedPerformancePoints();
    }
}
