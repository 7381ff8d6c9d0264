/*
 * Feeds a RecyclerView from a list of report models, inflating user_report_view for each row and
 * giving every holder the one vote listener passed in. The list starts empty and is swapped whole
 * by setReports.
 */
package com.seltarex.ntsmcqs.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltarex.ntsmcqs.R;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ReportAdapter extends RecyclerView.Adapter<ReportViewHolder> {
    private final ReportVoteListener listener;

    private List<? extends MyReportModel> reports;

    public ReportAdapter(ReportVoteListener voteListener) {
        listener = voteListener;
        this.reports = CollectionsKt.emptyList();

    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_report_view, parent, false);
        return new ReportViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        // Every bind hands the row the same shared listener.
        holder.bind(reports.get(position),listener);
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    public void setReports(List<? extends MyReportModel> items) {
        // The list is held by reference, not copied, and notifyDataSetChanged rebinds every
        // visible row.
        this.reports = items;
        notifyDataSetChanged();
    }

}
