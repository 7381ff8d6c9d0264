/*
 * Retrofit declarations for account endpoints: register, login and three password-recovery calls.
 * Each is a Kotlin suspend call, because its trailing Continuation receives a retrofit Response.
 */
package com.seltarex.ntsmcqs.network;

import com.seltarex.ntsmcqs.database.model.LoginModel;
import com.seltarex.ntsmcqs.database.model.UserModel;
import com.seltarex.ntsmcqs.network.model.PassResetModel;
import com.seltarex.ntsmcqs.network.response.GeneralResponse;
import com.seltarex.ntsmcqs.network.response.LoginResponse;
import com.seltarex.ntsmcqs.network.response.SignupResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.Response;

public interface AuthApi {
    /**
     * Returning the whole Response lets callers check the HTTP status before reading the
     * SignupResponse body, which may be null on an error status.
     */
    @POST("auth/register")
    Object registerUser(@Body UserModel user, Continuation<? super Response<SignupResponse>> action);

    @POST("auth/login")
    Object loginUser(@Body LoginModel user, Continuation<? super Response<LoginResponse>> action);

    /**
     * Only this recovery call sets its content type by annotation. The other calls take the header
     * the Gson converter adds for the body.
     */
    @Headers("Content-Type: application/json")
    @POST("user/recovery")
    Object requestPasswordRecovery(@Body PassResetModel resetPasswordRequest, Continuation<? super Response<GeneralResponse>> action);

    /**
     * Recovery request, reset and change all send PassResetModel, so a field change there
     * affects all three endpoints.
     */
    @POST("user/recovery/reset")
    Object resetPassword(@Body PassResetModel resetPasswordRequest, Continuation<? super Response<GeneralResponse>> action);
    @POST("user/recovery/change")
    Object changeRecoveryPassword(@Body PassResetModel changePasswordRequest, Continuation<? super Response<GeneralResponse>> action);
}
