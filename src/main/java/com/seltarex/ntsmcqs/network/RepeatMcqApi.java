package com.seltarex.ntsmcqs.network;

import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqModel;
import com.seltarex.ntsmcqs.network.response.GeneralResponse;

import java.util.List;

import i.y.d_2;

import n.b0.a;
import n.b0.f_2;
import n.b0.o_2;
import n.b0.s;
import n.b0.t;
import n.u;

public interface RepeatMcqApi {

    /**
     * Shares the rpmcqs POST path with uploadRepeatMcqs. This method sends one model, that one a
     * list.
     */
    @o_2("rpmcqs")
    Object uploadRepeatMcq(@a RepeatMcqModel model, d_2<? super u<e.g.d.l_2>> action);
    /**
     * subjectId fills the {subjectId} segment; for example, 12 requests rpmcqs/12.
     */
    @f_2("rpmcqs/{subjectId}")
    Object getRepeatMcqsBySubject(@s("subjectId") String subjectId, d_2<? super u<List<RepeatMcqModel>>> action);

    @f_2("rpmcqs/questions/")
    Object getRepeatMcqQuestions(@t("filter") String filter, d_2<? super u<List<RepeatMcqModel>>> action);

    @o_2("rpmcqs")
    Object uploadRepeatMcqs(@a List<RepeatMcqModel> models, d_2<u<GeneralResponse>> action);
}
