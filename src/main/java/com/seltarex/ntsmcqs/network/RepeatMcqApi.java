/*
 * Retrofit declarations for repeat-MCQ data. They upload one model or a list to rpmcqs, or fetch
 * lists either by a subject id path segment or by a filter query string.
 */
package com.seltarex.ntsmcqs.network;

import com.google.gson.JsonElement;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqModel;
import com.seltarex.ntsmcqs.network.response.GeneralResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Response;

public interface RepeatMcqApi {

    /**
     * Shares its path with uploadRepeatMcqs; only the body, single object versus list, and the
     * parsed response type differ.
     */
    @POST("rpmcqs")
    Object uploadRepeatMcq(@Body RepeatMcqModel model, Continuation<? super Response<JsonElement>> action);
    @GET("rpmcqs/{subjectId}")
    Object getRepeatMcqsBySubject(@Path("subjectId") String subjectId, Continuation<? super Response<List<RepeatMcqModel>>> action);

    /**
     * Retrofit URL-encodes the filter value and leaves the parameter out entirely when filter is
     * null.
     */
    @GET("rpmcqs/questions/")
    Object getRepeatMcqQuestions(@Query("filter") String filter, Continuation<? super Response<List<RepeatMcqModel>>> action);

    @POST("rpmcqs")
    Object uploadRepeatMcqs(@Body List<RepeatMcqModel> models, Continuation<Response<GeneralResponse>> action);
}
