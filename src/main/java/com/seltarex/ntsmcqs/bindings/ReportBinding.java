/*
 * Gives typed access to the reports fragment layout, pairing its FrameLayout root with the
 * RecyclerView of reported questions.
 */
package com.seltarex.ntsmcqs.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.seltarex.ntsmcqs.R;

public final class ReportBinding {

    private final FrameLayout rootView;
    public final RecyclerView rcReportedQues;

    private ReportBinding(FrameLayout rootView, RecyclerView reportsList) {
        this.rootView = rootView;
        this.rcReportedQues = reportsList;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is done below, so the same bind
        // path runs either way.
        View root = inflater.inflate(R.layout.fragment_reports, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReportBinding bind(View view) {
        View child = view.findViewById(R.id.rcReportedQues);
        if (child != null) {
            // The found child is cast to RecyclerView and the root to FrameLayout. A layout with
            // other view types at these spots fails with ClassCastException.
            RecyclerView list = (RecyclerView) child;
            return new ReportBinding((FrameLayout) view, list);
        }
        String missingId = view.getResources().getResourceName(R.id.rcReportedQues);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
