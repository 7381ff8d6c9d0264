/*
 * Records per-ID votes on reports in Realm as VotedReport rows, each with approved and declined
 * flags and a creation timestamp. Each lookup reads through a fresh Realm. approve and decline
 * create the row on the first vote and set one flag. deleteExpired later removes rows whose stored
 * timestamp is over a week old.
 */
package com.seltarex.ntsmcqs.helpers;

import android.util.Log;

import com.seltarex.ntsmcqs.database.model.VotedReport;
import com.seltarex.ntsmcqs.extras.DateUtils;
import com.seltarex.ntsmcqs.realm.RealmProvider;

import java.util.Iterator;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public final class ReportLogger implements VoteDao {

    /**
     * Every call gets a fresh Realm from RealmProvider. approve, decline and deleteExpired close
     * the instance they opened; the lookups through votedReportQuery leave theirs open.
     */
    private Realm openDb() {
        return new RealmProvider().getRealm();
    }

    private RealmQuery<VotedReport> votedReportQuery() {
        return openDb().where(VotedReport.class);
    }

    @Override
    public VotedReport findVote(String id) {
        // Returns null when no row has this id; the two checks below turn that into false.
        return votedReportQuery().equalTo("id", id).findFirst();
    }

    @Override
    public boolean hasApproved(String id) {
        VotedReport report = findVote(id);
        if (report != null) {
            return report.isApproved();
        } else {
            return false;
        }
    }

    @Override
    public boolean hasDeclined(String id) {
        VotedReport report = findVote(id);
        if (report != null) {
            return report.isDecline();
        } else {
            return false;
        }
    }

    public void approve(String id) {
        Realm realm = openDb();
        VotedReport result = realm.where(VotedReport.class).equalTo("id", id).findFirst();
        // A first vote creates an unmanaged row stamped with the current time. An existing row
        // keeps its original stamp, so expiry counts from the first vote on that id.
        if (result == null) {
            result = new VotedReport();
            result.setId(id);
            result.setDatetime(DateUtils.formatTimestamp(System.currentTimeMillis(), false));
        }
        realm.beginTransaction();
        // The flag is set inside the transaction because an existing row is a managed Realm
        // object, and Realm allows changes to those only during a write.
        result.setApproved(true);
        realm.insertOrUpdate(result);
        realm.commitTransaction();
        realm.close();
    }

    public void decline(String id) {
        Realm realm = openDb();
        VotedReport report = realm.where(VotedReport.class).equalTo("id", id).findFirst();
        if (report == null) {
            report = new VotedReport();
            report.setId(id);
            report.setDatetime(DateUtils.formatTimestamp(System.currentTimeMillis(), false));
        }
        realm.beginTransaction();
        // Setting declined leaves any approved flag as it was, so a row can carry both.
        report.setDecline(true);
        realm.insertOrUpdate(report);
        realm.commitTransaction();
        realm.close();
    }

    public void deleteExpired() {
        Realm realm = this.openDb();
        RealmResults<VotedReport> voted = realm.where(VotedReport.class).findAll();
        realm.beginTransaction();
        Iterator<VotedReport> iterator = voted.iterator();

        while (iterator.hasNext()) {
            VotedReport obj = iterator.next();
            // The stored string comes from formatTimestamp with the same flag, so that format and
            // the parsing in isOlderThanWeek must stay matched.
            if (DateUtils.isOlderThanWeek(obj.getDatetime())) {
                Log.d("Voted", "delete " + obj.getDatetime());
                obj.deleteFromRealm();
            }
        }
        realm.commitTransaction();
        realm.close();
    }
}
