/*
 * Stores one reading position in Realm: a subject, a test, a question number, a timestamp string
 * and a title, keyed by id. Every public getter and setter goes through a realmGet$/realmSet$
 * pair, so a Realm proxy subclass can send them to the stored row while a plain instance just uses
 * the fields. The same six values also travel through an Android Parcel. The Parcel constructor
 * must read them in exactly the order writeToParcel writes them.
 */
package com.seltarex.ntsmcqs.database.readertracker;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_seltarex_ntsmcqs_database_readertracker_ReadTrackerModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ReadTrackerModel extends RealmObject implements Parcelable,
        com_seltarex_ntsmcqs_database_readertracker_ReadTrackerModelRealmProxyInterface {

    /**
     * Android looks this field up by name when it rebuilds instances from a Parcel, and it hands
     * the work to the nested creator.
     */
    public static final ReadTrackerModelCreator CREATOR = new ReadTrackerModelCreator();
    /**
     * This is the primary key, so saving with copyToRealmOrUpdate replaces any stored record with
     * the same id instead of adding a second one.
     */
    @PrimaryKey
    private String id;
    private String subjectId;
    private String testId;
    private int quesNumber;
    /**
     * Kept as text; the no-argument constructor fills it with the decimal form of
     * System.currentTimeMillis().
     */
    private String timestemp;
    private String title;


    public ReadTrackerModel(String id, String subjectId, String testId, int quesNumber, String timestemp, String title) {
        // Lets a Realm proxy subclass set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Values are set through realmSet$ rather than the fields, so a proxy subclass stores them
        // in its row.
        realmSet$id(id);
        realmSet$subjectId(subjectId);
        realmSet$testId(testId);
        realmSet$quesNumber(quesNumber);
        realmSet$timestemp(timestemp);
        realmSet$title(title);
    }

    public ReadTrackerModel(Parcel parcel) {
        // Reads id, subjectId, testId, quesNumber, timestemp and title in writeToParcel's order.
        // String.valueOf turns a null that was written into the text "null" instead of keeping it
        // null.
        this(
                String.valueOf(parcel.readString()),
                String.valueOf(parcel.readString()),
                String.valueOf(parcel.readString()),
                parcel.readInt(),
                String.valueOf(parcel.readString()),
                String.valueOf(parcel.readString())
        );
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public ReadTrackerModel() {
        // Uses empty strings, question 0 and the current time as timestamp. The id stays empty
        // until set, so two records saved without setId both use the empty key and the second
        // replaces the first.
        this("", "", "", 0, String.valueOf(System.currentTimeMillis()), "");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final String getId() {
        return realmGet$id();
    }

    public final void setId(String id) {
        realmSet$id(id);
    }

    public final String getSubjectId() {
        return realmGet$subjectId();
    }

    public final void setSubjectId(String subjectId) {
        realmSet$subjectId(subjectId);
    }

    public final String getTestId() {
        return realmGet$testId();
    }

    public final void setTestId(String testId) {
        realmSet$testId(testId);
    }

    public final int getQuesNumber() {
        return realmGet$quesNumber();
    }

    public final void setQuesNumber(int quesNumber) {
        realmSet$quesNumber(quesNumber);
    }

    public final String getTimestemp() {
        return realmGet$timestemp();
    }

    public final void setTimestemp(String timestemp) {
        realmSet$timestemp(timestemp);
    }

    public final String getTitle() {
        return realmGet$title();
    }

    public final void setTitle(String title) {
        realmSet$title(title);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the read order the Parcel constructor relies on, so adding a field means
     * changing both together.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(realmGet$id());
        parcel.writeString(realmGet$subjectId());
        parcel.writeString(realmGet$testId());
        parcel.writeInt(realmGet$quesNumber());
        parcel.writeString(realmGet$timestemp());
        parcel.writeString(realmGet$title());
    }

    /**
     * Plain field access. A generated Realm proxy overrides these accessors for managed objects,
     * so other code should use the public getters and setters.
     */
    public String realmGet$id() {
        return this.id;
    }

    public String realmGet$subjectId() {
        return this.subjectId;
    }

    public String realmGet$testId() {
        return this.testId;
    }

    public int realmGet$quesNumber() {
        return this.quesNumber;
    }

    public String realmGet$timestemp() {
        return this.timestemp;
    }

    public String realmGet$title() {
        return this.title;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$subjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void realmSet$testId(String testId) {
        this.testId = testId;
    }

    public void realmSet$quesNumber(int quesNumber) {
        this.quesNumber = quesNumber;
    }

    public void realmSet$timestemp(String timestemp) {
        this.timestemp = timestemp;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public static final class ReadTrackerModelCreator implements Parcelable.Creator<ReadTrackerModel> {
        private ReadTrackerModelCreator() {
        }

        public ReadTrackerModel createFromParcel(Parcel parcel) {
            return new ReadTrackerModel(parcel);
        }

        public ReadTrackerModel[] newArray(int size) {
            return new ReadTrackerModel[size];
        }
    }
}
