/*
 * Cancels a notification whose ID was saved in private shared preferences under a caller's key,
 * but only while it is shown and marked terminal.
 */
package share;

import kotlin.jvm.internal.Intrinsics;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.service.notification.StatusBarNotification;

public final class BackgroundTaskNotifications {
    public static final BackgroundTaskNotifications instance = new BackgroundTaskNotifications();

    public static void cancelTerminalNotification(Context context, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = context.getSharedPreferences("background-task-notifications", Context.MODE_PRIVATE);
        // An unknown key does nothing, and the saved ID is left in the preferences after
        // cancelling.
        if (sharedPreferences.contains(key)) {
            int notificationID = sharedPreferences.getInt(key, 0);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
            Intrinsics.checkNotNullExpressionValue(activeNotifications, "getActiveNotifications(...)");
            for (StatusBarNotification statusBarNotification : activeNotifications) {
                // The "terminal" extra defaults to false, so a notification without it is kept.
                // The first match is cancelled by ID with no tag, and the method returns.
                if (statusBarNotification.getId() == notificationID && statusBarNotification.getNotification().extras.getBoolean("terminal")) {
                    notificationManager.cancel(notificationID);
                    return;
                }
            }
        }
    }
}
