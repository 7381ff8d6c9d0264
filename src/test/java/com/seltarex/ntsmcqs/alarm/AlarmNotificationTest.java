/*
 * Tests follow the alarm flow from receiver to answer under Robolectric. The receiver must
 * schedule exactly one job for the notification service. The job's work is then run by hand to
 * post the notification, and sending that notification's content intent is read back as the tap
 * that opens the question screen. That screen's question text and revealed answer are compared
 * with the question and answer stores. A second test checks the question screen's home button, and
 * both tests call Bank.load before anything reads the stores.
 */
package com.seltarex.ntsmcqs.alarm;

import com.seltarex.ntsmcqs.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.widget.TextView;

import com.seltarex.ntsmcqs.Bank;
import com.seltarex.ntsmcqs.MainActivity;
import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.helpers.AnswerDao;
import com.seltarex.ntsmcqs.helpers.QuestionDao;
import com.seltarex.ntsmcqs.notiquestion.NotiQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** In this package because the service's onHandleWork is protected: Robolectric runs no JobScheduler job. */
@RunWith(AppTestRunner.class)
public class AlarmNotificationTest {

    @Test
    public void alarmPostsAQuestionWhoseTapShowsTheAnswer() throws Exception {
        Bank.load();
        Application app = RuntimeEnvironment.getApplication();
        // This same intent is later passed to onHandleWork as the job's work, so the title extra
        // set here is the one asserted on the posted notification.
        Intent alarm = new Intent(app, AlarmReceiver.class).putExtra("reason", "notification")
                .putExtra("timestamp", System.currentTimeMillis()).putExtra("noti_title", "Question of the Day");
        new AlarmReceiver().onReceive(app, alarm);
        List<JobInfo> jobs = app.getSystemService(JobScheduler.class).getAllPendingJobs();
        // Robolectric leaves scheduled jobs pending, so only the job count and the service it
        // targets can be checked here; the work itself is run below.
        assertEquals(1, jobs.size());
        assertEquals(NotificationService.class.getName(), jobs.get(0).getService().getClassName());

        Robolectric.buildService(NotificationService.class).create().get().onHandleWork(alarm); // the job's work
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Question of the Day", shown.get(0).extras.getString(Notification.EXTRA_TITLE));

        // Sending the content intent records the started activity on the application's shadow
        // instead of launching it, which is why the next line can read the tap back.
        shown.get(0).contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(NotiQuestionActivity.class.getName(), tap.getComponent().getClassName());
        // The question id carried by the tap is the key for both the question text and the answer
        // looked up in the stores below.
        String questionId = tap.getStringExtra("question_id");
        NotiQuestionActivity screen = Robolectric.buildActivity(NotiQuestionActivity.class, tap).setup().get();
        assertEquals(QuestionDao.getInstance(null).findById(questionId).getQuestion(),
                ((TextView) screen.findViewById(R.id.txtQuestion)).getText().toString());
        TextView answer = screen.findViewById(R.id.txtAnswer);
        // The answer view is empty until the show-answer click fills it, so these two assertions
        // bracket that click.
        assertEquals("", answer.getText().toString());
        screen.findViewById(R.id.btnShoAnswer).performClick();
        assertEquals(AnswerDao.getInstance(null).findByQuestionId(questionId).getOptAnswer(), answer.getText().toString());
    }

    @Test
    public void theQuestionOfTheDaysHomeButtonOpensTheMainList() throws Exception {
        Bank.load();
        Application app = RuntimeEnvironment.getApplication();
        NotiQuestionActivity screen = Robolectric.buildActivity(NotiQuestionActivity.class,
                new Intent(app, NotiQuestionActivity.class).putExtra("question_id", "q-gk-geo-1-1")).setup().get();
        screen.findViewById(R.id.btnHome).performClick();
        // Only the target class of the started intent is checked, not its extras or flags.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
