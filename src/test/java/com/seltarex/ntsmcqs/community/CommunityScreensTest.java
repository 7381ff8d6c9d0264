/*
 * Tests drive reports, votes, repeated-MCQ marks, the profile, the download screen and push-token
 * registration through real activities. They run against the Backend started before each test,
 * with the login session cleared. Private helpers act as a user would: they fill and submit the
 * report form and the repeat dialog, scroll a list until a bound row shows a given text, and drop
 * the active network so saves fall back to device storage. Because replies arrive asynchronously,
 * tests poll with until instead of asserting right after a click. Answers and emails built from
 * System.nanoTime keep rows from other tests or runs apart, and several tests read local DAOs to
 * see what stayed on the device.
 */
package com.seltarex.ntsmcqs.community;

import com.seltarex.ntsmcqs.AppTestRunner;
import static com.seltarex.ntsmcqs.network.Backend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.seltarex.ntsmcqs.Bank;
import com.seltarex.ntsmcqs.MainActivity;
import com.seltarex.ntsmcqs.adapter.SubjectAdapter;
import com.seltarex.ntsmcqs.database.model.MajorSubject;
import com.seltarex.ntsmcqs.database.model.Question;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqDao;
import com.seltarex.ntsmcqs.helpers.ReportLogger;
import com.seltarex.ntsmcqs.question.QuestionViewer;
import com.seltarex.ntsmcqs.quicksearch.SearchActivity;
import com.seltarex.ntsmcqs.quiz.QuizScreensTest;
import com.seltarex.ntsmcqs.screens.MainScreenTest;
import com.seltarex.ntsmcqs.subject.SubjectActivity;
import com.seltarex.ntsmcqs.subject.SubjectViewer;
import com.seltarex.ntsmcqs.FragsActivity;
import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.alarm.MyFirebaseMessagingService;
import com.seltarex.ntsmcqs.database.model.UserModel;
import com.seltarex.ntsmcqs.helpers.QuestionDao;
import com.seltarex.ntsmcqs.helpers.ReportDao;
import com.seltarex.ntsmcqs.learnmode.LearnActivity;
import com.seltarex.ntsmcqs.login.LoginSession;
import com.seltarex.ntsmcqs.network.Backend;
import com.seltarex.ntsmcqs.onlinedata.OnlineDataActivity;
import com.seltarex.ntsmcqs.repeatedmcq.RepeatMcqActivity;
import com.seltarex.ntsmcqs.report.MyReportModel;
import com.seltarex.ntsmcqs.report.ReportActivity;
import com.seltarex.ntsmcqs.repository.PasswordRepository;
import com.seltarex.ntsmcqs.repository.ReportRepository;
import com.seltarex.ntsmcqs.ui.main.splashscreen.SplashActivity;
import com.seltarex.ntsmcqs.viewmodel.ChangePasswordViewModel;
import com.seltarex.ntsmcqs.viewmodel.ReflectiveViewModelFactory;
import com.seltarex.ntsmcqs.viewmodel.ReportViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.IntStream;

/** Profile, reports and votes, repeated MCQs, the download centre and the push token, through the screens. */
@RunWith(AppTestRunner.class)
public class CommunityScreensTest {

    /**
     * Runs before each test, and the session fields are nulled so no test inherits another's
     * login; tests that need a user set the username themselves.
     */
    @Before
    public void loggedOut() throws Exception {
        Backend.start();
        LoginSession.INSTANCE.setTokenKey(null);
        LoginSession.INSTANCE.setUsername(null);
        LoginSession.INSTANCE.setEmail(null);
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if no view has that id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row whose view textId shows text, scrolled to as a user scrolls down the list; null if none. */
    private static View row(Activity screen, int listId, int textId, String text) {
        RecyclerView list = screen.findViewById(listId);
        // RecyclerView binds only rows near its visible window, so each position is scrolled to
        // and the main looper idled before its holder is looked up; a holder still null after that
        // is skipped rather than failing.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            // Only the first match is returned, so duplicate texts resolve to the lowest position.
            if (holder != null && text.equals(text(holder.itemView, textId))) return holder.itemView;
        }
        return null;
    }

    private static Intent frag(String name) {
        return new Intent(RuntimeEnvironment.getApplication(), FragsActivity.class).putExtra("frag", name);
    }

    /** Fills the report screen for this question with a unique answer and submits it; returns the answer. */
    private static String report(String questionId) {
        // Reports under a fixed name; tests that need the report tied to a signed-up user call the
        // two-argument form.
        return report(questionId, "Reader");
    }

    private static String report(String questionId, String name) {
        // The question comes from the store by id and travels in the "question" extra, the same
        // key the orphan-question test uses for a Question it builds by hand.
        Intent intent = new Intent().putExtra("question", QuestionDao.getInstance(null).findById(questionId));
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // nanoTime makes the answer unique, so row can find this report even when the backend
        // already lists other reports for the same question.
        String answer = "Answer " + System.nanoTime();
        ((EditText) screen.findViewById(R.id.rp_user_name)).setText(name);
        ((EditText) screen.findViewById(R.id.rp_correct_answer)).setText(answer);
        ((EditText) screen.findViewById(R.id.rp_user_comment)).setText("Two options are right");
        // The submit result is not awaited here; callers poll toasts or the list afterwards.
        screen.findViewById(R.id.btn_submit).performClick();
        return answer;
    }

    /**
     * Exact text of the toast shown when a repeat mark is kept on the device; showedToast compares
     * it whole, so any change in wording fails the offline tests.
     */
    private static final String SAVED_LOCALLY = "Saved locally, will be synced as connection back...!";

    private static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how these tests make the app see no connection; it stays null
        // for the rest of the test unless restored, as the sync-worker test does.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** Opens the repeat form from this button, picks the tag at this position, signs it as user and submits it. */
    private static void markRepeated(View repeatButton, String user, int tag) {
        // The click opens the repeat form as a dialog; getLatestDialog takes the newest, so a form
        // opened earlier in the same test is not reused.
        repeatButton.performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((Spinner) form.findViewById(R.id.spinner)).setSelection(tag);
        ((EditText) form.findViewById(R.id.edtName)).setText(user);
        // Idling runs the submit's main-thread work before the caller starts polling for its
        // toast.
        form.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The repeat button of the first row the search screen lists for this query. */
    private static View repeatButtonFound(SearchActivity search, String query) {
        ((SearchView) search.findViewById(R.id.searchview)).setQuery(query, false);
        // Idling lets the query filter the list before child 0 is read; if nothing matches,
        // getChildAt returns null and this throws NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) search.findViewById(R.id.search_recycler)).getChildAt(0).findViewById(R.id.btnRepeat);
    }

    /** Signs a user up with this email; returns the username. */
    private static String signUp(String email) throws InterruptedException {
        // The username is the part before '@', for example "voted12345" from "voted12345@…".
        String username = email.split("@")[0];
        ChangePasswordViewModel signup = new ReflectiveViewModelFactory(new PasswordRepository()).create(ChangePasswordViewModel.class);
        signup.signup(new UserModel(email, username, "secret1", "Sindh", "Ada", "Lovelace", "", "", "female", false));
        // await blocks until the sign-up reply arrives, so a failed sign-up stops the test here
        // and not later at the profile.
        assertFalse(Backend.await(signup.getSignupResponse()).getFailed());
        return username;
    }

    @Test
    public void votesApproveAReportAndTheReportersProfileCountsIt() throws Exception {
        Bank.load();
        // nanoTime modulo 100000 gives a suffix of at most five digits, so the email and username
        // vary between runs against the same backend.
        String username = signUp("voted" + System.nanoTime() % 100000 + "@example.com");
        // The report is signed with the new username, which is how the profile later counts it for
        // this user.
        String answer = report("q-gk-history-1-3", username);
        FragsActivity reports = Robolectric.buildActivity(FragsActivity.class, frag("reports_frag")).setup().get();
        // until repeats the whole row search until the backend's list includes this report.
        until(() -> row(reports, R.id.rcReportedQues, R.id.txtUserSubmittedAns, answer) != null);
        row(reports, R.id.rcReportedQues, R.id.txtUserSubmittedAns, answer).findViewById(R.id.btnLike).performClick();
        until(() -> ShadowToast.showedToast("Your vote was counted"));
        // Together with the vote made through the screen, these two view-model votes make three up
        // votes in all; each must return status code 1, and the profile is then expected to count
        // the report as approved.
        for (int device = 2; device <= 3; device++) { // each other device has its one vote
            ReportViewModel vote = new ReflectiveViewModelFactory(new ReportRepository()).create(ReportViewModel.class);
            vote.voteReport("up", "q-gk-history-1-3");
            assertEquals(1, Backend.await(vote.getVoteResult()).getStatusCode());
        }

        // The profile is opened as this user only after all votes, so its counts include the
        // approval.
        LoginSession.INSTANCE.setUsername(username);
        FragsActivity screen = Robolectric.buildActivity(FragsActivity.class, frag("profile_frag")).setup().get();
        // Polls until the one report is listed; the approved count is then read once.
        until(() -> "1".equals(text(screen.getWindow().getDecorView(), R.id.prof_reportedques)));
        assertEquals("1", text(screen.getWindow().getDecorView(), R.id.prof_approved));
    }

    @Test
    public void reportsAndRepeatedMcqsOfTheWeekShowTheirQuestionOptionsAndAnswer() throws Exception {
        Bank.load();
        // Two reports and one repeated mark give both weekly lists something to show; the boolean
        // from QuizScreensTest.markRepeated must be true.
        report("q-gk-geo-2-1");
        report("q-sci-everyday-1-2");
        assertTrue(QuizScreensTest.markRepeated("t-gk-history-1", "tester"));

        FragsActivity reports = Robolectric.buildActivity(FragsActivity.class, frag("reports_frag")).setup().get();
        // The poll waits for both reported questions before either row is checked.
        until(() -> row(reports, R.id.rcReportedQues, R.id.txtQuestion, "Which gas do plants take in for photosynthesis?") != null
                && row(reports, R.id.rcReportedQues, R.id.txtQuestion, "Which river carries the most water into the sea?") != null);
        View plants = row(reports, R.id.rcReportedQues, R.id.txtQuestion, "Which gas do plants take in for photosynthesis?");
        // Options run A to E separated by blank lines; E is empty for this question, so the
        // expected string ends with "E: ".
        assertEquals("A: Oxygen\n\nB: Nitrogen\n\nC: Carbon dioxide\n\nD: Hydrogen\n\nE: ", text(plants, R.id.txtOptions));
        assertEquals("Carbon dioxide", text(plants, R.id.txtAns));
        View river = row(reports, R.id.rcReportedQues, R.id.txtQuestion, "Which river carries the most water into the sea?");
        assertEquals("Amazon", text(river, R.id.txtAns));

        FragsActivity repeated = Robolectric.buildActivity(FragsActivity.class, frag("repeat_frag")).setup().get();
        until(() -> row(repeated, R.id.rcRepeatQuesFrag, R.id.txt_question, "Who stated the three laws of motion?") != null);
        View newton = row(repeated, R.id.rcRepeatQuesFrag, R.id.txt_question, "Who stated the three laws of motion?");
        // Only the options from A through B are checked, as a prefix.
        assertTrue(text(newton, R.id.txt_options).startsWith("A: Galileo Galilei\n\nB: Isaac Newton"));
        assertEquals("Isaac Newton", text(newton, R.id.txt_answer));
    }

    @Test
    public void aQuestionMarkedRepeatedOfflineFromSearchAfterAnotherKeepsOnlyItselfLocally() throws Exception {
        Bank.load();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The first mark is made online and must succeed before the network is cut.
        markRepeated(repeatButtonFound(search, "laws of motion"), "tester", 0);
        until(() -> ShadowToast.showedToast("Repeated question marked successfully"));
        // Reset so the showedToast checks below see only toasts from the offline mark.
        ShadowToast.reset();
        offline();
        markRepeated(repeatButtonFound(search, "Marie Curie"), "tester", 0);
        until(() -> ShadowToast.showedToast(SAVED_LOCALLY));
        assertFalse(ShadowToast.showedToast("Repeated question marked successfully"));
        // The question marked online has no local row, while the one marked offline is stored with
        // sync false.
        assertNull(new RepeatMcqDao().findByQuesId("q-gk-history-1-1"));
        assertFalse(new RepeatMcqDao().findByQuesId("q-gk-history-1-3").getSync());
    }

    @Test
    public void aQuestionMarkedRepeatedOfflineFromItsPageAfterAnotherKeepsOnlyItselfLocally() throws Exception {
        Bank.load();
        // The viewer is built for one test, and the repeat buttons of its first two pages are
        // taken before anything is marked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionViewer.class)
                .putExtra("test_id", "t-gk-geo-2").putExtra("repeatedFlag", 1);
        // ViewPager keeps the neighbouring page attached, so children 0 and 1 both exist right
        // after setup.
        ViewPager pager = Robolectric.buildActivity(QuestionViewer.class, intent).setup().get().findViewById(R.id.quetion_view_pager);
        View first = pager.getChildAt(0).findViewById(R.id.repeat_mcqs);
        View second = pager.getChildAt(1).findViewById(R.id.repeat_mcqs);
        markRepeated(first, "tester", 0);
        until(() -> ShadowToast.showedToast("Repeated question marked successfully"));
        ShadowToast.reset();
        offline();
        markRepeated(second, "tester", 0);
        until(() -> ShadowToast.showedToast(SAVED_LOCALLY));
        assertFalse(ShadowToast.showedToast("Repeated question marked successfully"));
        // Each repeat button's tag holds its Question, which supplies the ids to look up without
        // naming them here.
        assertNull(new RepeatMcqDao().findByQuesId(((Question) first.getTag()).getId()));
        assertFalse(new RepeatMcqDao().findByQuesId(((Question) second.getTag()).getId()).getSync());
    }

    @Test
    public void aRepeatedMarkAddsATagAndAUserThatAStoredOneContains() throws Exception {
        Bank.load();
        // Both marks are made offline, so they combine in the local store instead of reaching the
        // server.
        offline();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        markRepeated(repeatButtonFound(search, "Marie Curie"), "Alice", 0); // KPPSC
        until(() -> ShadowToast.showedToast(SAVED_LOCALLY));
        ShadowToast.reset();
        markRepeated(repeatButtonFound(search, "Marie Curie"), "Ali", 1); // PPSC
        until(() -> ShadowToast.showedToast(SAVED_LOCALLY));
        // Tags and users are kept as comma-joined lists in marking order; "Ali" is still appended
        // although "Alice" already contains it.
        assertEquals("KPPSC,PPSC", new RepeatMcqDao().findByQuesId("q-gk-history-1-3").getTags());
        assertEquals("Alice,Ali", new RepeatMcqDao().findByQuesId("q-gk-history-1-3").getUsers());
    }

    @Test
    public void profileShowsTheUserAndTheReportStatistics() throws Exception {
        // Same nanoTime suffix as in the vote test, so the account is new on each run.
        String email = "profile" + System.nanoTime() % 100000 + "@example.com";
        String username = signUp(email);
        // Each report goes through the view model with only email and status set; the expected
        // counts are four reported, two approved, one suspend and one rejected.
        for (String status : new String[]{"approved", "approved", "suspend", "rejected"}) { // as moderators set them
            MyReportModel report = new MyReportModel();
            report.setEmail(email);
            report.setStatus(status);
            ReportViewModel reports = new ReflectiveViewModelFactory(new ReportRepository()).create(ReportViewModel.class);
            reports.reportQuestion(report);
            // Only that a reply came back is checked, not its content.
            assertNotNull(Backend.await(reports.getReportMessage()));
        }
        LoginSession.INSTANCE.setUsername(username);

        FragsActivity screen = Robolectric.buildActivity(FragsActivity.class, frag("profile_frag")).setup().get();
        // The other fields are read once the poll sees both the email and the full report count.
        until(() -> email.equals(text(screen.getWindow().getDecorView(), R.id.prof_email))
                && "4".equals(text(screen.getWindow().getDecorView(), R.id.prof_reportedques)));
        View view = screen.getWindow().getDecorView();
        assertEquals("Ada", text(view, R.id.prof_first_name));
        assertEquals("Lovelace", text(view, R.id.prof_last_name));
        assertEquals(username, text(view, R.id.prof_username));
        assertEquals("Sindh", text(view, R.id.prof_province));
        // The join date is only checked as non-empty, since it depends on when sign-up ran.
        assertFalse(text(view, R.id.prof_joined).isEmpty());
        assertEquals("2", text(view, R.id.prof_approved));
        assertEquals("1", text(view, R.id.prof_suspendques));
        assertEquals("1", text(view, R.id.prof_rejectedques));
    }

    @Test
    public void reportIsListedForTheWeekAndItsVoteButtonStaysDisabled() throws Exception {
        Bank.load();
        String answer = report("q-gk-geo-1-1");
        // The server's reply toast is awaited before the list opens, so the list is loaded after
        // the report is stored.
        until(() -> "Out Question Reported: Report received".equals(ShadowToast.getTextOfLatestToast()));

        FragsActivity reports = Robolectric.buildActivity(FragsActivity.class, frag("reports_frag")).setup().get();
        until(() -> row(reports, R.id.rcReportedQues, R.id.txtUserSubmittedAns, answer) != null);
        View row = row(reports, R.id.rcReportedQues, R.id.txtUserSubmittedAns, answer);
        // The count shown before voting is the baseline; after reopening, the list must show
        // exactly one more.
        int votes = Integer.parseInt(text(row, R.id.txtVoted));
        assertTrue(row.findViewById(R.id.btnLike).isEnabled());
        row.findViewById(R.id.btnLike).performClick();
        // the screen's own toast may follow the reply's, so every toast since the vote counts
        until(() -> ShadowToast.showedToast("Your vote was counted"));

        // A fresh screen reloads the list, so the new count and the disabled like button come from
        // reloaded data and not from the clicked row.
        FragsActivity again = Robolectric.buildActivity(FragsActivity.class, frag("reports_frag")).setup().get();
        until(() -> row(again, R.id.rcReportedQues, R.id.txtUserSubmittedAns, answer) != null);
        View voted = row(again, R.id.rcReportedQues, R.id.txtUserSubmittedAns, answer);
        assertEquals(String.valueOf(votes + 1), text(voted, R.id.txtVoted));
        assertFalse(voted.findViewById(R.id.btnLike).isEnabled());
        // After an up vote only the like button is disabled; decline stays enabled.
        assertTrue(voted.findViewById(R.id.btnDecline).isEnabled());
    }

    @Test
    public void aRowBoundAgainAfterAVotedReportShowsItsButtonsEnabled() throws Exception {
        Bank.load();
        String voted = report("q-gk-geo-10-1");
        String fresh = report("q-gk-geo-10-3");
        // After approve on the first question, that row's like button must show disabled (checked
        // below), while the fresh report's row must not.
        new ReportLogger().approve("q-gk-geo-10-1");
        FragsActivity reports = Robolectric.buildActivity(FragsActivity.class, frag("reports_frag")).setup().get();
        RecyclerView list = reports.findViewById(R.id.rcReportedQues);
        until(() -> row(reports, R.id.rcReportedQues, R.id.txtUserSubmittedAns, fresh) != null
                && row(reports, R.id.rcReportedQues, R.id.txtUserSubmittedAns, voted) != null);
        // The fresh row's position is recorded so the voted row's holder can be bound to it below.
        int freshPosition = list.getChildViewHolder(row(reports, R.id.rcReportedQues, R.id.txtUserSubmittedAns, fresh)).getAdapterPosition();
        RecyclerView.ViewHolder holder = list.getChildViewHolder(row(reports, R.id.rcReportedQues, R.id.txtUserSubmittedAns, voted));
        assertFalse(holder.itemView.findViewById(R.id.btnLike).isEnabled());

        // Binding the voted row's holder to the fresh report's position mimics recycling; the like
        // button must come back enabled, so binding has to set the enabled state on every row and
        // not only disable it.
        list.getAdapter().bindViewHolder(holder, freshPosition);
        assertEquals(fresh, text(holder.itemView, R.id.txtUserSubmittedAns));
        assertTrue(holder.itemView.findViewById(R.id.btnLike).isEnabled());
    }

    @Test
    public void reportIsNotSentWithoutANameNorForAQuestionWhoseTestIsGone() throws Exception {
        Bank.load();
        // A name of one space counts as missing and is refused with a toast.
        report("q-gk-geo-10-2", " ");
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast());

        Question orphan = new Question();
        orphan.setId("q-gk-geo-10-2");
        orphan.setQuestion("Which is the smallest continent by area?");
        // The test id names a test that is gone, and submitting must stop before the
        // "Reporting...." toast.
        orphan.setTestId("t-gone");
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("question", orphan)).setup().get();
        ((EditText) screen.findViewById(R.id.rp_user_name)).setText("Reader");
        ((EditText) screen.findViewById(R.id.rp_correct_answer)).setText("Australia");
        screen.findViewById(R.id.btn_submit).performClick();
        assertFalse(ShadowToast.showedToast("Reporting...."));
    }

    @Test
    public void reportMadeOfflineIsUploadedByTheSyncWorker() throws Exception {
        Bank.load();
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored before the sync worker runs.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        String answer = report("q-sci-everyday-1-1");
        shadowOf(Looper.getMainLooper()).idle();
        // This offline toast wording differs from SAVED_LOCALLY, which the repeat marks use.
        assertEquals("saved locally, will be synced as connected.", ShadowToast.getTextOfLatestToast());
        // get(0) expects the local report store to hold this report first.
        assertEquals(answer, new ReportDao().getAllReports().get(0).getAnswer());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the test WorkManager and a synchronous executor, work runs on the calling thread as
        // soon as its constraints are marked met.
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        Robolectric.buildActivity(SplashActivity.class).setup(); // the app schedules the sync when it starts
        // get(0) takes the first work tagged ReportWorker; if the splash screen enqueued none,
        // this throws IndexOutOfBoundsException.
        WorkInfo sync = WorkManager.getInstance(context).getWorkInfosByTag("ReportWorker").get().get(0);
        // The test driver holds constrained work until its constraints are declared met, which is
        // what starts the upload.
        WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(sync.getId());
        // An empty local store shows the saved report was uploaded and removed from the device.
        until(() -> new ReportDao().getAllReports().isEmpty());

        FragsActivity reports = Robolectric.buildActivity(FragsActivity.class, frag("reports_frag")).setup().get();
        until(() -> row(reports, R.id.rcReportedQues, R.id.txtUserSubmittedAns, answer) != null);
    }

    @Test
    public void repeatedMcqsAreCountedPerSubjectAndOpenInLearnMode() throws Exception {
        Bank.load();
        RepeatMcqActivity screen = Robolectric.buildActivity(RepeatMcqActivity.class).setup().get();
        View science = row(screen, R.id.rc_repeat_mcq, R.id.txt_title, "Science");
        assertEquals("1", text(science, R.id.txt_mcq_total));
        View knowledge = row(screen, R.id.rc_repeat_mcq, R.id.txt_title, "General Knowledge");
        assertEquals("2", text(knowledge, R.id.txt_mcq_total));

        // The learn-mode click's started intent is replayed to build LearnActivity, which must
        // list the same two questions counted for General Knowledge.
        knowledge.findViewById(R.id.btn_learn_mode).performClick();
        Intent learn = shadowOf(screen).getNextStartedActivity();
        assertEquals(LearnActivity.class.getName(), learn.getComponent().getClassName());
        LearnActivity learning = Robolectric.buildActivity(LearnActivity.class, learn).setup().get();
        RecyclerView questions = learning.findViewById(R.id.learn_rc);
        assertEquals(2, questions.getAdapter().getItemCount());
    }

    @Test
    public void aSwipedAwaySubjectIsDownloadedBackAsOneRowThatOpens() throws Exception {
        Bank.load();
        // Removes ms-gk from the main list first, so the download screen has that subject to offer
        // again.
        MainScreenTest.swipeAway(Robolectric.buildActivity(MainActivity.class).setup().get(), "ms-gk");
        LoginSession.INSTANCE.setUsername("reader");
        OnlineDataActivity screen = Robolectric.buildActivity(OnlineDataActivity.class).setup().get();
        until(() -> row(screen, R.id.rc_online_data, R.id.online_txt_title, "General Knowledge") != null);
        assertNotNull(row(screen, R.id.rc_online_data, R.id.online_txt_title, "Science"));

        ((SearchView) screen.findViewById(R.id.searchView)).setQuery("GENERAL", false);
        // The query "GENERAL" in capitals must still match "General Knowledge" and leave exactly
        // one row.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.rc_online_data);
        assertEquals(1, list.getAdapter().getItemCount());
        row(screen, R.id.rc_online_data, R.id.online_txt_title, "General Knowledge").findViewById(R.id.onlineItemButton).performClick();
        until(() -> ShadowToast.showedToast("Subject saved successfully"));

        // A new main screen reads the saved subject; exactly one ms-gk item shows the download
        // added no duplicate.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((SubjectAdapter) ((RecyclerView) main.findViewById(R.id.rcSubject)).getAdapter()).getItems().stream()
                .filter(item -> item instanceof MajorSubject && ((MajorSubject) item).getId().equals("ms-gk")).count());
        // Each step replays the started intent, going from the main list to the subject and then
        // to the test list, which must contain Test 10 under Geography.
        MainScreenTest.row(main, "ms-gk").itemView.findViewById(R.id.txtTitle).performClick();
        SubjectActivity subjects = Robolectric.buildActivity(SubjectActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        row(subjects, R.id.rc_singlesubject, R.id.txtTitle, "Geography").findViewById(R.id.txtTitle).performClick();
        SubjectViewer tests = Robolectric.buildActivity(SubjectViewer.class,
                shadowOf(subjects).getNextStartedActivity()).setup().get();
        assertNotNull(row(tests, R.id.test_show_recycler_view, R.id.test_title, "Test 10"));
    }

    @Test
    public void newPushTokenReachesTheBackend() throws Exception {
        // A unique token lets the poll match this call's log line and not one from an earlier run.
        String token = "token-" + System.nanoTime();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken(token);
        until(() -> IntStream.range(0, Backend.LOG.size()).mapToObj(Backend.LOG::get) // index reads: the server thread appends
                .anyMatch(line -> ("fcm token saved: " + token).equals(line)));
    }
}
