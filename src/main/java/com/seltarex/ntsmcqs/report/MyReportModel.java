/*
 * Holds one user report on a question and its answer as a Realm object keyed by id, with Gson
 * names for the report type and the two vote counts. Realm stores the ids, answer text, type,
 * explanation, comment, reference, email and status. The linked Answer and Question and both vote
 * counts are marked @Ignore, so they live only on the in-memory object. The no-argument
 * constructor and the bitmask constructor both end in the full constructor, which assigns every
 * field.
 */
package com.seltarex.ntsmcqs.report;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.seltarex.ntsmcqs.database.model.Answer;
import com.seltarex.ntsmcqs.database.model.Question;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

@Keep
public class MyReportModel extends RealmObject {
    /**
     * Primary key of the Realm record; ReportRequest.toReportModel sets it to the question id.
     */
    @PrimaryKey
    private String id;
    private String name;

    private String answer_id;
    private String question_id;
    private String answer;
    /**
     * Compared against the codes 1, 2 and 3 from ReportType to choose the label shown for a
     * report.
     */
    @SerializedName("report_type")
    private int reportType;
    private String explanation;
    private String comment;
    private String reference;
    private String email;
    private String status;

    /**
     * Not stored by Realm; set on the loaded object so the view holder can show the correct option
     * and explanation.
     */
    @Ignore
    private Answer ans;
    @Ignore
    private Question ques;
    @SerializedName("approved_vote")
    @Ignore
    private int voted;
    @SerializedName("disapproved_vote")
    @Ignore
    private int devoted;


    /**
     * Defaults are empty strings, type 0, status "new", no linked answer or question and zero
     * votes. Realm needs a public no-argument constructor to build the objects it reads back.
     */
    public MyReportModel(){
        this("","","","","",0,"","","","","new",null,null,0,0);
    }

    /**
     * Note the order: devoted comes before voted in the parameters, so a call that swaps them
     * mixes up the two counts.
     */
    public MyReportModel(String id, String name, String answer_id, String question_id,
                         String answer, int reportType,
                         String explanation, String comment, String reference,
                         String email, String status, Answer ans, Question ques,
                         int devoted, int voted) {
        this.id = id;
        this.name = name;
        this.answer_id = answer_id;
        this.question_id = question_id;
        this.answer = answer;
        this.reportType = reportType;
        this.explanation = explanation;
        this.comment = comment;
        this.reference = reference;
        this.email = email;
        this.status = status;
        this.ans = ans;
        this.ques = ques;
        this.voted = voted;
        this.devoted = devoted;
    }

    // Each set bit in i replaces the matching argument with its default value.
    public MyReportModel(String id, String name, String answer_id, String question_id,
                         String answer,
                         int reportType, String explanation,
                         String comment, String reference, String email, String status,
                         Answer ans, Question ques, int devoted, int voted, int i, DefaultConstructorMarker marker) {
        // Example: i = 0x401 gives id "" and status "new" while the other arguments pass through.
        // Bit 0x2000 resets devoted and 0x4000 resets voted, matching the parameter order.
        this((i & 1) != 0 ? "" : id, (i & 2) != 0 ? "" : name, (i & 4) != 0 ? "" : answer_id,
                (i & 8) != 0 ? "" : question_id, (i & 0x10) != 0 ? "" : answer,
                (i & 0x20) != 0 ? 0 : reportType, (i & 0x40) != 0 ? "" : explanation,
                (i & 0x80) != 0 ? "" : comment, (i & 0x100) != 0 ? "" : reference,
                (i & 0x200) != 0 ? "" : email, (i & 0x400) != 0 ? "new" : status,
                (i & 0x800) != 0 ? null : ans, (i & 0x1000) != 0 ? null : ques,
                (i & 0x2000) != 0 ? 0 : devoted, (i & 0x4000) != 0 ? 0 : voted);
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getAnswer_id() {
        return answer_id;
    }

    public final void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public final String getQuestion_id() {
        return question_id;
    }

    public final void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public final String getAnswer() {
        return answer;
    }

    public final void setAnswer(String answer) {
        this.answer = answer;
    }

    public final int getReportType() {
        return reportType;
    }

    public final void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public final String getExplanation() {
        return explanation;
    }

    public final void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public final String getComment() {
        return comment;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final String getReference() {
        return reference;
    }

    public final void setReference(String reference) {
        this.reference = reference;
    }

    public final String getEmail() {
        return email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final int getVoted() {
        return voted;
    }

    public final void setVoted(int voted) {
        this.voted = voted;
    }

    public final int getDevoted() {
        return devoted;
    }

    public final void setDevoted(int devoted) {
        this.devoted = devoted;
    }

    public final Answer getAns() {
        return ans;
    }

    public final void setAns(Answer ans) {
        this.ans = ans;
    }

    public final Question getQues() {
        return ques;
    }

    public final void setQues(Question ques) {
        this.ques = ques;
    }
}
