/*
 * Retrofit declarations for question reports and user statistics. They submit reports singly or as
 * a list, list reports by filter, vote on a report and read a user's statistics, each as a Kotlin
 * suspend call.
 */
package com.seltarex.ntsmcqs.network;

import com.seltarex.ntsmcqs.network.response.GeneralResponse;
import com.seltarex.ntsmcqs.network.response.StatisticsResponse;
import com.seltarex.ntsmcqs.network.response.ReportResponse;
import com.seltarex.ntsmcqs.report.MyReportModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Response;

public interface ReportApi {
    /**
     * Same path as postReport. This variant sends a list and parses the reply as a list of
     * ReportResponse.
     */
    @POST("report/question")
    Object submitReports(
            @Body List<MyReportModel> reports,
            Continuation<Response<List<ReportResponse>>> action
    );

    @GET("user/statistics/{username}")
    Object getStatistics(
            @Path("username") String username,
            Continuation<? super Response<StatisticsResponse>> action
    );

    @GET("report/question/")
    Object getQuestionReports(
            @Query("filter") String filter,
            Continuation<? super Response<List<MyReportModel>>> action
    );
    /**
     * The vote value becomes a path segment and the id a query parameter. For example, vote "up"
     * with id "42" requests report/up?id=42.
     */
    @GET("report/{vote}")
    Object voteReport(
            @Path("vote") String vote,
            @Query("id") String reportId,
            Continuation<? super Response<GeneralResponse>> action
    );

    /**
     * The reply body is parsed through the Gson converter into a String.
     */
    @POST("report/question")
    Object postReport(@Body MyReportModel report, Continuation<? super Response<String>> action);
}
