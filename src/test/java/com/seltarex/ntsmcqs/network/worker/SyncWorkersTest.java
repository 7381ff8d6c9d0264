/*
 * Runs the app's WorkManager jobs against the loopback back end. scheduleReportSync queues report
 * and repeated-MCQ uploads, which run once their constraints are met. AppVersionWorker compares
 * the store listing's version with the installed one and records the outcome in
 * SessionPreferences. WorkManager is replaced by its test version with a synchronous executor, and
 * a test driver satisfies constraints by hand.
 */
package com.seltarex.ntsmcqs.network.worker;

import com.seltarex.ntsmcqs.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestDriver;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqDao;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqModel;
import com.seltarex.ntsmcqs.extras.SessionPreferences;
import com.seltarex.ntsmcqs.helpers.ReportDao;
import com.seltarex.ntsmcqs.network.Backend;
import com.seltarex.ntsmcqs.realm.RealmProvider;
import com.seltarex.ntsmcqs.report.MyReportModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

@RunWith(AppTestRunner.class)
public class SyncWorkersTest {

    /**
     * Takes the first job with the tag and marks all its constraints met so that a network-bound
     * job may start. It then polls the job's state every 10 ms until the job finishes or a minute
     * passes. The last state seen is returned, so the caller's assertion reports a timeout as a
     * state mismatch.
     */
    private static WorkInfo awaitFinished(WorkManager workManager, TestDriver driver, String tag) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        WorkInfo info = workManager.getWorkInfosByTag(tag).get().get(0);
        driver.setAllConstraintsMet(info.getId());
        while (!info.getState().isFinished() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            info = workManager.getWorkInfoById(info.getId()).get();
        }
        return info;
    }

    /** What the app queued offline goes up once the network is there, and the store follows the answers. */
    @Test
    public void queuedReportsAndRepeatedMcqsAreUploaded() throws Exception {
        // The loopback server has to be running before the app builds its network client.
        Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        Realm realm = new RealmProvider().getRealm();
        realm.beginTransaction();
        // Emptying the Realm first leaves only the two items queued below, so the emptiness checks
        // afterwards see exactly what the workers uploaded.
        realm.deleteAll();
        realm.commitTransaction();
        MyReportModel report = new MyReportModel();
        report.setId("q-offline-report");
        report.setComment("Option C is also right");
        new ReportDao().saveReport(report);
        // A report and a repeated MCQ are saved locally, as the app keeps items while offline, and
        // wait for upload.
        new RepeatMcqDao().save(new RepeatMcqModel("q-offline-repeat", "Which gas do plants take in?", "ms-sync",
                1700000000L, "3", "1.0", "plants", null, null, 1, false));

        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // One call queues both jobs, tagged ReportWorker and RepeatSyncWorker.
        SyncWorker.INSTANCE.scheduleReportSync(context);
        WorkManager workManager = WorkManager.getInstance(context);
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(context);

        // After both succeed, the report queue is empty and the repeated MCQ stays in the store,
        // now marked synced.
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(workManager, driver, "ReportWorker").getState());
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(workManager, driver, "RepeatSyncWorker").getState());
        assertTrue(new ReportDao().getAllReports().isEmpty());
        assertTrue(new RepeatMcqDao().getUnsynced().isEmpty());
        assertTrue(new RepeatMcqDao().findByQuesId("q-offline-repeat").getSync());
    }

    /** The version check reads the store listing and flags an update when it differs from the installed one. */
    @Test
    public void versionCheckFlagsAnUpdateOnlyWhenTheStoreHasAnotherVersion() throws Exception {
        Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        Backend.publish("2.0");
        // startWork is run directly, outside WorkManager, and its success output carries the
        // listed version under "version".
        ListenableWorker.Result result = TestListenableWorkerBuilder.from(context, AppVersionWorker.class).build().startWork().get();
        assertEquals("2.0", ((ListenableWorker.Result.Success) result).getOutputData().getString("version"));
        // 2.0 differs from the installed version, so the update flag is set. Publishing the
        // installed 1.0 and running the worker again clears the flag.
        assertTrue(SessionPreferences.getInstance(context).isUpdateVersion());

        Backend.publish("1.0"); // the installed version
        TestListenableWorkerBuilder.from(context, AppVersionWorker.class).build().startWork().get();
        assertFalse(SessionPreferences.getInstance(context).isUpdateVersion());
    }
}
