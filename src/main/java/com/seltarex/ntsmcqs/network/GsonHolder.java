package com.seltarex.ntsmcqs.network;

import i.b0.c.a;

final class GsonHolder extends i.b0.d.j_2<e.g.d.f_2> implements a<e.g.d.f_2> {
    public static final GsonHolder INSTANCE = new GsonHolder();

    GsonHolder() {
        super(0);
    }

    @Override
    public e.g.d.f_2 invoke() {
        // Registers LongAdapter for long and BooleanAdapter for boolean, keyed by the primitive
        // classes.
        return new e.g.d.g_2()
                .e()
                .c(long.class, LongAdapter.createLongAdapter())
                .c(boolean.class, new BooleanAdapter())
                .b();
    }
}
