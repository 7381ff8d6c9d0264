package com.seltarex.ntsmcqs.network;

import com.seltarex.ntsmcqs.network.response.UserResponse;

import i.y.d_2;

import n.b0.f_2;
import n.b0.s;
import n.u;

public interface UserApi {
    /**
     * username fills the {username} segment; for example, abc requests user/profile/abc.
     */
    @f_2("user/profile/{username}")
    Object getUserProfile(
            @s("username") String username,
            d_2<? super u<UserResponse>> action1
    );
}
