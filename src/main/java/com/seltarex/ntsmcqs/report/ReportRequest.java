/*
 * Bundles a subject id, an answer, a question and the user's report form, and turns them into a
 * MyReportModel ready to save. equals and hashCode compare all four fields null-safely, so two
 * requests holding equal parts count as equal. The no-argument constructor fills each part with a
 * fresh empty object rather than null.
 */
package com.seltarex.ntsmcqs.report;

import com.seltarex.ntsmcqs.database.model.Answer;
import com.seltarex.ntsmcqs.database.model.Question;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReportRequest {

    private String subjectId;
    private Answer answer;
    private Question question;
    private UserReportModel userReport;

    public ReportRequest(){
        this("",new Answer(),new Question(),new UserReportModel());
    }

    public ReportRequest(String subjectId, Answer answer,
                         Question question, UserReportModel userReport) {
        this.subjectId = subjectId;
        this.answer = answer;
        this.question = question;
        this.userReport = userReport;
    }

    // Each set bit in i replaces the matching argument with its default value.
    public ReportRequest(String subjectId, Answer answer, Question question, UserReportModel userReport, int i, DefaultConstructorMarker marker) {
        // Example: i = 4 keeps subjectId, answer and userReport but builds a new Question. Each
        // default object is created anew on every call.
        this((i & 1) != 0 ? "" : subjectId, (i & 2) != 0 ? new Answer() : answer,
                (i & 4) != 0 ? new Question() : question, (i & 8) != 0 ? new UserReportModel() : userReport);
    }

    /**
     * The report id is the question id, so reporting one question always yields the same primary
     * key. subjectId is not carried over; status starts as "new", the linked answer and question
     * are null and both vote counts are zero.
     */
    public final MyReportModel toReportModel(){
        String questionId = question.getId();
        String name = userReport.getName();
        String answerId = answer.getId();
        String questionId2 = question.getId();
        String answerText = userReport.getAnswer();
        int reportType = userReport.getReportType();
        String explanation = userReport.getExplanation();
        String comment = userReport.getComment();
        String reference = userReport.getReference();
        String email = userReport.getEmail();
        String str = "new";



        return new MyReportModel(questionId,name,answerId,questionId2,answerText,reportType,
                explanation,comment,reference,email,str,null,null,0,0);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o)
            return true;

        if(o instanceof ReportRequest){
            final ReportRequest reportModel = (ReportRequest) o;
            return Intrinsics.areEqual(subjectId,reportModel.subjectId) &&
            Intrinsics.areEqual(answer,reportModel.answer) &&
            Intrinsics.areEqual(question,reportModel.question) &&
            Intrinsics.areEqual(userReport,reportModel.userReport);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, with 0 for a null field, which keeps it
        // consistent with the null-safe equals.
        int result = subjectId != null ? subjectId.hashCode() : 0;
        result = 31*result + (answer != null ? answer.hashCode() : 0);
        result = 31*result + (question != null ? question.hashCode() : 0);
        result = 31*result + (userReport != null ? userReport.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ReportModel(subjectId=" + subjectId + ", answer=" + answer
                + ", question=" + question + ", userReport=" + userReport + ")";
    }
}
