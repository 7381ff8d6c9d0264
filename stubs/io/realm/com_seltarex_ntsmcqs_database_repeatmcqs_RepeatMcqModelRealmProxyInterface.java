// Stand-in for Realm's generated com_seltarex_ntsmcqs_database_repeatmcqs_RepeatMcqModelRealmProxyInterface, part of the in-memory replacement for the Realm database.
package io.realm;

/** The field accessors of RepeatMcqModel, as Realm's annotation processor would declare them. */
public interface com_seltarex_ntsmcqs_database_repeatmcqs_RepeatMcqModelRealmProxyInterface {

    String realmGet$appVersion();
    int realmGet$marked();
    String realmGet$quesId();
    String realmGet$question();
    String realmGet$subjectId();
    boolean realmGet$sync();
    String realmGet$tags();
    long realmGet$timestamp();
    String realmGet$users();
    void realmSet$appVersion(String appVersion);
    void realmSet$marked(int marked);
    void realmSet$quesId(String quesId);
    void realmSet$question(String question);
    void realmSet$subjectId(String subjectId);
    void realmSet$sync(boolean sync);
    void realmSet$tags(String tags);
    void realmSet$timestamp(long timestamp);
    void realmSet$users(String users);
}
