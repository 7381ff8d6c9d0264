/*
 * Registers repeating wake-up alarms that broadcast to AlarmReceiver with a notification reason, a
 * timestamp and a title. scheduleHourlyAlarm repeats every given number of hours, starting one
 * interval from now. scheduleDailyAlarm repeats each day at 9:30 local time. Each call uses a
 * random request code from 0 to 99 with FLAG_UPDATE_CURRENT.
 */
package com.seltarex.ntsmcqs.alarm

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.util.Calendar
import java.util.Random
import java.util.concurrent.TimeUnit

class AlarmScheduler {

    companion object {

        @JvmStatic
        fun scheduleHourlyAlarm(hours: Long, activity: Activity) {
            // For hours = 3 this is 10,800,000 ms, used both as the delay to the first alarm and
            // as the repeat interval.
            val time = hours * AlarmManager.INTERVAL_HOUR
            val calendar = System.currentTimeMillis() + time
            val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(activity.applicationContext, AlarmReceiver::class.java)
            intent.putExtra("reason", "notification")
            // This extra holds the first trigger time, not the current time.
            intent.putExtra("timestamp", calendar)
            // An action based on the time makes this intent differ from earlier ones when pending
            // intents are matched.
            intent.action = "" + System.currentTimeMillis()
            intent.putExtra("noti_title", "I have a question for you.")
            val pendingIntent = PendingIntent.getBroadcast(activity, Random().nextInt(100), intent, PendingIntent.FLAG_UPDATE_CURRENT)
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar, time, pendingIntent)
        }

        @JvmStatic
        fun scheduleDailyAlarm(timestamp: Long, activity: Activity) {
            // A zero or negative timestamp schedules nothing.
            if (timestamp > 0L) {
                val alarmManager: AlarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(activity.applicationContext, AlarmReceiver::class.java)
                intent.putExtra("reason", "notification")
                intent.putExtra("timestamp", timestamp)
                intent.putExtra("noti_title", "Question of the Day")

                val calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, 9)
                calendar.set(Calendar.MINUTE, 30)
                calendar.set(Calendar.SECOND, 0)

                val currentCalendar = Calendar.getInstance()

                // At 10:00, today's 9:30 has already passed, so the first alarm moves to 9:30
                // tomorrow; at 8:00 it fires today.
                if (calendar.before(currentCalendar)) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }

                val pendingIntent = PendingIntent.getBroadcast(activity, Random().nextInt(100), intent, PendingIntent.FLAG_UPDATE_CURRENT)
                // Repeats every 86,400,000 ms, which is one day.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS), pendingIntent)
            }
        }

        private val tag = "NOTIFICATION"
    }
}
