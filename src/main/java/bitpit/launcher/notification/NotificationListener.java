package bitpit.launcher.notification;

import android.service.notification.NotificationListenerService;

/**
 * The app's notification listener service; PlatformCompat snoozes notifications through it.
 */
public abstract class NotificationListener extends NotificationListenerService {
}
