// Stand-in for Realm's generated com_seltarex_ntsmcqs_database_model_QuestionRealmProxyInterface, part of the in-memory replacement for the Realm database.
package io.realm;

/** The field accessors of Question, as Realm's annotation processor would declare them. */
public interface com_seltarex_ntsmcqs_database_model_QuestionRealmProxyInterface {

    String realmGet$id();
    String realmGet$opt_a();
    String realmGet$opt_b();
    String realmGet$opt_c();
    String realmGet$opt_d();
    String realmGet$opt_e();
    String realmGet$question();
    String realmGet$test_id();
    Long realmGet$timestamp();
    void realmSet$id(String id);
    void realmSet$opt_a(String opt_a);
    void realmSet$opt_b(String opt_b);
    void realmSet$opt_c(String opt_c);
    void realmSet$opt_d(String opt_d);
    void realmSet$opt_e(String opt_e);
    void realmSet$question(String question);
    void realmSet$test_id(String test_id);
    void realmSet$timestamp(Long timestamp);
}
