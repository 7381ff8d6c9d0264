package com.seltarex.ntsmcqs.network;

import com.seltarex.ntsmcqs.network.response.GeneralResponse;

import i.y.d_2;

import n.b0.a;
import n.b0.k_2;
import n.b0.o_2;
import n.u;

public interface ApiService {
    /**
     * The fixed Content-Type string declares the body as JSON.
     */
    @o_2("fcm/save")
    @k_2("Content-Type: application/json")
    Object saveFcmToken(@a e.g.d.o_2 body, d_2<? super u<GeneralResponse>> action);

}
