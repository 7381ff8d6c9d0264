/*
 * RecyclerView adapter that lists subjects having repeated MCQs, where each item is a
 * RepeatMcqModel whose subject id the row resolves. Every row uses the repeat_subject_row layout
 * and a SubjectRowViewHolder, whatever the view type.
 */
package com.seltarex.ntsmcqs.repeatedmcq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqModel;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class RepeatItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Holds what the list shows: the empty list when the given list is null or empty, otherwise
	 * that same list.
	 */
	private List<? extends Object> visibleItems;
	private List<? extends Object> items;
	private final int viewTypeFirst;
	private final int viewTypeSecond;
	private final int viewTypeThird;

	@Override
	public int getItemCount() {
		return this.visibleItems.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
		// Items that are not a RepeatMcqModel are not bound. The cast holds because
		// onCreateViewHolder only ever creates SubjectRowViewHolder.
		Object item = this.visibleItems.get(position);
		if(item instanceof RepeatMcqModel) {
			((SubjectRowViewHolder)vh).bind((RepeatMcqModel)item);
		}

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).
				inflate(R.layout.repeat_subject_row, parent, false);
		return new SubjectRowViewHolder(view);
	}

	public RepeatItemAdapter(List<? extends Object> list) {
		this.items = list;
		this.viewTypeFirst = 1;
		this.viewTypeSecond = 2;
		this.viewTypeThird = 3;
		this.visibleItems = Collections.emptyList();
		Collection collection = this.items;
		if(collection != null && !collection.isEmpty()) {
			this.visibleItems = this.items;
		}

	}
}
