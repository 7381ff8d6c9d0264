/*
 * RecyclerView adapter showing repeated-MCQ cards: the fragment pushes each new list through
 * setItems, and each row binds one RepeatMcqModel into a RepeatMcqViewHolder.
 */
package com.seltarex.ntsmcqs.repeatedmcq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqModel;

import java.util.Collections;
import java.util.List;

public final class RepeatMcqAdapter extends RecyclerView.Adapter<RepeatMcqViewHolder> {
	private List<? extends RepeatMcqModel> items;

	@Override
	public void onBindViewHolder(RepeatMcqViewHolder holder, int position) {
		holder.bind(this.items.get(position));
	}

	@Override
	public RepeatMcqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_repeat_row, parent, false);
		return new RepeatMcqViewHolder(view);
	}

	/**
	 * Replaces the whole list and redraws every row. The list must not be null, because
	 * getItemCount calls size on it.
	 */
	public final void setItems(List<? extends RepeatMcqModel> items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	public RepeatMcqAdapter() {
		// Starts empty so the list shows zero rows before the first setItems.
		this.items = Collections.emptyList();
	}
}
