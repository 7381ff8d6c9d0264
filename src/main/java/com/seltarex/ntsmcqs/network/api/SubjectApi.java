/*
 * Retrofit declarations for the subject endpoints: one lists all major subjects, the other fetches
 * one subject's JSON with the id placed in the URL path. Both are suspend calls that complete with
 * a Response.
 */
package com.seltarex.ntsmcqs.network.api;

import com.seltarex.ntsmcqs.database.model.MajorSubject;
import com.seltarex.ntsmcqs.onlinedata.JsonModel;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SubjectApi {

    @GET("msubject/all")
    Object getAllSubjects(Continuation<? super Response<List<MajorSubject>>> continuation);

    @GET("json/msubject/{id}")
    Object getSubjectJson(@Path("id") String id, Continuation<? super Response<JsonModel>> continuation);
}
