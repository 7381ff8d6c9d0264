/*
 * Adapts a list of arbitrary items for a RecyclerView of online data and shows a single
 * placeholder row when the list is empty. The same empty check drives the item count, view type,
 * inflation and binding. A zero-length list gives one row inflated from the empty layout, while a
 * non-empty list gives one online row per item. Replacing the list through setItems triggers a
 * full redraw.
 */
package com.seltarex.ntsmcqs.onlinedata;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltarex.ntsmcqs.R;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class SubjectAdapter extends RecyclerView.Adapter<OnlineDataViewHolder> {
    private final int emptyViewType;
    private List<? extends Object> items;
    private final OnlineDataView listener;

    public SubjectAdapter(OnlineDataView onlineDataView) {
        this.listener = onlineDataView;
        this.items = CollectionsKt.emptyList();
        // This must differ from the default type 0 that real rows get, or onCreateViewHolder would
        // inflate the placeholder layout for them.
        this.emptyViewType = 1;
    }

    @Override    // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Reporting one row for an empty list makes the placeholder appear: zero items give a
        // count of 1, three items give 3.
        if (this.items.isEmpty()) {
            return 1;
        }
        return this.items.size();
    }

    @Override    // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        if (this.items.isEmpty()) {
            return this.emptyViewType;
        }
        return super.getItemViewType(i);
    }

    @Override    // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(OnlineDataViewHolder onlineDataViewHolder, int i) {
        if (this.items.isEmpty()) {
            onlineDataViewHolder.recycle();
        } else {
            onlineDataViewHolder.bind(this.items.get(i));
        }
    }

    @Override    // androidx.recyclerview.widget.RecyclerView.Adapter
    public OnlineDataViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater;
        int layoutId;
        if (i == this.emptyViewType) {
            inflater = LayoutInflater.from(viewGroup.getContext());
            layoutId = R.layout.empty_recycler_view;
        } else {
            inflater = LayoutInflater.from(viewGroup.getContext());
            layoutId = R.layout.online_data_row;
        }
        View view = inflater.inflate(layoutId, viewGroup, false);
        return new OnlineDataViewHolder(view, this.listener);
    }

    public final void setItems(List<? extends Object> list) {
        this.items = list;
        notifyDataSetChanged();
    }
}
