/*
 * Keeps reports in Realm. Each ReportDao opens one Realm when built, and each of deleteReports,
 * getAllReports and saveReport closes it, so an instance serves a single one of those calls;
 * createQuery reads from that same Realm.
 */
package com.seltarex.ntsmcqs.helpers;

import com.seltarex.ntsmcqs.realm.RealmProvider;
import com.seltarex.ntsmcqs.network.response.ReportResponse;
import com.seltarex.ntsmcqs.report.MyReportModel;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Objects;

public final class ReportDao  {

    private Realm realm = new RealmProvider().getRealm();

    public final RealmQuery<MyReportModel> createQuery() {
        return realm.where(MyReportModel.class);
    }


    public final void deleteReports( List<ReportResponse> models) {
        realm.beginTransaction();

        for (ReportResponse model : models) {
            // Only responses whose status is true delete the local report with the same id, all
            // inside one transaction.
            if (model.getStatus()) {
                RealmQuery<MyReportModel> query = this.createQuery();
                MyReportModel report = query != null ? query.equalTo("id", model.getId()).findFirst() : null;
                if (report != null) {
                    report.deleteFromRealm();
                }
            }
        }

        realm.commitTransaction();
        realm.close();
    }

    public List<MyReportModel> getAllReports() {


        RealmQuery<MyReportModel> query = createQuery();

        RealmResults<MyReportModel> results = query != null ? query.findAll() : null;

        Objects.requireNonNull(results);

        // The results are copied into detached objects before the Realm is closed so the returned
        // list stays readable.
        List<MyReportModel> modelList = realm.copyFromRealm(CollectionsKt.toList(results));
        realm.close();

        return modelList;
    }


    public void saveReport(MyReportModel model) {
        realm.beginTransaction();
        realm.insertOrUpdate(model);
        realm.commitTransaction();
        realm.close();
    }
}
