/*
 * Caches the views of one subject card at construction and fills them from a Subject on bind. The
 * title gets a random palette colour once per holder, so a recycled holder keeps its colour across
 * different subjects. Getters expose the title, subtitle, subtitle layout and card views for
 * callers to style or hook.
 */
package com.seltarex.ntsmcqs.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.database.model.Subject;
import com.seltarex.ntsmcqs.extras.ColorPalette;
import com.seltarex.ntsmcqs.extras.DateUtils;
import com.seltarex.ntsmcqs.helpers.QuestionCounter;

public class SubjectViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;
    TextView dateView;
    TextView subtitleView;
    CardView cardView;
    LinearLayout subtitleLayout;
    private TextView countView;

    public SubjectViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.txtTitle);
        titleView.setTextColor(ColorPalette.randomFlat());
        countView = view.findViewById(R.id.txtCount);
        dateView = view.findViewById(R.id.txtSubjectDate);
        subtitleLayout = view.findViewById(R.id.subTitleLayout);
        cardView = view.findViewById(R.id.subject_card);
        subtitleView = view.findViewById(R.id.txtSubTitle);
    }

    public void bind(Subject subject) {
        titleView.setText(subject.getTitle());
        subtitleView.setText(subject.getSubtitle());
        // QuestionCounter computes the count on every bind from the subject's id, and the count is
        // shown as its decimal string, so 12 becomes "12".
        String questionCount = String.valueOf(QuestionCounter.countQuestionsForSubject(subject.getId()));
        countView.setText(questionCount);
        // Uses the same formatTimestamp call with the true flag as the online rows.
        dateView.setText(DateUtils.formatTimestamp(subject.getTimestamp(), true));
    }

    public TextView getSubtitleView() {
        return subtitleView;
    }

    public LinearLayout getSubtitleLayout() {
        return subtitleLayout;
    }

    public CardView getCardView() {
        return cardView;
    }

    public TextView getTitleView() {
        return titleView;
    }
}
