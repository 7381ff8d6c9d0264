/*
 * Retrofit interface with one call that posts a JSON object to fcm/save. The trailing Continuation
 * makes it a Kotlin suspend call. RetrofitClient.getFcmApi builds it through FcmApiHolder.
 */
package com.seltarex.ntsmcqs.network;

import com.google.gson.JsonObject;
import com.seltarex.ntsmcqs.network.response.GeneralResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.Response;

public interface ApiService {
    @POST("fcm/save")
    @Headers("Content-Type: application/json")
    Object saveFcmToken(@Body JsonObject body, Continuation<? super Response<GeneralResponse>> action);

}
