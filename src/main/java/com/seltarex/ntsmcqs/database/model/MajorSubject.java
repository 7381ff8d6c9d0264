/*
 * Stores a major subject in Realm with an id, title, description, child flag and timestamp; Gson
 * maps the JSON keys "description" and "unixstamp" onto disc and timestamp. It is Parcelable
 * through the nested Creator. It writes id, title and disc, then the child flag as one byte and
 * the timestamp as a long, and reads them back in that order. The setters refuse null strings, and
 * all access goes through the realmGet$ and realmSet$ accessors that Realm's proxy subclass
 * overrides.
 */
package com.seltarex.ntsmcqs.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_seltarex_ntsmcqs_database_model_MajorSubjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * [MajorSubject] to be used by app UI.
 *
 * [child] tells whether the record is shown under a header.
 *
 * @property MajorSubject constructor initializes default values to variables...
 */


public class MajorSubject extends RealmObject implements Parcelable,
        com_seltarex_ntsmcqs_database_model_MajorSubjectRealmProxyInterface {

    /**
     * Built through the marker constructor with null, the only public way to reach the private
     * no-argument constructor.
     */
    public static final Creator CREATOR = new Creator(null);

    @PrimaryKey
    private String id;
    private String title;
    @SerializedName ("description")
    private String disc;
    private boolean child;
    @SerializedName ("unixstamp")
    private long timestamp;

    public MajorSubject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Strings start empty rather than null; child starts false and timestamp 0 from Java field
        // defaults.
        realmSet$id("");
        realmSet$title("");
        realmSet$disc("");
    }
    
    public MajorSubject(final Parcel parcel) {
        // Runs the no-argument constructor first, so the empty-string defaults are in place before
        // the parcel values replace them.
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // String.valueOf turns a null read into the four-letter text "null", so these fields are
        // never null after unparcelling.
        realmSet$id(String.valueOf(parcel.readString()));
        realmSet$title(String.valueOf(parcel.readString()));
        realmSet$disc(String.valueOf(parcel.readString()));
        // Any non-zero byte reads as true; writeToParcel writes 1 or 0.
        realmSet$child(parcel.readByte() != 0);
        realmSet$timestamp(parcel.readLong());
    }

    @Override
    public String toString() {
        // Example: id "m1", title "Math", disc "Algebra" and timestamp 1700 give "m1 Math", a line
        // break, " Algebra ", a line break, then " 1700".
        return realmGet$id() + " " + realmGet$title() + " \n " + realmGet$disc() + " \n " + realmGet$timestamp();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(realmGet$id());
        parcel.writeString(realmGet$title());
        parcel.writeString(realmGet$disc());
        parcel.writeByte(realmGet$child() ? (byte) 1 : (byte) 0);
        parcel.writeLong(realmGet$timestamp());
    }

    public final String getId() {
        return realmGet$id();
    }

    public final void setId(String id) {
        // Passing null throws from the parameter check before the field is touched.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        realmSet$id(id);
    }

    public final String getTitle() {
        return realmGet$title();
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        realmSet$title(title);
    }

    public final String getDisc() {
        return realmGet$disc();
    }

    public final void setDisc(String disc) {
        Intrinsics.checkNotNullParameter(disc, "<set-?>");
        realmSet$disc(disc);
    }

    public final boolean getChild() {
        return realmGet$child();
    }

    public final void setChild(boolean child) {
        realmSet$child(child);
    }

    public final long getTimestamp() {
        return realmGet$timestamp();
    }

    public final void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    @Override
    public boolean realmGet$child() {
        return this.child;
    }

    @Override
    public String realmGet$disc() {
        return this.disc;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public long realmGet$timestamp() {
        return this.timestamp;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public void realmSet$child(boolean child) {
        this.child = child;
    }

    @Override
    public void realmSet$disc(String disc) {
        this.disc = disc;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
    
    /**
     * Implements Parcelable.Creator by calling the Parcel constructor, and sizes arrays for
     * Parcel's array reads.
     */
    public static final class Creator implements Parcelable.Creator<MajorSubject> {
        private Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public MajorSubject createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new MajorSubject(parcel);
        }

        @Override
        public MajorSubject[] newArray(int size) {
            return new MajorSubject[size];
        }
    }
}
