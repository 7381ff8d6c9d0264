/*
 * Forwards repeat-MCQ reads and the save to the repeat-MCQ API from RetrofitClient. The
 * continuation is passed through, so the API's suspend calls decide the result.
 */
package com.seltarex.ntsmcqs.repository;

import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqModel;
import com.seltarex.ntsmcqs.network.RetrofitClient;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;

public final class QuizRepository {
    public final Object getRepeatMcqsById(String id, Continuation<? super Response<List<RepeatMcqModel>>> continuation) {
        return RetrofitClient.INSTANCE.getRepeatMcqApi().getRepeatMcqsById(id, continuation);
    }

    public final Object getRepeatMcqs(String type, Continuation<? super Response<List<RepeatMcqModel>>> continuation) {
        return RetrofitClient.INSTANCE.getRepeatMcqApi().getRepeatMcqs(type, continuation);
    }

    /**
     * Unlike the two reads, the save response body has the type e.g.d.l_2.
     */
    public final Object saveRepeatMcq(RepeatMcqModel repeatMcqModel, Continuation<? super Response<e.g.d.l_2>> continuation) {
        return RetrofitClient.INSTANCE.getRepeatMcqApi().saveRepeatMcq(repeatMcqModel, continuation);
    }
}
