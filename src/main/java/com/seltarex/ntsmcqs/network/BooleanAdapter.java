package com.seltarex.ntsmcqs.network;

import e.g.d.q;
import e.g.d.r;
import e.g.d.s;

import java.lang.reflect.Type;

public class BooleanAdapter implements s<Boolean>, e.g.d.k_2<Boolean> {

    // Accepts numeric 1/0 as well as boolean values
    @Override
    public Boolean a(e.g.d.l_2 json, Type typeOfT, e.g.d.j_2 context) {
        // Only a value equal to 1 counts as true, so 0 and 2 both read false. A
        // NumberFormatException falls back to the second reading.
        try {
            return json.i() == 1;
        } catch (NumberFormatException e) {
            return json.c();
        }
    }

    @Override
    public e.g.d.l_2 b(Boolean src, Type typeOfSrc, r context) {
        // A null Boolean is written as false, because only TRUE passes equals.
        return new q(java.lang.Boolean.TRUE.equals(src));
    }
}
