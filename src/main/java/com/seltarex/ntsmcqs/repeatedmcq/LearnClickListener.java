/*
 * Click handler for a subject row's learn-mode button: it opens LearnActivity in repeated mode for
 * the subject captured when the row was bound.
 */
package com.seltarex.ntsmcqs.repeatedmcq;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.seltarex.ntsmcqs.database.model.MajorSubject;
import com.seltarex.ntsmcqs.learnmode.LearnActivity;

final class LearnClickListener implements View.OnClickListener {
	final MajorSubject subject;

	@Override
	public final void onClick(View it) {
		Context context = it.getContext();
		// The clicked view's context starts the activity, so the listener holds no activity
		// reference, only the subject.
		Intent intent = new Intent(context, LearnActivity.class);
		intent.putExtra("repeatedFlag", true);
		intent.putExtra("subjectId", subject.getId());
		it.getContext().startActivity(intent);
	}

	LearnClickListener(MajorSubject subject) {
		this.subject = subject;
	}
}
