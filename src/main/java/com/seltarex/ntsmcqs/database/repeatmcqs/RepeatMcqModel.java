/*
 * Stores a question kept for repeat practice in Realm, keyed by quesId, and maps its fields to
 * JSON keys through Gson's SerializedName. Seven values (quesId, question, subjectId, timestamp,
 * users, appVersion, tags) go through realmGet$/realmSet$ and through the Parcel. Realm stores
 * marked and sync, but the Parcel does not carry them. The Answer and Question objects are neither
 * stored nor parcelled, so instances rebuilt from a Parcel or made by the no-argument constructor
 * get marked 1, sync true and null ans and ques.
 */
package com.seltarex.ntsmcqs.database.repeatmcqs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.seltarex.ntsmcqs.database.model.Answer;
import com.seltarex.ntsmcqs.database.model.Question;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_seltarex_ntsmcqs_database_repeatmcqs_RepeatMcqModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RepeatMcqModel extends RealmObject implements Parcelable,
        com_seltarex_ntsmcqs_database_repeatmcqs_RepeatMcqModelRealmProxyInterface {


    /**
     * Android looks this field up by name to rebuild instances from a Parcel, and it hands the
     * work to the nested creator.
     */
    public static final RepeatMcqModel.RepeatMcqModelCreator CREATOR = new RepeatMcqModel.RepeatMcqModelCreator();

    public RepeatMcqModel(String quesId, String question, String subjectId, long timestamp, String users, String appVersion, String tags, Answer ans, Question ques, int marked, boolean sync) {
        // Lets a Realm proxy subclass set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$quesId(quesId);
        realmSet$question(question);
        realmSet$subjectId(subjectId);
        realmSet$timestamp(timestamp);
        realmSet$users(users);
        realmSet$appVersion(appVersion);
        realmSet$tags(tags);
        // ans and ques are assigned directly because Realm ignores them, so they have no realmSet$
        // pair.
        this.ans = ans;
        this.ques = ques;
        realmSet$marked(marked);
        realmSet$sync(sync);
    }

    public RepeatMcqModel(Parcel parcel) {
        // Reads the seven values in writeToParcel's order; a null string written there comes back
        // as the text "null" through String.valueOf. The values not in the Parcel are filled in as
        // null ans and ques, marked 1 and sync true.
        this(
                String.valueOf(parcel.readString()),
                String.valueOf(parcel.readString()),
                String.valueOf(parcel.readString()),
                parcel.readLong(),
                String.valueOf(parcel.readString()),
                String.valueOf(parcel.readString()),
                String.valueOf(parcel.readString()),
                null,
                null,
                1,
                true
        );
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RepeatMcqModel() {
        // The defaults are empty strings, the current time in milliseconds as timestamp, no answer
        // or question, marked 1 and sync true.
        this("","","",System.currentTimeMillis(),"","","",null,null,1,true);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns only what was set on this instance. Realm ignores this field, so a record read back
     * from Realm starts with no Answer here.
     */
    public final Answer getAns() {
        return this.ans;
    }

    public final String getAppVersion() {
        return realmGet$appVersion();
    }

    public final int getMarked() {
        return realmGet$marked();
    }

    public final Question getQues() {
        return this.ques;
    }

    public final String getQuesId() {
        return realmGet$quesId();
    }

    public final String getQuestion() {
        return realmGet$question();
    }

    public final String getSubjectId() {
        return realmGet$subjectId();
    }

    public final boolean getSync() {
        return realmGet$sync();
    }

    public final String getTags() {
        return realmGet$tags();
    }

    public final long getTimestamp() {
        return realmGet$timestamp();
    }

    public final String getUsers() {
        return realmGet$users();
    }

    public final void setAns(Answer answer) {
        this.ans = answer;
    }

    public final void setAppVersion(String appVersion) {
        realmSet$appVersion(appVersion);
    }

    public final void setMarked(int marked) {
        realmSet$marked(marked);
    }

    public final void setQues(Question question) {
        this.ques = question;
    }

    public final void setQuesId(String quesId) {
        realmSet$quesId(quesId);
    }

    public final void setQuestion(String question) {
        realmSet$question(question);
    }

    public final void setSubjectId(String subjectId) {
        realmSet$subjectId(subjectId);
    }

    public final void setSync(boolean sync) {
        realmSet$sync(sync);
    }

    public final void setTags(String tags) {
        realmSet$tags(tags);
    }

    public final void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    public final void setUsers(String users) {
        realmSet$users(users);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * This order must match the Parcel constructor. marked, sync, ans and ques are not written, so
     * they do not survive a Parcel round trip.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(realmGet$quesId());
        parcel.writeString(realmGet$question());
        parcel.writeString(realmGet$subjectId());
        parcel.writeLong(realmGet$timestamp());
        parcel.writeString(realmGet$users());
        parcel.writeString(realmGet$appVersion());
        parcel.writeString(realmGet$tags());
    }

    /**
     * This is the Realm primary key and the "id" key in JSON, so two records with the same quesId
     * cannot both be stored.
     */
    @PrimaryKey
    @SerializedName("id")
    private String quesId;

    @SerializedName("question")
    private String question;

    @SerializedName("subject_id")
    private String subjectId;

    /**
     * Holds the milliseconds from System.currentTimeMillis() when the instance is built with the
     * no-argument constructor.
     */
    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("users")
    private String users;

    @SerializedName("app_ver")
    private String appVersion;

    @SerializedName("tags")
    private String tags;

    /**
     * Left out of the Realm schema; it is kept only in memory on this instance and is absent from
     * the Parcel.
     */
    @Ignore
    private Answer ans;

    @Ignore
    private Question ques;

    /**
     * Stored by Realm and set to 1 by both shorter constructors, so only the full constructor or
     * setMarked gives it another value.
     */
    private int marked;

    private boolean sync;


    /**
     * Direct field access. For managed objects a generated Realm proxy overrides these accessors,
     * which is why the public getters and setters route through them.
     */
    public String realmGet$appVersion() {
        return this.appVersion;
    }

    public int realmGet$marked() {
        return this.marked;
    }

    public String realmGet$quesId() {
        return this.quesId;
    }

    public String realmGet$question() {
        return this.question;
    }

    public String realmGet$subjectId() {
        return this.subjectId;
    }

    public boolean realmGet$sync() {
        return this.sync;
    }

    public String realmGet$tags() {
        return this.tags;
    }

    public long realmGet$timestamp() {
        return this.timestamp;
    }

    public String realmGet$users() {
        return this.users;
    }

    public void realmSet$appVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void realmSet$marked(int marked) {
        this.marked = marked;
    }

    public void realmSet$quesId(String quesId) {
        this.quesId = quesId;
    }

    public void realmSet$question(String question) {
        this.question = question;
    }

    public void realmSet$subjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void realmSet$sync(boolean sync) {
        this.sync = sync;
    }

    public void realmSet$tags(String tags) {
        this.tags = tags;
    }

    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void realmSet$users(String users) {
        this.users = users;
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an empty array of
     * the requested size.
     */
    public static final class RepeatMcqModelCreator implements Parcelable.Creator<RepeatMcqModel> {
        private RepeatMcqModelCreator() {
        }

        public RepeatMcqModel createFromParcel(Parcel parcel) {
            return new RepeatMcqModel(parcel);
        }

        public RepeatMcqModel[] newArray(int size) {
            return new RepeatMcqModel[size];
        }
    }
}
