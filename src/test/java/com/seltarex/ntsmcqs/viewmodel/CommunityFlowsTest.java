/*
 * Each test builds its ViewModel through a factory over a new repository, triggers one load, save
 * or vote, and blocks on the exposed result with Backend.await. Ids built from System.nanoTime let
 * a test pick its own item out of lists that may also hold items from other tests. The report test
 * writes through one ViewModel and then re-reads the weekly list through another, so it checks
 * what the server kept rather than a cached value. The push-token test skips the ViewModels and
 * calls the Retrofit FCM API directly from a coroutine.
 */
package com.seltarex.ntsmcqs.viewmodel;

import com.seltarex.ntsmcqs.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.seltarex.ntsmcqs.database.model.MajorSubject;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqModel;
import com.seltarex.ntsmcqs.network.Backend;
import com.seltarex.ntsmcqs.network.RetrofitClient;
import com.seltarex.ntsmcqs.network.response.GeneralResponse;
import com.seltarex.ntsmcqs.onlinedata.JsonModel;
import com.seltarex.ntsmcqs.report.MyReportModel;
import com.seltarex.ntsmcqs.repository.AccountRepository;
import com.seltarex.ntsmcqs.repository.QuizRepository;
import com.seltarex.ntsmcqs.repository.ReportRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;

/** Reports and votes, repeated MCQs, the subject catalogue and the push token, against the stand-in. */
@RunWith(AppTestRunner.class)
public class CommunityFlowsTest {

    @Before
    public void startBackend() throws Exception {
        Backend.start();
    }

    private static ReportViewModel reports() {
        return new ReflectiveViewModelFactory(new ReportRepository()).create(ReportViewModel.class);
    }

    /**
     * This returns the weekly listed report with this question id, or null; a null makes the
     * caller fail with a NullPointerException at its first getter.
     */
    private static MyReportModel weeklyReport(String questionId) throws Exception {
        ReportViewModel list = reports();
        list.loadReportedQuestions("week");
        for (MyReportModel report : Backend.await(list.getReports())) {
            if (questionId.equals(report.getQuestion_id())) return report;
        }
        return null;
    }

    @Test
    public void reportedQuestionIsListedForTheWeekAndVotedOn() throws Exception {
        String questionId = "q-" + System.nanoTime();
        MyReportModel report = new MyReportModel();
        report.setQuestion_id(questionId);
        report.setComment("The answer key is wrong");
        ReportViewModel submit = reports();
        submit.reportQuestion(report);
        assertNotNull(Backend.await(submit.getReportMessage()));

        MyReportModel listed = weeklyReport(questionId);
        assertEquals("The answer key is wrong", listed.getComment());
        // A report that has just been posted must show a voted count of 0.
        assertEquals(0, listed.getVoted());
        ReportViewModel vote = reports();
        // The vote uses the id the list reports for the report, not the question id.
        vote.voteReport("up", listed.getId());
        GeneralResponse voted = Backend.await(vote.getVoteResult());
        assertEquals(1, voted.getStatusCode());
        assertEquals("up", voted.getVoted());
        // After one "up" vote, re-listing must show the count raised from 0 to 1.
        assertEquals(1, weeklyReport(questionId).getVoted());
    }

    @Test
    public void repeatedMcqIsSavedAndListed() throws Exception {
        String id = "q-" + System.nanoTime();
        RpViewModel save = new QuizViewModelFactory(new QuizRepository()).create(RpViewModel.class);
        // "ms-rp" is the subject id that the by-subject query below asks for.
        save.saveRepeatMcq(new RepeatMcqModel(id, "Which planet is largest?", "ms-rp", 1700000000L, "1", "1.0", "planets", null, null, 1, false));
        assertTrue(Backend.await(save.getSaveSuccess()));

        RpViewModel week = new QuizViewModelFactory(new QuizRepository()).create(RpViewModel.class);
        week.loadFilteredRepeatMcqs("week");
        // The weekly filter must include the MCQ saved moments ago.
        assertTrue(Backend.await(week.getRepeatMcqs()).stream().anyMatch(m -> id.equals(m.getQuesId())));
        RpViewModel bySubject = new QuizViewModelFactory(new QuizRepository()).create(RpViewModel.class);
        bySubject.loadRepeatMcqsBySubjectId("ms-rp");
        Response<List<RepeatMcqModel>> listed = Backend.await(bySubject.getRepeatMcqsResult());
        // The newly saved MCQ has to be the last entry listed for subject "ms-rp".
        assertEquals(id, listed.body().get(listed.body().size() - 1).getQuesId());
    }

    @Test
    public void catalogueListsSubjectsAndDownloadsOne() throws Exception {
        OnlineDataViewModel catalogue = new SessionViewModelFactory(new AccountRepository()).create(OnlineDataViewModel.class);
        catalogue.loadAllSubjects();
        List<MajorSubject> subjects = Backend.await(catalogue.getSubjects());
        // It must not be empty, because the download below uses the first subject.
        assertFalse(subjects.isEmpty());

        OnlineDataViewModel download = new SessionViewModelFactory(new AccountRepository()).create(OnlineDataViewModel.class);
        download.loadJsonBySubjectId(subjects.get(0).getId());
        JsonModel json = Backend.await(download.getJsonResult());
        assertEquals(subjects.get(0).getTitle(), json.getMsubject().getTitle());
        assertFalse(json.getQues().isEmpty());
        // One answer is expected per question in the downloaded subject.
        assertEquals(json.getQues().size(), json.getAnswers().size());

        OnlineDataViewModel missing = new SessionViewModelFactory(new AccountRepository()).create(OnlineDataViewModel.class);
        // An unknown id has to show up as an error message and not as a JSON result.
        missing.loadJsonBySubjectId("no-such-subject");
        assertNotNull(Backend.await(missing.getErrorMessage()));
    }

    @Test
    public void pushTokenIsSaved() throws Exception {
        JsonObject token = new JsonObject();
        token.addProperty("fcm_token", "token-123");
        // runBlocking lets Java call the suspend saveFcmToken by passing the coroutine's
        // continuation as the last argument; the lambda returns Object, so the result is cast
        // back.
        @SuppressWarnings("unchecked")
        Response<GeneralResponse> saved = (Response<GeneralResponse>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> RetrofitClient.INSTANCE.getFcmApi().saveFcmToken(token, continuation));
        // Status code 1 means the server accepted the token.
        assertEquals(1, saved.body().getStatusCode());
    }
}
