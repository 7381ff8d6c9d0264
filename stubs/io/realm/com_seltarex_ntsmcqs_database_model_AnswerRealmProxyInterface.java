// Stand-in for Realm's generated com_seltarex_ntsmcqs_database_model_AnswerRealmProxyInterface, part of the in-memory replacement for the Realm database.
package io.realm;

/** The field accessors of Answer, as Realm's annotation processor would declare them. */
public interface com_seltarex_ntsmcqs_database_model_AnswerRealmProxyInterface {

    String realmGet$ans_updated_by();
    String realmGet$exp_updated_by();
    String realmGet$id();
    String realmGet$opt_answer();
    String realmGet$question_id();
    String realmGet$test_id();
    String realmGet$explanation();
    void realmSet$ans_updated_by(String ans_updated_by);
    void realmSet$exp_updated_by(String exp_updated_by);
    void realmSet$id(String id);
    void realmSet$opt_answer(String opt_answer);
    void realmSet$question_id(String question_id);
    void realmSet$test_id(String test_id);
    void realmSet$explanation(String explanation);
}
