/*
 * A Realm row, keyed by its own id, recording who created the test in test_id; only createdBy is
 * readable, and all fields start empty.
 */
package com.seltarex.ntsmcqs.database.model;

import androidx.annotation.Keep;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Who created a test (test_id is the test's id).
 */
@Keep
public class TestStatus extends RealmObject {
    @PrimaryKey
    private String id;
    private String test_id;
    private String createdBy;

    public TestStatus() {
        this.id = "";
        this.test_id = "";
        this.createdBy = "";
    }

    public String getCreatedBy() {
        return createdBy;
    }
}
