package com.seltarex.ntsmcqs.database.model;

import androidx.annotation.Keep;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A test of a subject or sub-subject (subject_id is that one's id).
 */
@Keep
public class Test extends RealmObject {
    @PrimaryKey
    private String id;
    private String subject_id;
    private String title;

    public Test() {
        this.id = "";
        this.subject_id = "";
        this.title = "";
    }

    public String getId() {
        return id;
    }

    public String getSubjectId() {
        return subject_id;
    }

    public String getTitle() {
        return title;
    }
}
