/*
 * Fetches one user's profile by id from the user API and returns the suspend call's Response or
 * suspension marker unchanged.
 */
package com.seltarex.ntsmcqs.repository;

import com.seltarex.ntsmcqs.network.RetrofitClient;
import com.seltarex.ntsmcqs.network.response.UserResponse;

import kotlin.coroutines.Continuation;
import retrofit2.Response;

public final class ProfileRepository {

    public final Object getUser(String id, Continuation<? super Response<UserResponse>> continuation) {
        return RetrofitClient.INSTANCE.getUserApi().getUserProfile(id, continuation);
    }
}
