/*
 * Stores one answer in Realm, tying a question_id and test_id to the chosen option and an
 * explanation, together with who set the answer and who set the explanation. It is also
 * Parcelable, so it can travel between Android components. Every public getter and setter goes
 * through the realmGet$ and realmSet$ accessors. For an object Realm does not yet manage, these
 * read and write the plain fields; Realm's generated proxy subclass overrides them for managed
 * objects. Both constructors give explanation and the two updated-by fields an empty-string
 * default.
 */
package com.seltarex.ntsmcqs.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_seltarex_ntsmcqs_database_model_AnswerRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Answer extends RealmObject implements Parcelable,
        com_seltarex_ntsmcqs_database_model_AnswerRealmProxyInterface {
    
    public Answer() {
        // Only a Realm proxy subclass passes this check; it gets its object context here, before
        // the defaults below are set.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // id, opt_answer, question_id and test_id get no default and stay null until set.
        realmSet$explanation("");
        realmSet$ans_updated_by("");
        realmSet$exp_updated_by("");
    }

    private String ans_updated_by;
    private String exp_updated_by;
    @PrimaryKey
    @Required
    private String id;
    private String opt_answer;
    private String question_id;
    private String test_id;
    private String explanation;

    protected Answer(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // These defaults are overwritten by the parcel values read next.
        realmSet$explanation("");
        realmSet$ans_updated_by("");
        realmSet$exp_updated_by("");
        // A field still null when parcelled, as in a newly created answer, comes back as null.
        realmSet$id(in.readString());
        realmSet$question_id(in.readString());
        realmSet$test_id(in.readString());
        realmSet$opt_answer(in.readString());
        realmSet$explanation(in.readString());
        setAns_updated_by(in.readString());
        setExp_updated_by(in.readString());
    }

    /**
     * Rebuilds an Answer through the protected Parcel constructor, giving a new unmanaged object.
     */
    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel in) {
            return new Answer(in);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };

    public String getAns_updated_by() {
        return realmGet$ans_updated_by();
    }

    public String getId() {
        return realmGet$id();
    }

    /**
     * Getter names differ from field names: getOptAnswer reads opt_answer, getQuesId reads
     * question_id and getTestId reads test_id.
     */
    public String getOptAnswer() {
        return realmGet$opt_answer();
    }
    public String getQuesId() {
        return realmGet$question_id();
    }
    public String getTestId() {
        return realmGet$test_id();
    }

    public String getExplanation() {
        return realmGet$explanation();
    }

    public String getExp_updated_by() {
        return realmGet$exp_updated_by();
    }

    public void setId(String id) {
        this.realmSet$id( id );
    }

    public void setOptAnswer(String opt_answer) {
        this.realmSet$opt_answer( opt_answer );
    }

    public void setQuesId(String question_id) {
        this.realmSet$question_id( question_id);
    }

    public void setTestId(String test_id) {
        this.realmSet$test_id( test_id);
    }

    public void setExplanation(String explanation) {
        this.realmSet$explanation( explanation);
    }

    public void setAns_updated_by(String ans_updated_by) {
        this.realmSet$ans_updated_by(ans_updated_by);
    }

    public void setExp_updated_by(String exp_updated_by) {
        this.realmSet$exp_updated_by(exp_updated_by);
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The seven strings are written in the order the Parcel constructor reads them: id,
     * question_id, test_id, opt_answer, explanation, ans_updated_by, exp_updated_by. Changing one
     * order without the other shifts every later field.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags) {
        dest.writeString(realmGet$id());
        dest.writeString(realmGet$question_id());
        dest.writeString(realmGet$test_id());
        dest.writeString( realmGet$opt_answer() );
        dest.writeString( realmGet$explanation() );
        dest.writeString( getAns_updated_by() );
        dest.writeString( getExp_updated_by() );
    }

    /**
     * Plain field accessors, used while the object is unmanaged.
     */
    @Override
    public String realmGet$ans_updated_by() {
        return this.ans_updated_by;
    }

    @Override
    public String realmGet$exp_updated_by() {
        return this.exp_updated_by;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$opt_answer() {
        return this.opt_answer;
    }

    @Override
    public String realmGet$question_id() {
        return this.question_id;
    }

    @Override
    public String realmGet$test_id() {
        return this.test_id;
    }

    @Override
    public String realmGet$explanation() {
        return this.explanation;
    }

    @Override
    public void realmSet$ans_updated_by(String ans_updated_by) {
        this.ans_updated_by = ans_updated_by;
    }

    @Override
    public void realmSet$exp_updated_by(String exp_updated_by) {
        this.exp_updated_by = exp_updated_by;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$opt_answer(String opt_answer) {
        this.opt_answer = opt_answer;
    }

    @Override
    public void realmSet$question_id(String question_id) {
        this.question_id = question_id;
    }

    @Override
    public void realmSet$test_id(String test_id) {
        this.test_id = test_id;
    }

    @Override
    public void realmSet$explanation(String explanation) {
        this.explanation = explanation;
    }
}
