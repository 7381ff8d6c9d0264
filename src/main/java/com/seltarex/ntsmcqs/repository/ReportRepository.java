/*
 * Forwards report operations to the report API from RetrofitClient, with arguments and results
 * passed through as given. It covers listing and submitting reports, fetching statistics and
 * updating a report's status, and each method returns the suspend call's outcome.
 */
package com.seltarex.ntsmcqs.repository;

import com.seltarex.ntsmcqs.network.RetrofitClient;
import com.seltarex.ntsmcqs.network.response.GeneralResponse;
import com.seltarex.ntsmcqs.network.response.StatisticsResponse;
import com.seltarex.ntsmcqs.report.MyReportModel;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;

public final class ReportRepository {

    public final Object getReports(String reportKey, Continuation<? super Response<List<MyReportModel>>> continuation) {
        return RetrofitClient.INSTANCE.getReportApi().getQuestionReports(reportKey, continuation);
    }

    /**
     * The submit response body is read as a plain String, not as a parsed model.
     */
    public final Object submitReport(MyReportModel reportModel, Continuation<? super Response<String>> continuation) {
        return RetrofitClient.INSTANCE.getReportApi().postReport(reportModel, continuation);
    }

    public final Object getStatistics(String key, Continuation<? super Response<StatisticsResponse>> continuation) {
        return RetrofitClient.INSTANCE.getReportApi().getStatistics(key, continuation);
    }

    public final Object updateReport(String reportKey, String status, Continuation<? super Response<GeneralResponse>> continuation) {
        return RetrofitClient.INSTANCE.getReportApi().voteReport(reportKey, status, continuation);
    }
}
