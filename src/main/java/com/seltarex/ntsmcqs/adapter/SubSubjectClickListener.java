/*
 * Handles a tap on a sub-subject title: logs the subject's subtitle as a flow event, then starts
 * SubSubjectTestViewerActivity with the tapped view's tag as "subject_id" and "subsubjectflag" set
 * to true.
 */
package com.seltarex.ntsmcqs.adapter;

import android.content.Intent;
import android.view.View;

import com.seltarex.ntsmcqs.database.model.SubSubject;
import com.seltarex.ntsmcqs.extras.AnalyticsLogger;
import com.seltarex.ntsmcqs.subsubject.SubSubjectTestViewerActivity;

import kotlin.jvm.internal.Intrinsics;

final class SubSubjectClickListener implements View.OnClickListener {

     final SubSubject subject;

            SubSubjectClickListener(SubSubject subject) {
                this.subject = subject;
            }

            @Override
            public final void onClick(View it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                AnalyticsLogger.logFlowEvent(it.getContext(), "Sub Subject Activity", subject.getSubTitle());
                Intent intent = new Intent(it.getContext(), SubSubjectTestViewerActivity.class);
                // The id comes from the view's tag, not from the stored subject, so the view must
                // carry a tag; with no tag this line throws.
                intent.putExtra("subject_id", it.getTag().toString());
                intent.putExtra("subsubjectflag", true);
                it.getContext().startActivity(intent);
            }
    }
