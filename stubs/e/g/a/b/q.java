// Stand-in for the reminder-notification library (not served): a builder that schedules a
// repeating reminder with AlarmManager; ReminderReceiver posts it when the alarm fires.
package e.g.a.b;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * The first alarm falls the given number of days from now at the set hour and minute, so days 1
 * and hour 9 give tomorrow at 09:00:00; the single broadcast uses request code 0 with
 * FLAG_UPDATE_CURRENT, so a later schedule replaces an earlier one.
 */
public final class q {
    private final Context context;
    private int days = 1;
    private int hour;
    private int minute;
    private boolean repeat;
    private int icon;
    private String title = "";
    private String text = "";
    private Class<?> activity;

    private q(Context context) {
        this.context = context.getApplicationContext();
    }

    public static q a(Context context) {
        return new q(context);
    }

    /** Days between two reminders. */
    public q m(int days) {
        this.days = days;
        return this;
    }

    public q j(int hour) {
        this.hour = hour;
        return this;
    }

    public q p(int minute) {
        this.minute = minute;
        return this;
    }

    public q l(boolean repeat) {
        this.repeat = repeat;
        return this;
    }

    public q k(int icon) {
        this.icon = icon;
        return this;
    }

    public q u(String title) {
        this.title = title;
        return this;
    }

    public q o(String text) {
        this.text = text;
        return this;
    }

    /** The activity the notification opens. */
    public q s(Class<?> activity) {
        this.activity = activity;
        return this;
    }

    /** Schedules the reminder, replacing an earlier one. */
    public void e() {
        Intent intent = new Intent(context, ReminderReceiver.class)
                .putExtra(ReminderReceiver.EXTRA_TITLE, title)
                .putExtra(ReminderReceiver.EXTRA_TEXT, text)
                .putExtra(ReminderReceiver.EXTRA_ICON, icon)
                .putExtra(ReminderReceiver.EXTRA_ACTIVITY, activity.getName());
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_YEAR, days);
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (repeat) {
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(),
                    days * AlarmManager.INTERVAL_DAY, pending);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), pending);
        }
    }
}
