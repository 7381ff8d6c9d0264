/*
 * Opens the app's Realm database with a fixed file name, module set and schema version. The shared
 * INSTANCE serves as the Function0 that builds each Realm.
 */
package com.seltarex.ntsmcqs.realm;

import com.seltarex.ntsmcqs.realmmodule.MyRealmModule;

import java.util.Objects;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RealmFactory extends Lambda<Realm> implements Function0<Realm> {

    public static final RealmFactory INSTANCE;

    @Override
    public final Realm invoke() {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        RealmConfiguration.Builder step = builder.name("quizzydb.realm");
        Object defaultModule = Realm.getDefaultModule();
        Objects.requireNonNull(defaultModule);
        builder = step.modules(defaultModule, new MyRealmModule());
        // With this setting, a schema change that would need a migration deletes the file and its
        // data instead of failing.
        step = builder.deleteRealmIfMigrationNeeded();
        builder = step.schemaVersion(3);
        RealmConfiguration config = builder.build();
        return Realm.getInstance(config);
    }

    RealmFactory() {
        // Arity 0 matches Function0.
        super(0);
    }

    static {
        RealmFactory instance = new RealmFactory();
        INSTANCE = instance;
    }
}
