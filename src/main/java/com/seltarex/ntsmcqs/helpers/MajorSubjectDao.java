/*
 * Reads, saves and deletes MajorSubject records in Realm. Unlike the other DAOs it keeps no Realm
 * field: each method opens its own local Realm through openRealm. deleteById, findAll and saveAll
 * close that Realm before returning, while findById and findAllById leave it open so the managed
 * results they return stay readable.
 */
package com.seltarex.ntsmcqs.helpers;

import com.seltarex.ntsmcqs.database.model.MajorSubject;
import com.seltarex.ntsmcqs.realm.RealmProvider;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;

import java.util.ArrayList;
import java.util.List;

public class MajorSubjectDao {

    public static final Companion companion = new Companion();


    public static final Realm getRealm() {
        return companion.createRealm();
    }

    private final Realm openRealm() {
        return new RealmProvider().getRealm();
    }


    public String deleteById(String id) {
        Realm realm = this.openRealm();
        MajorSubject majorSubject = realm.where(MajorSubject.class).equalTo("id", id).findFirst();
        // The transaction is opened and committed even when no record has the id; the given id is
        // returned either way.
        realm.beginTransaction();
        if (majorSubject != null) {
            majorSubject.deleteFromRealm();
        }

        realm.commitTransaction();
        realm.close();
        return id;
    }


    public final MajorSubject findById(String id) {
        Realm realm = this.openRealm();
        return realm.where(MajorSubject.class).equalTo("id", id).findFirst();
    }

    public List<MajorSubject> findAll() {
        Realm realm = this.openRealm();
        List<MajorSubject> list = new ArrayList<>();

        try {
            RealmResults<MajorSubject> majorSubjects = realm.where(MajorSubject.class).findAll();
            // Copies the results into plain objects before the close; on a RealmException the
            // empty list is returned instead.
            list = realm.copyFromRealm(majorSubjects);
        } catch (RealmException exception) {
            exception.printStackTrace();
        } finally {
            realm.close();
        }

        return list;
    }

    public List<MajorSubject> findAllById(String id) {
        Realm realm = this.openRealm();


        List<MajorSubject> list;
        try {
            list = realm.where(MajorSubject.class).equalTo("id", id).findAll();
        } catch (Throwable ignored) {
            list = new ArrayList<>();
        }

        return list;
    }

    public void saveAll(List<? extends MajorSubject> listOfMSubjects) {
        if (!listOfMSubjects.isEmpty()) {
            Realm realm = this.openRealm();
            realm.beginTransaction();
            realm.insertOrUpdate(listOfMSubjects);
            realm.commitTransaction();
            realm.close();
        }

    }

    /**
     * Static holder of createRealm, which getRealm uses to open a Realm without a MajorSubjectDao
     * instance.
     */
    public static final class Companion {


        private Companion() {
        }


        public final Realm createRealm() {
            return (new RealmProvider()).getRealm();
        }

    }
}
