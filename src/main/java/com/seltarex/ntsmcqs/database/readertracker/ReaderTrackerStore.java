/*
 * Gives short-lived access to stored ReadTrackerModel records: each method opens its own Realm
 * through RealmProvider and does one save, delete or read. Writes happen between beginTransaction
 * and commitTransaction. A RealmException is logged or printed but not rethrown, so callers get no
 * failure signal.
 */
package com.seltarex.ntsmcqs.database.readertracker;

import android.util.Log;

import com.seltarex.ntsmcqs.realm.RealmProvider;

import kotlin.collections.CollectionsKt;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;

import java.util.ArrayList;
import java.util.Iterator;

public class ReaderTrackerStore {

    private final Realm openRealm() {
        return new RealmProvider().getRealm();
    }

    public void save(ReadTrackerModel readTrackerModel) {
        Realm openRealm = openRealm();
        try {
            try {
                openRealm.beginTransaction();
                // Inserts the record, or overwrites the one whose id matches, so saving the same
                // id twice leaves one record.
                openRealm.copyToRealmOrUpdate(readTrackerModel);
                openRealm.commitTransaction();
            } catch (RealmException e) {
                openRealm.cancelTransaction();
                Log.e("readtrackerimpl", e.getMessage(), e);
            }
        } finally {
            openRealm.close();
        }
    }

    public void deleteById(String id) {
        Realm openRealm = openRealm();
        try {
            try {
                openRealm.beginTransaction();
                ReadTrackerModel readTrackerModel = openRealm.where(ReadTrackerModel.class).equalTo("id", id).findFirst();
                // An unknown id finds nothing, and the transaction still commits with no change.
                if (readTrackerModel != null) {
                    readTrackerModel.deleteFromRealm();
                }
                openRealm.commitTransaction();
            } catch (RealmException e) {
                openRealm.cancelTransaction();
                Log.e("readtrackerimpl", e.getMessage(), e);
            }
        } finally {
            if (!openRealm.isClosed()) {
                openRealm.close();
            }
        }
    }

    public ArrayList<Object> getAll() {
        ArrayList<Object> arrayList = new ArrayList<>();
        Realm openRealm = openRealm();
        try {
            // A copy of every stored record is added to the list, so it stays readable after the
            // Realm is closed. On a RealmException the list comes back empty or partly filled.
            Iterator<ReadTrackerModel> it = CollectionsKt.toList(openRealm.where(ReadTrackerModel.class).findAll()).iterator();
            while (it.hasNext()) {
                arrayList.add(openRealm.copyFromRealm(it.next()));
            }
        } catch (RealmException e) {
            e.printStackTrace();
        } finally {
            openRealm.close();
        }
        return arrayList;
    }

    public void deleteByIds(String[] ids) {
        Realm openRealm = openRealm();
        try {
            // Matches every record whose id is in the array; ids with no stored record are ignored.
            RealmResults<ReadTrackerModel> results = openRealm.where(ReadTrackerModel.class).in("id", ids).findAll();
            openRealm.beginTransaction();
            results.deleteAllFromRealm();
            openRealm.commitTransaction();
        } finally {
            openRealm.close();
        }
    }
}
