package com.seltarex.ntsmcqs.network;

import com.seltarex.ntsmcqs.network.response.GeneralResponse;
import com.seltarex.ntsmcqs.network.response.StatisticsResponse;
import com.seltarex.ntsmcqs.network.response.ReportResponse;
import com.seltarex.ntsmcqs.report.MyReportModel;

import java.util.List;

import i.y.d_2;

import n.b0.a;
import n.b0.f_2;
import n.b0.o_2;
import n.b0.s;
import n.b0.t;
import n.u;

public interface ReportApi {
    /**
     * Shares the report/question path with postReport, which sends a single report and expects a
     * String back.
     */
    @o_2("report/question")
    Object submitReports(
            @a List<MyReportModel> reports,
            d_2<u<List<ReportResponse>>> action
    );

    @f_2("user/statistics/{username}")
    Object getStatistics(
            @s("username") String username,
            d_2<? super u<StatisticsResponse>> action
    );

    /**
     * The trailing slash makes this path differ from the POST path report/question. Changing it
     * changes the requested URL.
     */
    @f_2("report/question/")
    Object getQuestionReports(
            @t("filter") String filter,
            d_2<? super u<List<MyReportModel>>> action
    );
    /**
     * The vote value becomes a path segment and so picks the endpoint. For example, vote "x"
     * requests report/x with the id attached.
     */
    @f_2("report/{vote}")
    Object voteReport(
            @s("vote") String vote,
            @t("id") String reportId,
            d_2<? super u<GeneralResponse>> action
    );

    @o_2("report/question")
    Object postReport(@a MyReportModel report, d_2<? super u<String>> action);
}
