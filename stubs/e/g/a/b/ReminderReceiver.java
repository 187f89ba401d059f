// Stand-in for the reminder-notification library (not served): posts the reminder scheduled by q.
package e.g.a.b;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Posts every reminder under one fixed notification id, so a newer reminder replaces the one still
 * shown, and opens the activity named in the intent through request code 0.
 */
public class ReminderReceiver extends BroadcastReceiver {
    static final String EXTRA_TITLE = "reminder_title";
    static final String EXTRA_TEXT = "reminder_text";
    static final String EXTRA_ICON = "reminder_icon";
    static final String EXTRA_ACTIVITY = "reminder_activity";
    private static final String CHANNEL_ID = "reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminder",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId(CHANNEL_ID);
        }
        Intent open = new Intent().setComponent(new ComponentName(context, intent.getStringExtra(EXTRA_ACTIVITY)))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setSmallIcon(intent.getIntExtra(EXTRA_ICON, 0))
                .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
                .setContentText(intent.getStringExtra(EXTRA_TEXT))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
        manager.notify(CHANNEL_ID.hashCode(), builder.build());
    }
}
