// Stand-in for Realm's generated com_seltarex_ntsmcqs_database_readertracker_ReadTrackerModelRealmProxyInterface, part of the in-memory replacement for the Realm database.
package io.realm;

/** The field accessors of ReadTrackerModel, as Realm's annotation processor would declare them. */
public interface com_seltarex_ntsmcqs_database_readertracker_ReadTrackerModelRealmProxyInterface {

    String realmGet$id();
    String realmGet$subjectId();
    String realmGet$testId();
    int realmGet$quesNumber();
    String realmGet$timestemp();
    String realmGet$title();
    void realmSet$id(String id);
    void realmSet$subjectId(String subjectId);
    void realmSet$testId(String testId);
    void realmSet$quesNumber(int quesNumber);
    void realmSet$timestemp(String timestemp);
    void realmSet$title(String title);
}
