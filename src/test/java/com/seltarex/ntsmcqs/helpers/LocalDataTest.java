/*
 * Exercises the Realm-backed DAOs on the bundled bank that Bank.load imports before each test. It
 * covers reads by level from major subjects down to answers, next-test lookup, the delete cascade
 * run when a major subject is swiped away, an answer delete on a worker thread, Parcel round trips
 * of model objects, report votes that expire after a week, and per-subject reading markers. The
 * DAOs come from getInstance(null) or plain constructors, and a write through one is seen by reads
 * through the others.
 */
package com.seltarex.ntsmcqs.helpers;

import android.os.Parcel;

import com.seltarex.ntsmcqs.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.seltarex.ntsmcqs.Bank;
import com.seltarex.ntsmcqs.database.model.Answer;
import com.seltarex.ntsmcqs.database.model.Question;
import com.seltarex.ntsmcqs.database.model.SubSubject;
import com.seltarex.ntsmcqs.database.model.Subject;
import com.seltarex.ntsmcqs.database.model.Test;
import com.seltarex.ntsmcqs.database.readertracker.ReadTrackerModel;
import com.seltarex.ntsmcqs.database.readertracker.ReaderTrackerStore;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqDao;
import com.seltarex.ntsmcqs.extras.DateUtils;
import com.seltarex.ntsmcqs.realm.RealmProvider;

import org.junit.Before;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import io.realm.Realm;

/** The local store filled from the bundled question bank, read and changed through the app's DAOs. */
@RunWith(AppTestRunner.class)
public class LocalDataTest {

    @Before
    public void importBank() throws Exception {
        Bank.load();
    }

    @org.junit.Test
    public void bankReadsBackByLevel() {
        // The bank holds two major subjects, and the child subjects of ms-gk come back with
        // Geography first.
        assertEquals(2, new MajorSubjectDao().findAll().size());
        List<Subject> gk = SubjectDao.getInstance(null).findChildSubjects("ms-gk");
        assertEquals("Geography", gk.get(0).getTitle());
        List<Subject> science = SubjectDao.getInstance(null).findChildSubjects("ms-sci");
        assertEquals(2, science.size());
        // The second Science subject reports isChild, and sub-subjects are then read by the
        // subject id sub-sci-maths, which has two.
        assertTrue(science.get(1).isChild());
        List<SubSubject> maths = SubSubjectDao.getInstance().findBySubjectId("sub-sci-maths");
        assertEquals(2, maths.size());
        // Titles sort by their number, not as text; a plain string sort would put Test 10 before
        // Test 2.
        List<Test> tests = TestDao.getInstance(null).findAllBySubject("sub-gk-geography");
        assertEquals("Test 1", tests.get(0).getTitle());
        assertEquals("Test 2", tests.get(1).getTitle());
        assertEquals("Test 10", tests.get(2).getTitle());
        // A sub-subject's id works as a subject id when looking up tests, and this one holds a
        // single test.
        assertEquals(1, TestDao.getInstance(null).findAllBySubject(maths.get(0).getId()).size());
        List<Question> questions = QuestionDao.getInstance(null).findAllByTestId("t-gk-geo-1");
        assertEquals(3, questions.size());
        Answer answer = AnswerDao.getInstance(null).findByQuestionId(questions.get(0).getId());
        // The answer is stored as the option text itself, so it must appear among the question's
        // joined options.
        assertTrue(questions.get(0).getOptionsToString().contains(answer.getOptAnswer()));
        assertFalse(answer.getExplanation().isEmpty());
        // The bank holds two repeated MCQs filed under ms-gk.
        assertEquals(2, new RepeatMcqDao().countBySubject("ms-gk"));
    }

    @org.junit.Test
    public void nextTestFollowsTitleOrderAndWraps() {
        TestDao dao = TestDao.getInstance(null);
        // The next test follows the same numeric title order, 1 then 2 then 10, and wraps from the
        // last back to the first. A subject with a single test returns that same test.
        assertEquals("t-gk-geo-2", dao.getNextTestId("t-gk-geo-1"));
        assertEquals("t-gk-geo-10", dao.getNextTestId("t-gk-geo-2"));
        assertEquals("t-gk-geo-1", dao.getNextTestId("t-gk-geo-10"));
        assertEquals("t-gk-history-1", dao.getNextTestId("t-gk-history-1"));
    }

    /** The swipe-to-delete cascade of the main list, and the question of the day before and after it. */
    @org.junit.Test
    public void deletingMajorSubjectRemovesItsTree() {
        // The question of the day falls back to this built-in id, so with the full bank loaded it
        // must be some other question.
        String fallbackId = "a3de889d-0531-4069-89cd-a7d31bba0337";
        assertNotEquals(fallbackId, QuestionDao.getInstance(null).getQuestionOfTheDay().getId());

        // Each step's returned ids feed the next. deleteByIds returns the subject ids it removed,
        // deleteBySubjectIds turns those into the test ids it removed, and those test ids then
        // drive the question and answer deletes.
        String[] subjectIds = SubjectDao.getInstance(null).getChildIds("ms-gk");
        String[] testIds = TestDao.getInstance(null).deleteBySubjectIds(SubjectDao.getInstance(null).deleteByIds(subjectIds));
        QuestionDao.getInstance(null).deleteByTestIds(testIds);
        new RepeatMcqDao().deleteBySubject("ms-gk");
        new ReaderTrackerStore().deleteByIds(subjectIds);
        new MajorSubjectDao().deleteById("ms-gk");
        AnswerDao.getInstance(null).deleteByTestIds(testIds);

        // General Knowledge held four tests: Geography's three and the single test of History of
        // Science.
        assertEquals(4, testIds.length);
        assertNull(new MajorSubjectDao().findById("ms-gk"));
        assertTrue(SubjectDao.getInstance(null).findChildSubjects("ms-gk").isEmpty());
        assertTrue(TestDao.getInstance(null).findAllBySubject("sub-gk-geography").isEmpty());
        assertTrue(QuestionDao.getInstance(null).findAllByTestIds(testIds).isEmpty());
        assertNull(AnswerDao.getInstance(null).findByQuestionId("q-gk-geo-1-1"));
        assertEquals(0, new RepeatMcqDao().countBySubject("ms-gk"));
        // All nine remaining questions belong to Science, whose two subjects are untouched.
        assertEquals(9, QuestionDao.getInstance(null).countQuestions());
        assertEquals(2, SubjectDao.getInstance(null).findChildSubjects("ms-sci").size());
        // with ten questions or fewer left, the built-in question stands in
        assertEquals(fallbackId, QuestionDao.getInstance(null).getQuestionOfTheDay().getId());
    }

    /** On a thread that holds no other Realm, an answer lookup and then the cascade's answer delete. */
    @org.junit.Test
    public void answersOfDeletedTestsGoAfterALookup() throws Exception {
        AnswerDao answers = AnswerDao.getInstance(null);
        // The lambda runs on a new thread, so the DAO must work with a Realm opened there.
        // task.get blocks until the lambda finishes and rethrows any failure from it wrapped in an
        // ExecutionException.
        FutureTask<Answer> task = new FutureTask<>(() -> {
            answers.findByQuestionId("q-gk-geo-1-1");
            answers.deleteByTestIds(new String[] {"t-gk-geo-1"});
            // A lookup after the delete returns null, which get passes back to the assertion.
            return answers.findByQuestionId("q-gk-geo-1-1");
        });
        new Thread(task).start();
        assertNull(task.get());
    }

    /** A question with four options and a new answer, passed on in a Parcel as the screens do. */
    @org.junit.Test
    public void questionAndAnswerWithNullFieldsComeBackFromAParcel() {
        Question question = new Question();
        question.setId("q-four");
        question.setTestId("t-four");
        question.setQuestion("2 + 2?");
        question.setOptA("A");
        question.setOptB("B");
        question.setOptC("C");
        question.setOptD("D");
        Answer answer = new Answer();
        answer.setOptAnswer("D");
        Parcel parcel = Parcel.obtain();
        // Both objects share one Parcel, so the position is rewound to 0 and they must be read
        // back in the order they were written.
        question.writeToParcel(parcel, 0);
        answer.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Question questionBack = Question.CREATOR.createFromParcel(parcel);
        Answer answerBack = Answer.CREATOR.createFromParcel(parcel);
        assertEquals("D", questionBack.getOptD());
        // Unset fields come back as null, not as empty strings: option E of the question and the
        // id of the new answer.
        assertNull(questionBack.getOptE());
        assertEquals("D", answerBack.getOptAnswer());
        assertNull(answerBack.getId());
        parcel.recycle();
    }

    @org.junit.Test
    public void voteIsRememberedForAWeek() {
        // Votes are kept per report id, and a report is either approved or declined.
        ReportLogger votes = new ReportLogger();
        votes.approve("r1");
        votes.decline("r2");
        assertTrue(votes.hasApproved("r1"));
        assertFalse(votes.hasDeclined("r1"));
        assertTrue(votes.hasDeclined("r2"));
        assertFalse(votes.hasApproved("r3"));

        Realm realm = new RealmProvider().getRealm();
        // Realm objects change only inside a write transaction. Backdating r1 by eight days puts
        // it past the week that deleteExpired clears, while r2 keeps its current time and
        // survives.
        realm.beginTransaction();
        votes.findVote("r1").setDatetime(DateUtils.formatTimestamp(System.currentTimeMillis() - 8L * 24 * 3600 * 1000, false));
        realm.commitTransaction();
        votes.deleteExpired();
        assertNull(votes.findVote("r1"));
        assertFalse(votes.hasApproved("r1"));
        assertTrue(votes.hasDeclined("r2"));
    }

    @org.junit.Test
    public void readingMarkerIsSavedAndDeleted() {
        ReaderTrackerStore store = new ReaderTrackerStore();
        // Both markers use the same subject key, so the second save replaces the first and getAll
        // holds only the newer test, t-gk-geo-10.
        store.save(new ReadTrackerModel("sub-gk-geography", "sub-gk-geography", "t-gk-geo-2", 3, "1700000000000", "Test 2"));
        store.save(new ReadTrackerModel("sub-gk-geography", "sub-gk-geography", "t-gk-geo-10", 1, "1700000100000", "Test 10"));
        ArrayList<Object> markers = store.getAll();
        assertEquals(1, markers.size());
        ReadTrackerModel marker = (ReadTrackerModel) markers.get(0);
        assertEquals("t-gk-geo-10", marker.getTestId());
        // Deleting by the subject id empties the store, while the marker read earlier still
        // reports valid.
        store.deleteById("sub-gk-geography");
        assertTrue(marker.isValid());
        assertTrue(store.getAll().isEmpty());
    }
}
