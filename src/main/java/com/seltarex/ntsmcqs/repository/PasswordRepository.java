/*
 * Thin pass-through from callers to the auth API that RetrofitClient provides, covering login,
 * sign-up and the password-reset calls, with nothing cached or changed. Each method returns
 * whatever the API returns. Under Kotlin's suspend convention that is either the finished Response
 * or the coroutine suspension marker, with the result delivered later to the continuation.
 */
package com.seltarex.ntsmcqs.repository;

import com.seltarex.ntsmcqs.database.model.LoginModel;
import com.seltarex.ntsmcqs.database.model.UserModel;
import com.seltarex.ntsmcqs.network.RetrofitClient;
import com.seltarex.ntsmcqs.network.model.PassResetModel;
import com.seltarex.ntsmcqs.network.response.GeneralResponse;
import com.seltarex.ntsmcqs.network.response.LoginResponse;
import com.seltarex.ntsmcqs.network.response.SignupResponse;

import kotlin.coroutines.Continuation;
import retrofit2.Response;

public final class PasswordRepository {

    /**
     * All three reset calls send the same PassResetModel type, so one request object can carry the
     * email, code and new password.
     */
    public final Object changePassword(PassResetModel request, Continuation<? super Response<GeneralResponse>> continuation) {
        return RetrofitClient.INSTANCE.getAuthApi().changeRecoveryPassword(request, continuation);
    }

    public final Object login(LoginModel model, Continuation<? super Response<LoginResponse>> continuation) {
        return RetrofitClient.INSTANCE.getAuthApi().loginUser(model, continuation);
    }

    public final Object resetPassword(PassResetModel request, Continuation<? super Response<GeneralResponse>> continuation) {
        return RetrofitClient.INSTANCE.getAuthApi().resetPassword(request, continuation);
    }

    public final Object sendResetCode(PassResetModel request, Continuation<? super Response<GeneralResponse>> continuation) {
        return RetrofitClient.INSTANCE.getAuthApi().requestPasswordRecovery(request, continuation);
    }

    public final Object signUp(UserModel userModel, Continuation<? super Response<SignupResponse>> continuation) {
        return RetrofitClient.INSTANCE.getAuthApi().registerUser(userModel, continuation);
    }
}
