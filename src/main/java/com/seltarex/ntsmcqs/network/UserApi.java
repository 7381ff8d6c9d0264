/*
 * Retrofit declaration that fetches one user's profile by a username path segment, as a Kotlin
 * suspend call returning the full Response.
 */
package com.seltarex.ntsmcqs.network;

import com.seltarex.ntsmcqs.network.response.UserResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.Response;

public interface UserApi {
    @GET("user/profile/{username}")
    Object getUserProfile(
            @Path("username") String username,
            Continuation<? super Response<UserResponse>> action
    );
}
