/*
 * Shows one report card: the constructor looks up every child view once, and bind fills them from
 * a MyReportModel and wires the approve and decline buttons. Vote state comes from a VoteDao
 * created per holder as a ReportLogger. findVote decides which buttons are greyed and disabled,
 * while hasApproved and hasDeclined decide on click whether to toast or to call the listener's
 * onUpVote or onDownVote with the report id. Because holders are recycled, bind resets button
 * state and replaces both click listeners each time.
 */
package com.seltarex.ntsmcqs.report;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.ViewIds;
import com.seltarex.ntsmcqs.database.model.Question;
import com.seltarex.ntsmcqs.database.model.VotedReport;
import com.seltarex.ntsmcqs.helpers.ReportLogger;
import com.seltarex.ntsmcqs.helpers.VoteDao;
import com.seltarex.ntsmcqs.util.ToastUtil;

public final class ReportViewHolder extends RecyclerView.ViewHolder {
    private final TextView txtQuestion;
    private final TextView txtOptions;
    private final TextView txtUserSubmittedAns;
    private final TextView txtExplanation;
    private final TextView txtAns;
    private final TextView txtReportCategory;

    private final TextView txtCardNumber;
    private final TextView txtVoted;
    private final TextView txtDevoted;
    private final TextView txtAnswerLabel;

    private final ImageView imgLikeIcon;
    private final ImageView imgDeclineIcon;

    private final View btnLike;
    private final View btnDecline;
    private final View likeStatusBar;
    private final View declineStatusBar;

    private final VoteDao voteRepository;

    public ReportViewHolder(View v) {
        super(v);
        this.txtQuestion = this.itemView.findViewById(ViewIds.txtQuestion);
        // Both txtAnswerLabel and txtAns are looked up with ViewIds.txtAns, so they refer to the
        // same view.
        this.txtAnswerLabel = this.itemView.findViewById(ViewIds.txtAns);
        this.txtOptions = this.itemView.findViewById(ViewIds.txtOptions);
        this.txtUserSubmittedAns = this.itemView.findViewById(ViewIds.txtUserSubmittedAns);
        this.btnDecline = this.itemView.findViewById(ViewIds.btnDecline);
        this.txtExplanation = (TextView)this.itemView.findViewById(ViewIds.txtExplanation);
        this.txtAns = (TextView)this.itemView.findViewById(ViewIds.txtAns);
        this.btnLike = this.itemView.findViewById(ViewIds.btnLike);
        this.txtReportCategory = (TextView)this.itemView.findViewById(ViewIds.txtReportCategory);
        this.txtCardNumber = (TextView)this.itemView.findViewById(ViewIds.txtCardNumber);
        this.imgLikeIcon = (ImageView)this.itemView.findViewById(ViewIds.imgLikeIcon);
        this.imgDeclineIcon = (ImageView)this.itemView.findViewById(ViewIds.imgDeclineIcon);
        this.txtVoted = (TextView)this.itemView.findViewById(ViewIds.txtVoted);
        this.txtDevoted = (TextView)this.itemView.findViewById(ViewIds.txtDevoted);
        this.likeStatusBar = this.itemView.findViewById(ViewIds.likeStatusBar);
        this.declineStatusBar = this.itemView.findViewById(ViewIds.declineStatusBar);

        // Each holder makes its own ReportLogger, and every vote check in bind and in the click
        // handlers goes through it.
        this.voteRepository = new ReportLogger();
    }

    /**
     * Maps types 2, 3 and 1 to their labels. Any other value leaves whatever text the view already
     * had, possibly from a report bound earlier.
     */
    private final void showReportCategory(int reportType) {
        if(reportType == ReportType.Companion.explanationAddedType()){
            this.txtReportCategory.setText("Explanation Added");
        } else if( reportType == ReportType.Companion.outOfDatedType()) {
            this.txtReportCategory.setText("Question Out of Dated");
        } else if( reportType == ReportType.Companion.wrongQuestionType()) {
            this.txtReportCategory.setText("Question is wrong");
        }
    }

    public final void bind(final MyReportModel model,final ReportVoteListener voteListener) {
        Question question = model.getQues();
        // Looks up the question view again instead of using txtQuestion; both give the same view.
        TextView questionTv = (TextView)this.itemView.findViewById(ViewIds.txtQuestion);
        questionTv.setText(String.valueOf(question != null ? question.getQuestion() : null));
        // The options are joined into one block with blank lines between them. Without a question,
        // string concatenation prints each one as, for example, "A: null".
        String optionsText = "A: " + (question != null ? question.getOptA() : null) + "\n\n" +
                "B: " + (question != null ? question.getOptB() : null) + "\n\n" +
                "C: " + (question != null ? question.getOptC() : null) + "\n\n" +
                "D: " + (question != null ? question.getOptD() : null) + "\n\n" +
                "E: " + (question != null ? question.getOptE() : null);

        txtOptions.setText(optionsText);
        txtUserSubmittedAns.setText(model.getAnswer());

        // TextView shows empty text for null, so a report without a linked answer clears both
        // fields.
        txtAns.setText(model.getAns() != null ? model.getAns().getOptAnswer() : null);
        txtExplanation.setText(model.getAns() != null ? model.getAns().getExplanation() : null);
        // Adapter position is zero-based, so the first card shows 0.
        txtCardNumber.setText(String.valueOf(getAdapterPosition()));
        txtVoted.setText(String.valueOf(model.getVoted()));
        txtDevoted.setText(String.valueOf(model.getDevoted()));

        // A vote found for this report id greys out and disables the matching button. Both start
        // enabled in the layout's colours, as a recycled holder may carry another report's vote.
        btnLike.setEnabled(true);
        likeStatusBar.setBackgroundResource(R.color.correct);
        btnDecline.setEnabled(true);
        declineStatusBar.setBackgroundResource(R.color.wrong);
        // Looked up by report id; null leaves both buttons active.
        VotedReport votedReportModel= voteRepository.findVote(model.getId());
        if( votedReportModel != null ) {
            // Approval and decline are tested separately, so a record with both flags disables
            // both buttons.
            if(votedReportModel.isApproved()) {
                btnLike.setEnabled(false);
                likeStatusBar.setBackgroundColor(Color.GRAY);
            }
            if(votedReportModel.isDecline()) {
                btnDecline.setEnabled(false);
                declineStatusBar.setBackgroundColor(Color.GRAY);
            }
        }

        showReportCategory(model.getReportType());

        // Decline checks hasDeclined and like checks hasApproved, so each button is blocked by its
        // own record. The listener is called only when that check is false.
        btnDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The handler captures this bind's model and listener. A later bind installs new
                // handlers, so a recycled holder does not vote on the old report.
                if(getVoteRepository().hasDeclined(model.getId())) {
                    Context context = it.getContext();
                    ToastUtil.showShortToast(context, "Already submitted.");
                } else {
                    voteListener.onDownVote(model.getId());
                }
            }
        });


        btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // This handler does not disable the button; that happens only when bind next finds
                // the vote.
                if(getVoteRepository().hasApproved(model.getId())) {
                    Context context = it.getContext();
                    ToastUtil.showShortToast(context, "Already submitted.");
                } else {
                    voteListener.onUpVote(model.getId());
                }
            }
        });

    }

    /**
     * Used by both click handlers to reach the holder's vote store.
     */
    public final VoteDao getVoteRepository() {
        return this.voteRepository;
    }
}
