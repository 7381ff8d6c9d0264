/*
 * A Realm row for a subject that can also travel between screens as a Parcelable. writeToParcel
 * writes its six fields in a fixed order, and the Parcel constructor reads them back and hands
 * them to the full constructor. The no-argument constructor fills in empty strings, zero and false
 * through that same constructor.
 */
package com.seltarex.ntsmcqs.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A subject under a major subject (p_id is the major subject's id; root subjects have an empty
 * p_id; a sub-subject listed as a subject has its parent subject's). A child subject holds
 * sub-subjects instead of tests.
 */
@Keep
public class Subject extends RealmObject implements Parcelable {

    public static final Creator<Subject> CREATOR = new Creator<Subject>() {
        @Override
        public Subject createFromParcel(Parcel in) {
            return new Subject(in);
        }

        @Override
        public Subject[] newArray(int size) {
            return new Subject[size];
        }
    };

    @PrimaryKey
    private String id;
    private String p_id;
    private String title;
    private String subtitle;
    /**
     * Gson reads this field from the JSON key unixstamp.
     */
    @SerializedName("unixstamp")
    private long timestamp;
    private boolean child;

    public Subject() {
        this("", "", "", "", 0, false);
    }

    public Subject(String id, String p_id, String title, String subtitle, long timestamp, boolean child) {
        this.id = id;
        this.p_id = p_id;
        this.title = title;
        this.subtitle = subtitle;
        this.timestamp = timestamp;
        this.child = child;
    }

    protected Subject(Parcel in) {
        // Java evaluates the arguments left to right, so the reads follow the order writeToParcel
        // uses: four strings, the long, then a byte. Changing either side alone shifts every later
        // field.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readLong(),
                in.readByte() != 0);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getP_id() {
        return p_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isChild() {
        return child;
    }

    public void setChild(boolean child) {
        this.child = child;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(p_id);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeLong(timestamp);
        // The boolean goes as one byte, 1 for true and 0 for false. The reader treats any non-zero
        // byte as true, so a child subject comes back with child set.
        dest.writeByte((byte) (child ? 1 : 0));
    }
}
