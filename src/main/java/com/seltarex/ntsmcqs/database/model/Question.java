/*
 * Stores one multiple-choice question in Realm: its id, the test_id it belongs to, the question
 * text, five option strings, and a boxed Long timestamp that Gson fills from the JSON key
 * "unixstamp". It is Parcelable, writing the eight strings and then the timestamp as a long, and
 * the Parcel constructor reads them in the same order. Both constructors start the timestamp at 0
 * and leave every string null until set. All access goes through the realmGet$ and realmSet$
 * accessors, which read the plain fields here and are overridden by Realm's proxy subclass for
 * managed objects.
 */
package com.seltarex.ntsmcqs.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_seltarex_ntsmcqs_database_model_QuestionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Question extends RealmObject implements Parcelable,
        com_seltarex_ntsmcqs_database_model_QuestionRealmProxyInterface {

    @PrimaryKey
    @Required
    private String id;
    private String test_id;
    private String question;
    private String opt_a;
    private String opt_b;
    private String opt_c;
    private String opt_d;
    private String opt_e;
    /**
     * Boxed, so unlike the primitive long written to the parcel it can hold null through
     * setTimestamp.
     */
    @SerializedName ("unixstamp")
    private Long timestamp;

    public Question() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Starts at 0, so a new question has a timestamp that writeToParcel can unbox.
        realmSet$timestamp(0L);
    }

    protected Question(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Same 0 default, replaced by the parcelled value at the end.
        realmSet$timestamp(0L);
        // All eight strings are read first, in writeToParcel order, and assigned afterwards. A
        // null string, such as a missing fifth option, comes back as null.
        String id1 = in.readString();
        String test_id1 = in.readString();
        String question1 = in.readString();
        String opt_a1 = in.readString();
        String opt_b1 = in.readString();
        String opt_c1 = in.readString();
        String opt_d1 = in.readString();
        String opt_e1 = in.readString();
        realmSet$id(id1);
        realmSet$test_id(test_id1);
        realmSet$question(question1);
        realmSet$opt_a(opt_a1);
        realmSet$opt_b(opt_b1);
        realmSet$opt_c(opt_c1);
        realmSet$opt_d(opt_d1);
        realmSet$opt_e(opt_e1);
        // The long read last is boxed before being stored.
        Long timestamp1 = Long.valueOf(in.readLong());
        realmSet$timestamp(timestamp1);
    }

    /**
     * Builds an unmanaged Question from a parcel through the protected constructor.
     */
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    /**
     * Getters use camel case while fields use underscores, e.g. getOptA reads opt_a and getTestId
     * reads test_id.
     */
    public String getId() {
        return realmGet$id();
    }

    public String getOptA() {
        return realmGet$opt_a();
    }

    public String getOptB() {
        return realmGet$opt_b();
    }

    public String getOptC() {
        return realmGet$opt_c();
    }

    public String getOptD() {
        return realmGet$opt_d();
    }

    public String getOptE() {
        return realmGet$opt_e();
    }

    public String getQuestion() {
        return realmGet$question();
    }

    public String getTestId() {
        return realmGet$test_id();
    }

    /**
     * Joins all five options with single spaces, and a null option prints as "null". For example,
     * options "2", "4", "6" and "8" with no fifth give "2 4 6 8 null".
     */
    public String getOptionsToString() {
        return this.realmGet$opt_a() + " " + this.realmGet$opt_b() + " " + this.realmGet$opt_c() + " " + this.realmGet$opt_d() + " " + this.realmGet$opt_e();
    }

    public void setId(String id) {
        this.realmSet$id(id);
    }

    public void setOptA(String opt_a) {
        this.realmSet$opt_a( opt_a);
    }

    public void setOptB(String opt_b) {
        this.realmSet$opt_b( opt_b);
    }

    public void setOptC(String opt_c) {
        this.realmSet$opt_c( opt_c);
    }

    public void setOptD(String opt_d) {
        this.realmSet$opt_d(opt_d);
    }

    public void setOptE(String opt_e) {
        this.realmSet$opt_e(opt_e);
    }

    public void setQuestion(String question) {
        this.realmSet$question(question);
    }

    public void setTestId(String testId) {
        this.realmSet$test_id( testId);
    }

    public Long getTimestamp() {
        return realmGet$timestamp();
    }

    public void setTimestamp(Long timestamp) {
        this.realmSet$timestamp(timestamp);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any string may be null; the Parcel constructor reads it back as null.
        dest.writeString( realmGet$id());
        dest.writeString(realmGet$test_id());
        dest.writeString(realmGet$question());
        dest.writeString(realmGet$opt_a());
        dest.writeString(realmGet$opt_b());
        dest.writeString(realmGet$opt_c());
        dest.writeString(realmGet$opt_d());
        dest.writeString(realmGet$opt_e());
        // Unboxes the Long, so a timestamp set to null makes this line throw NullPointerException.
        // It must stay last, because the constructor reads the long after the eight strings.
        dest.writeLong(realmGet$timestamp());

    }


    /**
     * Plain field accessors, used while the object is unmanaged.
     */
    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$opt_a() {
        return this.opt_a;
    }

    @Override
    public String realmGet$opt_b() {
        return this.opt_b;
    }

    @Override
    public String realmGet$opt_c() {
        return this.opt_c;
    }

    @Override
    public String realmGet$opt_d() {
        return this.opt_d;
    }

    @Override
    public String realmGet$opt_e() {
        return this.opt_e;
    }

    @Override
    public String realmGet$question() {
        return this.question;
    }

    @Override
    public String realmGet$test_id() {
        return this.test_id;
    }

    @Override
    public Long realmGet$timestamp() {
        return this.timestamp;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$opt_a(String opt_a) {
        this.opt_a = opt_a;
    }

    @Override
    public void realmSet$opt_b(String opt_b) {
        this.opt_b = opt_b;
    }

    @Override
    public void realmSet$opt_c(String opt_c) {
        this.opt_c = opt_c;
    }

    @Override
    public void realmSet$opt_d(String opt_d) {
        this.opt_d = opt_d;
    }

    @Override
    public void realmSet$opt_e(String opt_e) {
        this.opt_e = opt_e;
    }

    @Override
    public void realmSet$question(String question) {
        this.question = question;
    }

    @Override
    public void realmSet$test_id(String test_id) {
        this.test_id = test_id;
    }

    @Override
    public void realmSet$timestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
