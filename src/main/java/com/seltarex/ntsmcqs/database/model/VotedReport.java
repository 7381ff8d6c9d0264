package com.seltarex.ntsmcqs.database.model;

import androidx.annotation.Keep;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A vote the user gave on a report (id is the report's id), kept locally; datetime is when it was
 * given, as "yyyy-MM-dd HH:mm:ss".
 */
@Keep
public class VotedReport extends RealmObject {
    @PrimaryKey
    private String id;
    private String datetime;
    private boolean approved;
    private boolean decline;

    public VotedReport() {
        this.id = "";
        this.datetime = "";
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public boolean isDecline() {
        return decline;
    }

    public void setDecline(boolean decline) {
        this.decline = decline;
    }
}
