/*
 * Forwards repeat-MCQ reads and the save to the repeat-MCQ API from RetrofitClient. The
 * continuation is passed through, so the API's suspend calls decide the result.
 */
package com.seltarex.ntsmcqs.repository;

import com.google.gson.JsonElement;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqModel;
import com.seltarex.ntsmcqs.network.RetrofitClient;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;

public final class QuizRepository {
    public final Object getRepeatMcqsById(String id, Continuation<? super Response<List<RepeatMcqModel>>> continuation) {
        return RetrofitClient.INSTANCE.getRepeatMcqApi().getRepeatMcqsBySubject(id, continuation);
    }

    public final Object getRepeatMcqs(String type, Continuation<? super Response<List<RepeatMcqModel>>> continuation) {
        return RetrofitClient.INSTANCE.getRepeatMcqApi().getRepeatMcqQuestions(type, continuation);
    }

    /**
     * Unlike the two reads, the save response body is a JsonElement.
     */
    public final Object saveRepeatMcq(RepeatMcqModel repeatMcqModel, Continuation<? super Response<JsonElement>> continuation) {
        return RetrofitClient.INSTANCE.getRepeatMcqApi().uploadRepeatMcq(repeatMcqModel, continuation);
    }
}
