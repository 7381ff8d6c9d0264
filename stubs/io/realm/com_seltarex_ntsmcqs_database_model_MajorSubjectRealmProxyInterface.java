// Stand-in for Realm's generated com_seltarex_ntsmcqs_database_model_MajorSubjectRealmProxyInterface, part of the in-memory replacement for the Realm database.
package io.realm;

/** The field accessors of MajorSubject, as Realm's annotation processor would declare them. */
public interface com_seltarex_ntsmcqs_database_model_MajorSubjectRealmProxyInterface {

    boolean realmGet$child();
    String realmGet$disc();
    String realmGet$id();
    long realmGet$timestamp();
    String realmGet$title();
    void realmSet$child(boolean child);
    void realmSet$disc(String disc);
    void realmSet$id(String id);
    void realmSet$timestamp(long timestamp);
    void realmSet$title(String title);
}
