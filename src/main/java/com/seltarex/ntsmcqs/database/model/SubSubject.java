package com.seltarex.ntsmcqs.database.model;

import androidx.annotation.Keep;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A division of a child subject (subject_id is the subject's id); its tests carry its id as their
 * subject_id.
 */
@Keep
public class SubSubject extends RealmObject {
    @PrimaryKey
    private String id;
    private String subject_id;
    private String title;
    private String subtitle;

    public SubSubject() {
        this.id = "";
        this.subject_id = "";
        this.title = "";
        this.subtitle = "";
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subtitle;
    }
}
