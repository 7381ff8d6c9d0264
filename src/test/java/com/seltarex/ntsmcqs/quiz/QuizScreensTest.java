/*
 * Drives the quiz screens under Robolectric against the bundled question bank and the loopback
 * back end. Lists of subjects, sub-subjects and tests lead by intent to the question pager. In the
 * pager, answers move the counters and end in a result countdown and the result screen. Learn
 * mode, search, and marking questions as repeated are covered too. Each test starts an activity
 * from the intent the previous screen recorded, so a flow is checked hop by hop. The helpers idle
 * the main looper after every start and click, because the screens post their updates there.
 */
package com.seltarex.ntsmcqs.quiz;

import com.seltarex.ntsmcqs.AppTestRunner;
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
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.leinardi.android.speeddial.FabWithLabelView;
import com.seltarex.ntsmcqs.Bank;
import com.seltarex.ntsmcqs.MainActivity;
import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.database.model.Question;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqDao;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqModel;
import com.seltarex.ntsmcqs.helpers.QuestionDao;
import com.seltarex.ntsmcqs.helpers.SubjectDao;
import com.seltarex.ntsmcqs.learnmode.LearnActivity;
import com.seltarex.ntsmcqs.login.LoginSession;
import com.seltarex.ntsmcqs.network.Backend;
import com.seltarex.ntsmcqs.question.QuestionViewer;
import com.seltarex.ntsmcqs.quicksearch.SearchActivity;
import com.seltarex.ntsmcqs.repository.QuizRepository;
import com.seltarex.ntsmcqs.result.ResultActivity;
import com.seltarex.ntsmcqs.result.ResultModel;
import com.seltarex.ntsmcqs.subject.SubjectActivity;
import com.seltarex.ntsmcqs.subject.SubjectViewer;
import com.seltarex.ntsmcqs.subsubject.SubSubjectActivity;
import com.seltarex.ntsmcqs.subsubject.SubSubjectTestViewerActivity;
import com.seltarex.ntsmcqs.viewmodel.QuizViewModelFactory;
import com.seltarex.ntsmcqs.viewmodel.ReflectiveViewModelFactory;
import com.seltarex.ntsmcqs.viewmodel.RpViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The quiz screens started as the app starts them, on the bundled question bank. */
@RunWith(AppTestRunner.class)
public class QuizScreensTest {

    @Before
    public void setUp() throws Exception {
        // Both steps run before every test. Backend.start does its work only once per run, because
        // the app reads its URLs only once.
        Backend.start();
        Bank.load();
    }

    /**
     * Runs every task already posted to the main looper, where the screens apply list data and
     * click results.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup drives the activity through create, start and resume. Idling afterwards lets
        // posted work such as adapter updates land before the caller reads views.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static Intent next(Activity activity) {
        // Takes the oldest intent the activity has started and not yet handed out, or null if
        // there is none; each call consumes one intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The view under root showing exactly this text. */
    private static TextView withText(View root, String text) {
        // Searches depth-first for a view whose whole text matches exactly, and returns the first
        // hit in child order or null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of one view in each row of a list. */
    private static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only the rows the RecyclerView has laid out are its children, so a list taller than the
        // screen is cut short here.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static void click(View view) {
        // Idling after the click lets handlers that post their effects finish before the next
        // assertion.
        view.performClick();
        idle();
    }

    @Test
    public void subjectListsItsTests() {
        // The extras name the major subject whose subjects are listed and the title to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectActivity.class)
                .putExtra("msubject", "ms-gk").putExtra("mtitle", "General Knowledge");
        SubjectActivity subjects = start(SubjectActivity.class, intent);
        RecyclerView rows = subjects.findViewById(R.id.rc_singlesubject);
        assertEquals(List.of("Geography", "History of Science"), column(rows, R.id.txtTitle));

        click(withText(rows, "Geography"));
        Intent opened = next(subjects);
        assertEquals(SubjectViewer.class.getName(), opened.getComponent().getClassName());
        SubjectViewer viewer = start(SubjectViewer.class, opened);
        RecyclerView tests = viewer.findViewById(R.id.test_show_recycler_view);
        // Tests are listed in numeric title order, with Test 10 last.
        assertEquals(List.of("Test 1", "Test 2", "Test 10"), column(tests, R.id.test_title));

        click(withText(tests, "Test 2"));
        Intent test = next(viewer);
        assertEquals(QuestionViewer.class.getName(), test.getComponent().getClassName());
        assertEquals("t-gk-geo-2", test.getStringExtra("test_id"));
        // Starting a test from its list passes the test id together with repeatedFlag 1.
        assertEquals(1, test.getIntExtra("repeatedFlag", -1));
    }

    @Test
    public void scienceLeadsThroughMathematicsToItsSubSubjectsAndTheirTests() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectActivity.class)
                .putExtra("msubject", "ms-sci").putExtra("mtitle", "Science");
        SubjectActivity subjects = start(SubjectActivity.class, intent);
        RecyclerView list = subjects.findViewById(R.id.rc_singlesubject);
        assertEquals(List.of("Everyday Science", "Mathematics"), column(list, R.id.txtTitle));

        // A subject that has sub-subjects opens SubSubjectActivity instead of a test list.
        click(withText(list, "Mathematics"));
        Intent maths = next(subjects);
        assertEquals(SubSubjectActivity.class.getName(), maths.getComponent().getClassName());
        SubSubjectActivity subSubjects = start(SubSubjectActivity.class, maths);
        RecyclerView rows = subSubjects.findViewById(R.id.test_show_recycler_view);
        assertEquals(List.of("Arithmetic", "Geometry"), column(rows, R.id.txtSSTitle));

        click(withText(rows, "Arithmetic"));
        Intent opened = next(subSubjects);
        // The sub-subject's own id is passed on as subject_id, and the test viewer lists tests by
        // it.
        assertEquals("ss-maths-arithmetic", opened.getStringExtra("subject_id"));
        SubSubjectTestViewerActivity viewer = start(SubSubjectTestViewerActivity.class, opened);
        RecyclerView tests = viewer.findViewById(R.id.rc_singlesubject);
        assertEquals(List.of("Test 1"), column(tests, R.id.test_title));

        // Each test row has a learn button that opens LearnActivity for that test.
        click(tests.getChildAt(0).findViewById(R.id.btn_learn));
        Intent learn = next(viewer);
        assertEquals(LearnActivity.class.getName(), learn.getComponent().getClassName());
        assertEquals("t-maths-arith-1", learn.getStringExtra("test_id"));
    }

    @Test
    public void answersMoveTheCountersAndTheResultScreenShowsThePercentage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionViewer.class)
                .putExtra("test_id", "t-gk-geo-1").putExtra("repeatedFlag", 1);
        QuestionViewer quiz = start(QuestionViewer.class, intent);
        ViewPager pager = quiz.findViewById(R.id.quetion_view_pager);
        assertEquals("3", ((TextView) quiz.findViewById(R.id.txtTotalQuestion)).getText().toString());

        // Pacific Ocean answers the first question correctly. 1 of 3 questions shows as 33%, and
        // the correct bar moves to 1.
        click(withText(pager, "Pacific Ocean"));
        assertEquals(1, ((ProgressBar) quiz.findViewById(R.id.pbCorrect)).getProgress());
        assertEquals("33%", ((TextView) quiz.findViewById(R.id.txtCorrectQuestion)).getText().toString());

        // The header's Result button hides off the last page and comes back on it.
        View resultButton = quiz.findViewById(R.id.txtShowResult);
        // With pages turned without smooth scroll, the Result button is hidden on page 2 of 3 and
        // shown on page 3, the last page.
        pager.setCurrentItem(1, false);
        idle();
        assertEquals(View.INVISIBLE, resultButton.getVisibility());
        pager.setCurrentItem(2, false);
        idle();
        assertEquals(View.VISIBLE, resultButton.getVisibility());
        click(resultButton);
        // The header's Result button starts ResultActivity. That intent is consumed here, so the
        // later next call sees only the one started from the dialog.
        assertEquals(ResultActivity.class.getName(), next(quiz).getComponent().getClassName());
        // Asia is a wrong answer on the last page, which moves the wrong bar to 1 and shows 1 of 3
        // as 33%.
        click(withText(pager, "Asia"));
        assertEquals(1, ((ProgressBar) quiz.findViewById(R.id.pbWrong)).getProgress());
        assertEquals("33%", ((TextView) quiz.findViewById(R.id.txtWrongQuestion)).getText().toString());
        assertEquals("3", ((TextView) quiz.findViewById(R.id.txtAttempQuestion)).getText().toString());

        // An answer on the last page counts down three seconds, then offers the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        click(offer.findViewById(R.id.btn_showResult));
        Intent shown = next(quiz);
        assertEquals(ResultActivity.class.getName(), shown.getComponent().getClassName());

        ResultActivity result = start(ResultActivity.class, shown);
        // 50.0 is the share of answered questions that were right, 1 of 2, not a share of all 3.
        // The one question left unanswered counts as skipped.
        assertEquals("50.0", ((TextView) result.findViewById(R.id.txtPersentage)).getText().toString());
        // This 50 percent score brings the Try Again message.
        assertEquals("Try Again", ((TextView) result.findViewById(R.id.lbResultMessage)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.txtSkipQuestion)).getText().toString());

        click(result.findViewById(R.id.btn_home));
        assertEquals(MainActivity.class.getName(), next(result).getComponent().getClassName());
        click(result.findViewById(R.id.btn_tryAgain));
        // Try Again restarts the same test with repeatedFlag 1.
        Intent again = next(result);
        assertEquals(QuestionViewer.class.getName(), again.getComponent().getClassName());
        assertEquals("t-gk-geo-1", again.getStringExtra("test_id"));
        assertEquals(1, again.getIntExtra("repeatedFlag", -1));
        click(result.findViewById(R.id.btn_nextTest));
        Intent following = next(result);
        assertEquals(QuestionViewer.class.getName(), following.getComponent().getClassName());
        // Next Test opens the following test in title order, t-gk-geo-2, matching what
        // TestDao.getNextTestId gives for t-gk-geo-1.
        assertEquals("t-gk-geo-2", following.getStringExtra("test_id"));
        assertEquals(1, following.getIntExtra("repeatedFlag", -1));
    }

    @Test
    public void theEndOfASubjectsQuestionsOffersTheResultButNoNextTest() {
        // Opened by subjectId instead of test_id, the pager holds the subject's questions.
        // Answering the last page still counts down to the offer, but the Next Test button is
        // GONE.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionViewer.class)
                .putExtra("subjectId", "sub-gk-history").putExtra("repeatedFlag", 0);
        QuestionViewer quiz = start(QuestionViewer.class, intent);
        ViewPager pager = quiz.findViewById(R.id.quetion_view_pager);
        pager.setCurrentItem(2, false);
        idle();
        click(withText(pager, "Physics"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals(View.GONE, offer.findViewById(R.id.btn_nextTest).getVisibility());
    }

    @Test
    public void aQuestionWithoutOptionCStillOffersOptionD() {
        Question question = QuestionDao.getInstance(null).findById("q-gk-geo-1-1");
        // Option C is blanked and saved back, which checks that an empty option does not hide the
        // options after it.
        question.setOptC("");
        QuestionDao.getInstance(null).saveAll(List.of(question));
        QuestionViewer quiz = start(QuestionViewer.class, new Intent(RuntimeEnvironment.getApplication(), QuestionViewer.class)
                .putExtra("test_id", "t-gk-geo-1").putExtra("repeatedFlag", 1));
        // Each of the three remaining options is rendered on the first page.
        for (String option : List.of("Atlantic Ocean", "Indian Ocean", "Arctic Ocean")) {
            assertNotNull(option, withText(quiz.findViewById(R.id.quetion_view_pager), option));
        }
    }

    @Test
    public void leavingTheTestDuringTheResultCountdownOffersNoResult() {
        // A controller lets the test drive the lifecycle. The screen is destroyed during the
        // countdown, so once the countdown time has passed no dialog may have appeared.
        ActivityController<QuestionViewer> controller = Robolectric.buildActivity(QuestionViewer.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionViewer.class)
                        .putExtra("test_id", "t-gk-geo-1").putExtra("repeatedFlag", 1)).setup();
        ViewPager pager = controller.get().findViewById(R.id.quetion_view_pager);
        pager.setCurrentItem(2, false);
        idle();
        click(withText(pager, "Africa"));
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theResultIsOfferedAgainWhenTheLastPageIsAnsweredAfterReturningToIt() {
        QuestionViewer quiz = start(QuestionViewer.class, new Intent(RuntimeEnvironment.getApplication(), QuestionViewer.class)
                .putExtra("test_id", "t-gk-geo-1").putExtra("repeatedFlag", 1));
        ViewPager pager = quiz.findViewById(R.id.quetion_view_pager);
        pager.setCurrentItem(2, false);
        idle();
        click(withText(pager, "Africa"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The offer is dismissed, the last page is left and then revisited, and a second answer
        // there must start the countdown again and offer the result.
        ShadowDialog.getLatestDialog().dismiss();
        pager.setCurrentItem(0, false);
        idle();
        pager.setCurrentItem(2, false);
        idle();
        click(withText(pager, "Africa"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_showResult));
    }

    @Test
    public void anAnswerStaysCountedOnceWhenTheScreenIsRecreated() {
        ActivityController<QuestionViewer> controller = Robolectric.buildActivity(QuestionViewer.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionViewer.class)
                        .putExtra("test_id", "t-gk-geo-1").putExtra("repeatedFlag", 1)).setup();
        // The first answer is counted before the screen is recreated. Clicking the same option on
        // the recreated screen must not count it again, so the correct bar stays at 1 and the
        // result carries 1.
        click(withText(controller.get().findViewById(R.id.quetion_view_pager), "Pacific Ocean"));
        QuestionViewer quiz = controller.recreate().get();
        idle();
        click(withText(quiz.findViewById(R.id.quetion_view_pager), "Pacific Ocean"));
        assertEquals(1, ((ProgressBar) quiz.findViewById(R.id.pbCorrect)).getProgress());
        assertEquals("33%", ((TextView) quiz.findViewById(R.id.txtCorrectQuestion)).getText().toString());
        click(quiz.findViewById(R.id.txtShowResult));
        // The header's Result button hands the totals on as a ResultModel parcelable extra named
        // "result".
        ResultModel result = next(quiz).getParcelableExtra("result");
        assertEquals(1, result.getCorrectQuestion());
    }

    @Test
    public void aFullScoreShowsItsPercentageInGreen() {
        ResultActivity result = start(ResultActivity.class, new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("result", new ResultModel("t-gk-geo-1", 0, 3, 0, 3, 1, null)));
        // A full score shows as 100.0 and is drawn in Color.GREEN.
        assertEquals("100.0", ((TextView) result.findViewById(R.id.txtPersentage)).getText().toString());
        assertEquals(Color.GREEN, ((TextView) result.findViewById(R.id.txtPersentage)).getCurrentTextColor());
    }

    @Test
    public void aSubSubjectsTestShowsItsQuestionsAndItsMarkerOpensItsTests() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionViewer.class)
                .putExtra("test_id", "t-maths-arith-1").putExtra("repeatedFlag", 1);
        QuestionViewer quiz = start(QuestionViewer.class, intent);
        ViewPager pager = quiz.findViewById(R.id.quetion_view_pager);
        // A sub-subject test's questions show the sub-subject's title, and opening them starts no
        // other activity.
        assertEquals("Arithmetic", ((TextView) pager.getChildAt(0).findViewById(R.id.ques_type)).getText().toString());
        assertNull(next(quiz));

        // Opening the test left a reading marker. The main screen's last-read button shows it in a
        // dialog, and that dialog's button opens SubjectViewer listing the sub-subject's single
        // test.
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((FabWithLabelView) main.findViewById(R.id.fab_lastreadpoint)).getFab().performClick();
        idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ques_btn));
        Intent opened = next(main);
        assertEquals(SubjectViewer.class.getName(), opened.getComponent().getClassName());
        SubjectViewer viewer = start(SubjectViewer.class, opened);
        assertEquals(List.of("Test 1"), column(viewer.findViewById(R.id.test_show_recycler_view), R.id.test_title));
    }

    /**
     * The tall-screen qualifier lets all three learn rows be laid out, because column reads only
     * rows that are laid out.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void learnModeListsQuestionsWithAnswersAndStartsTheTest() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnActivity.class)
                .putExtra("test_id", "t-gk-history-1");
        LearnActivity learn = start(LearnActivity.class, intent);
        assertEquals("Test 1", ((TextView) learn.findViewById(R.id.test_title_text)).getText().toString());
        RecyclerView rows = learn.findViewById(R.id.learn_rc);
        assertEquals(List.of("Who stated the three laws of motion?", "Who discovered penicillin in 1928?",
                "In which field did Marie Curie win her first Nobel Prize in 1903?"), column(rows, R.id.txt_ques));
        // Each learn row shows the question together with its answer text.
        assertEquals(List.of("Isaac Newton", "Alexander Fleming", "Physics"), column(rows, R.id.txt_ans));

        // Start launches the test in QuestionViewer with repeatedFlag 1.
        click(learn.findViewById(R.id.start_btn));
        Intent test = next(learn);
        assertEquals(QuestionViewer.class.getName(), test.getComponent().getClassName());
        assertEquals("t-gk-history-1", test.getStringExtra("test_id"));
        assertEquals(1, test.getIntExtra("repeatedFlag", -1));
    }

    @Test
    public void searchFindsAQuestionByAWordInAnyCaseAndOpensIt() {
        SearchActivity search = start(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        ((SearchView) search.findViewById(R.id.searchview)).setQuery("PeniCILLIN", false);
        idle();
        RecyclerView rows = search.findViewById(R.id.search_recycler);
        // The mixed-case query matches the lower-case word in the question, and the row texts are
        // prefixed with Quiz: and Ans:.
        assertEquals(List.of("Quiz: Who discovered penicillin in 1928?"), column(rows, R.id.stxtQuestion));
        assertEquals(List.of("Ans: Alexander Fleming"), column(rows, R.id.stxtAnswer));

        // A search row's test button opens the test that holds the question.
        click(rows.getChildAt(0).findViewById(R.id.btnTest));
        Intent test = next(search);
        assertEquals(QuestionViewer.class.getName(), test.getComponent().getClassName());
        assertEquals("t-gk-history-1", test.getStringExtra("test_id"));
        assertEquals(1, test.getIntExtra("repeatedFlag", -1));
    }

    @Test
    public void searchHighlightsTheMatchInALocaleWhoseCapitalsDiffer() {
        Locale.setDefault(new Locale("tr", "TR"));
        SearchActivity search = start(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        ((SearchView) search.findViewById(R.id.searchview)).setQuery("PeniCILLIN", false);
        idle();
        RecyclerView rows = search.findViewById(R.id.search_recycler);
        Spanned question = (Spanned) ((TextView) rows.getChildAt(0).findViewById(R.id.stxtQuestion)).getText();
        BackgroundColorSpan match = question.getSpans(0, question.length(), BackgroundColorSpan.class)[0];
        assertEquals("penicillin", question.subSequence(question.getSpanStart(match), question.getSpanEnd(match)).toString());
    }

    /** Marks the first question of a test repeated from its page, as user, and waits for the post. */
    public static Boolean markRepeated(String testId, String user) throws InterruptedException {
        // With no username stored, the repeat dialog asks for a name, which is then typed into the
        // form.
        LoginSession.INSTANCE.setUsername(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionViewer.class)
                .putExtra("test_id", testId).putExtra("repeatedFlag", 1);
        QuestionViewer quiz = start(QuestionViewer.class, intent);
        ViewPager pager = quiz.findViewById(R.id.quetion_view_pager);
        click(pager.getChildAt(0).findViewById(R.id.repeat_mcqs));
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.edtName)).setText(user);
        click(form.findViewById(R.id.btnSubmit));
        // Submitting the form closes it.
        assertFalse(form.isShowing());
        // ViewModelProvider on the activity's store returns the RpViewModel the screen already
        // created, so await sees the value the screen's save posts; the factory is used only if
        // none exists yet.
        RpViewModel save = new ViewModelProvider(quiz.getViewModelStore(),
                new ReflectiveViewModelFactory(new QuizRepository())).get(RpViewModel.class);
        // The posted Boolean is true when the back end accepted the mark and false when it was
        // saved locally.
        return Backend.await(save.getSaveSuccess());
    }

    @Test
    public void aSubSubjectsQuestionMarkedRepeatedReachesTheBackEndUnderItsMajorSubject() throws Exception {
        // A name unique to this run keeps entries from earlier runs on the back end from
        // satisfying the check.
        String user = "tester-" + System.nanoTime();
        assertTrue(markRepeated("t-maths-arith-1", user));
        assertEquals("Repeated question marked successfully", ShadowToast.getTextOfLatestToast());

        RpViewModel listed = new QuizViewModelFactory(new QuizRepository()).create(RpViewModel.class);
        // The sub-subject's question is listed under its major subject, ms-sci.
        listed.loadRepeatMcqsBySubjectId("ms-sci");
        assertTrue(Backend.await(listed.getRepeatMcqsResult()).body().stream()
                .anyMatch(m -> "q-maths-arith-1-1".equals(m.getQuesId()) && m.getUsers().contains(user)));
    }

    @Test
    public void markedRepeatedQuestionIsKeptLocallyWhenTheBackEndCannotBeReached() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the mark fails to post. The repeated question is then kept in the
        // local store, unsynced and filed under ms-gk.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(markRepeated("t-gk-geo-1", "offline tester"));
        assertEquals("Saved locally, will be synced as connection back...!", ShadowToast.getTextOfLatestToast());

        RepeatMcqModel kept = new RepeatMcqDao().findByQuesId("q-gk-geo-1-1");
        assertNotNull(kept);
        assertEquals("offline tester", kept.getUsers());
        assertEquals("ms-gk", kept.getSubjectId());
        assertFalse(kept.getSync());
    }
}
