/*
 * Click handler for a subject row's practice button: it opens QuestionViewer in repeated mode for
 * the subject captured when the row was bound.
 */
package com.seltarex.ntsmcqs.repeatedmcq;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.seltarex.ntsmcqs.database.model.MajorSubject;
import com.seltarex.ntsmcqs.question.QuestionViewer;

final class QuestionViewerClickListener implements View.OnClickListener {
	final MajorSubject subject;

	@Override
	public final void onClick(View it) {
		Context context = it.getContext();
		Intent intent = new Intent(context, QuestionViewer.class);
		// Uses the same two extras as the learn-mode listener, so both screens get the subject the
		// same way.
		intent.putExtra("repeatedFlag", true);
		intent.putExtra("subjectId", subject.getId());
		it.getContext().startActivity(intent);
	}

	QuestionViewerClickListener(MajorSubject subject) {
		this.subject = subject;
	}
}
