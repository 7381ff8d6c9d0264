/*
 * Binds one row of the repeated-MCQ subject list. It resolves the row's major subject, shows its
 * title, its disc text and the count of stored repeats, and wires the two buttons to open learning
 * or question viewing for that subject.
 */
package com.seltarex.ntsmcqs.repeatedmcq;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltarex.ntsmcqs.ViewIds;
import com.seltarex.ntsmcqs.database.model.MajorSubject;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqDao;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqModel;
import com.seltarex.ntsmcqs.helpers.MajorSubjectDao;

import java.util.List;

public final class SubjectRowViewHolder extends RecyclerView.ViewHolder {
	private final TextView title;
	private final TextView subtitle;
	private final TextView mcqtotal;
	private final Button btnNoPractice;
	private final Button btnLearnMode;

	public SubjectRowViewHolder(View view) {
		super(view);
		this.title = (TextView)view.findViewById(ViewIds.txt_title);
		this.subtitle = (TextView)view.findViewById(ViewIds.txt_subtitle);
		this.mcqtotal = (TextView)view.findViewById(ViewIds.txt_mcq_total);
		this.btnNoPractice = (Button)view.findViewById(ViewIds.btn_no_practice);
		this.btnLearnMode = (Button)view.findViewById(ViewIds.btn_learn_mode);
	}

	public final void bind(RepeatMcqModel model) {
		// Only the first match is used. When no major subject has this id, this bind sets no view
		// text and no listener.
		List<MajorSubject> subjects = new MajorSubjectDao().findAllById(model.getSubjectId());
		MajorSubject subject = subjects.isEmpty() ? null : subjects.get(0);
		if(subject != null) {
			this.title.setText(subject.getTitle());
			this.subtitle.setText(subject.getDisc());
			// The total is the number of repeat entries that RepeatMcqDao counts for this same
			// subject id.
			this.mcqtotal.setText(String.valueOf(new RepeatMcqDao().countBySubject(model.getSubjectId())));
			this.btnLearnMode.setOnClickListener(new LearnClickListener(subject));
			this.btnNoPractice.setOnClickListener(new QuestionViewerClickListener(subject));
		}

	}
}
