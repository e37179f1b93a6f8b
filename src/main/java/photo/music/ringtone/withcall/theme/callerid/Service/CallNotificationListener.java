package photo.music.ringtone.withcall.theme.callerid.Service;

import android.service.notification.NotificationListenerService;

/**
 * The app's notification listener, declared so that the user can grant it notification access.
 */
public class CallNotificationListener extends NotificationListenerService {
}
