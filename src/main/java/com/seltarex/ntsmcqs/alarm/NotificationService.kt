/*
 * Builds and posts a notification showing a multiple-choice question when given work that carries
 * a positive timestamp extra. onHandleWork reads the extras and takes the question of the day from
 * QuestionDao, or a built-in question if that throws IllegalStateException. It formats the
 * question with buildMessage and wraps an intent to NotiQuestionActivity in a PendingIntent. The
 * notification builder differs by SDK level, and NotificationManager then posts it under
 * notificationId. submitWork enqueues work for this service under jobId.
 */
package com.seltarex.ntsmcqs.alarm

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.JobIntentService
import com.seltarex.ntsmcqs.R
import com.seltarex.ntsmcqs.database.model.Question
import com.seltarex.ntsmcqs.helpers.QuestionDao
import com.seltarex.ntsmcqs.notiquestion.NotiQuestionActivity
import java.util.Calendar
import java.util.Random

class NotificationService : JobIntentService() {
    private val jobId = 1000

    /**
     * This is chosen once per service instance and used both as the PendingIntent request code and
     * as the notification id, so a second post from the same instance replaces the first
     * notification.
     */
    private val notificationId = Random().nextInt(100000)

    /**
     * Assigned in whichever SDK branch runs, before notify reads it.
     */
    private lateinit var notification: Notification

    /**
     * Only options A to D are included, giving for example "Q?\nA: 4\nB: 7\nC: 12\nD: None of
     * above"; optE is left out.
     */
    private fun buildMessage(question: Question): String {
        return question.question + "\n" +
                "A: " + question.optA + "\n" + "B: " + question.optB + "\n" + "C: " + question.optC + "\n" + "D: " + question.optD;

    }

    override fun onHandleWork(intent: Intent) {
        val bundle = intent.extras
        // Without extras the timestamp stays 0, so nothing is posted.
        var timeStamp = 0L
        var title = "I have a question for you."
        if (bundle != null) {
            timeStamp = bundle.getLong("timestamp")
            title = bundle.getString("noti_title", "I have a question for you")
        }
        if (timeStamp > 0) {
            val intent = Intent(this, NotiQuestionActivity::class.java)
            // An IllegalStateException from the lookup falls back to a fixed question, so the
            // notification still appears; other exceptions propagate.
            val question: Question = try {
                QuestionDao(null).questionOfTheDay
            } catch (e : IllegalStateException) {
                Question().apply {
                    id = "a3de889d-0531-4069-89cd-a7d31bba0337"
                    optA = "4"
                    optB = "7"
                    optC = "12"
                    optD = "None of above"
                    optE = ""
                    testId = "74d8006e-db9b-4fee-9e0b-dd135d4afba9"
                    this.question = "In slide layout panel how many layouts are available for text layout by default?"
                }


            }

            val message = buildMessage(question)
            intent.putExtra("title", title)
            // The activity receives the question id, the formatted text and a flag marking that it
            // was opened from a notification.
            intent.putExtra("question_id", question.id)
            intent.putExtra("message", message)
            intent.putExtra("notification", true)
            intent.action = "" + System.currentTimeMillis() // unique action keeps each pending intent distinct
            // NEW_TASK is needed to start an activity from a service context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            val calendar: Calendar = Calendar.getInstance()
            calendar.setTimeInMillis(timeStamp)

            val pendingIntent: PendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val res = resources
            val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // From Android O on, the builder takes a notification channel id and the sound comes
            // from that channel; only the older branch sets the default notification sound itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notification = Notification.Builder(this, "com.seltarex.nts2018")
                        .setContentIntent(pendingIntent)
                        .setLargeIcon(BitmapFactory.decodeResource(res, R.drawable.notibigicon))
                        .setSmallIcon(R.drawable.heart)
                        .setAutoCancel(true)
                        .setContentTitle(title)
                        .setStyle(Notification.BigTextStyle()
                                .bigText(message))
                        .setContentText(message).build()

            } else {
                notification = Notification.Builder(this)
                        .setContentIntent(pendingIntent)
                        .setLargeIcon(BitmapFactory.decodeResource(res, R.drawable.notibigicon))
                        .setSmallIcon(R.drawable.heart)
                        .setAutoCancel(true)
                        .setContentTitle(title)
                        .setStyle(Notification.BigTextStyle()
                                .bigText(message))
                        .setSound(uri)
                        .setContentText(message).build()
            }
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.notify(notificationId, notification)
        }
    }

    /**
     * Enqueues the given intent for this service under jobId 1000; JobIntentService expects the
     * same id for all work on one service.
     */
    fun submitWork(context: Context, work: Intent) {
        JobIntentService.enqueueWork(context, NotificationService::class.java, jobId, work)
    }
}
