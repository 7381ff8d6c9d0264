/*
 * Holds the text views of one repeated-MCQ card and fills them from a RepeatMcqModel. The views
 * are looked up once in the constructor and reused on every bind as rows are recycled.
 */
package com.seltarex.ntsmcqs.repeatedmcq;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltarex.ntsmcqs.ViewIds;
import com.seltarex.ntsmcqs.database.model.Answer;
import com.seltarex.ntsmcqs.database.model.Question;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqModel;

public final class RepeatMcqViewHolder extends RecyclerView.ViewHolder {
	private final TextView txtQuesNumber;
	private final TextView txtQuestion;
	private final TextView opts;
	private final TextView txtExp;
	private final TextView txtAns;
	private final TextView txtCardNumber;
	private final TextView txtPopularity;
	private final TextView txtRepeatIn;

	public RepeatMcqViewHolder(View v) {
		super(v);
		this.txtQuesNumber = (TextView)this.itemView.findViewById(ViewIds.txt_question);
		this.txtQuestion = (TextView)this.itemView.findViewById(ViewIds.txt_answer);
		this.opts = (TextView)this.itemView.findViewById(ViewIds.txt_options);
		this.txtExp = (TextView)this.itemView.findViewById(ViewIds.txt_explanation);
		this.txtAns = (TextView)this.itemView.findViewById(ViewIds.txt_answer);
		this.txtCardNumber = (TextView)this.itemView.findViewById(ViewIds.txt_card_number);
		this.txtPopularity = (TextView)this.itemView.findViewById(ViewIds.txt_popularity);
		this.txtRepeatIn = (TextView)this.itemView.findViewById(ViewIds.txt_repeat_in);
	}

	public final void bind(RepeatMcqModel model) {
		Question question = model.getQues();
		TextView questionView = (TextView)this.itemView.findViewById(ViewIds.txt_question);
		// With no question attached, String.valueOf receives null and the view shows the text
		// null. The five options below behave the same way.
		questionView.setText(String.valueOf(question != null ? question.getQuestion() : null));
		// Builds the five labelled options with a blank line between each. For example, options 2,
		// 3, 5, 7, 11 become A: 2, a blank line, B: 3, and so on down to E: 11.
		String options = new StringBuilder()
				.append("A: ").append(String.valueOf(question != null ? question.getOptA() : null))
				.append("\n\nB: ").append(String.valueOf(question != null ? question.getOptB() : null))
				.append("\n\nC: ").append(String.valueOf(question != null ? question.getOptC() : null))
				.append("\n\nD: ").append(String.valueOf(question != null ? question.getOptD() : null))
				.append("\n\nE: ").append(String.valueOf(question != null ? question.getOptE() : null))
				.toString();
		this.opts.setText(options);
		Answer answer = model.getAns();
		this.txtAns.setText(answer != null ? answer.getOptAnswer() : null);
		Answer explanationAnswer = model.getAns();
		this.txtExp.setText(explanationAnswer != null ? explanationAnswer.getExplanation() : null);
		// The card number is the row's adapter position, so the first card shows 0.
		this.txtCardNumber.setText(String.valueOf(this.getAdapterPosition()));
		// Popularity shows the model's marked value, and the repeat-in field shows its tags
		// string, such as NTS,ETEA after a merge.
		this.txtPopularity.setText(String.valueOf(model.getMarked()));
		this.txtRepeatIn.setText(model.getTags());
	}
}
