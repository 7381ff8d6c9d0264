package com.seltarex.ntsmcqs.network;

import com.seltarex.ntsmcqs.database.model.LoginModel;
import com.seltarex.ntsmcqs.database.model.UserModel;
import com.seltarex.ntsmcqs.network.model.ChangePasswordRequest;
import com.seltarex.ntsmcqs.network.response.GeneralResponse;
import com.seltarex.ntsmcqs.network.response.LoginResponse;
import com.seltarex.ntsmcqs.network.response.SignupResponse;

import i.y.d_2;

import n.b0.a;
import n.b0.k_2;
import n.b0.o_2;
import n.u;

/**
 * Register and login send different body types, UserModel and LoginModel, and expect different
 * response types.
 */
public interface AuthApi {
    @o_2("auth/register")
    Object registerUser(@a UserModel user, d_2<? super u<SignupResponse>> action);

    @o_2("auth/login")
    Object loginUser(@a LoginModel user, d_2<? super u<LoginResponse>> action);

    /**
     * Only this recovery call states a JSON Content-Type string; reset and change do not.
     */
    @k_2("Content-Type: application/json")
    @o_2("user/recovery")
    Object requestPasswordRecovery(@a ChangePasswordRequest resetPasswordRequest, d_2<? super u<GeneralResponse>> action);

    /**
     * Recovery request, reset and change all send ChangePasswordRequest, so a field change there
     * affects all three endpoints.
     */
    @o_2("user/recovery/reset")
    Object resetPassword(@a ChangePasswordRequest resetPasswordRequest, d_2<? super u<GeneralResponse>> action);
    @o_2("user/recovery/change")
    Object changeRecoveryPassword(@a ChangePasswordRequest changePasswordRequest, d_2<? super u<GeneralResponse>> action);
}
