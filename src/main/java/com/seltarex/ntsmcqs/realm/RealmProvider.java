package com.seltarex.ntsmcqs.realm;

import io.realm.Realm;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Hands out Realm instances opened with RealmFactory's configuration.
 */
public final class RealmProvider {

    // A new Lazy is built on every call, so the factory runs each time.
    public final Realm getRealm() {
        Lazy<Realm> realm = LazyKt.lazy(RealmFactory.INSTANCE);
        return realm.getValue();
    }

}
