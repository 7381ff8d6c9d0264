/*
 * Supplies major-subject data from two places: the remote subject API, which gives the full list
 * and one subject's JSON, and the local DAO.
 */
package com.seltarex.ntsmcqs.repository;

import com.seltarex.ntsmcqs.database.model.MajorSubject;
import com.seltarex.ntsmcqs.helpers.MajorSubjectDao;
import com.seltarex.ntsmcqs.network.RetrofitClient;
import com.seltarex.ntsmcqs.onlinedata.JsonModel;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;

public final class AccountRepository {

    public final Object getMajorSubjects(Continuation<? super Response<List<MajorSubject>>> continuation) {
        return RetrofitClient.INSTANCE.getSubjectApi().getAllSubjects(continuation);
    }

    public final Object getLocalMajorSubjects(Continuation<? super List<? extends MajorSubject>> continuation) {
        // The continuation is ignored and findAll's result is returned directly, so the database
        // read runs on the caller's thread.
        return new MajorSubjectDao().findAll();
    }

    public final Object getSubjectJson(String id, Continuation<? super Response<JsonModel>> continuation) {
        return RetrofitClient.INSTANCE.getSubjectApi().getSubjectJson(id, continuation);
    }
}
