/*
 * A RecyclerView view holder that only wraps the given item view and adds no fields or bindings.
 */
package com.seltarex.ntsmcqs.common.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View v) {
        super(v);
    }
}
