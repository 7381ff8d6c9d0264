/*
 * Shows read-tracker entries in a RecyclerView, or a single placeholder row when the list is
 * empty. getItemCount and getItemViewType both depend only on whether the list is empty, so
 * onCreateViewHolder builds either one empty-layout holder or one ReadTrackerViewHolder per entry.
 * The adapter passes itself to each row as its deletion listener. After a row deletes its record,
 * onDeleted drops the matching stale entry and tells the RecyclerView which row changed.
 */
package com.seltarex.ntsmcqs.common.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltarex.ntsmcqs.R
import com.seltarex.ntsmcqs.database.readertracker.ReadTrackerModel

class ReadTrackerAdapter(
    private var list: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ReadTrackerViewHolder.OnDeletionListener {
    private val VIEW_TYPE_EMPTY = 2
    private val VIEW_TYPE_ITEM = 1

    // Removes the first entry whose model is no longer valid after deletion
    override fun onDeleted(model: ReadTrackerModel) {
        // An index loop is used because the element is removed inside the loop, which then stops.
        var i = 0
        while(i < list.size) {
            val readTrackerModel = list[i] as ReadTrackerModel
            if (!readTrackerModel.isValid) {
                list.removeAt(i)
                // The index is notified before break, so the adapter's positions match the list
                // after this single removal. The last entry's row turns into the empty row.
                if (list.isEmpty()) notifyItemChanged(0) else notifyItemRemoved(i)
                break
            }
            i ++
        }
    }

    override fun getItemCount(): Int {
        // An empty list still reports one row so the placeholder has a position: 0 entries give 1
        // row, 3 entries give 3.
        if (list.size == 0) {
            return 1
        }
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // All positions share one type, chosen by whether the list is empty.
        if (list.size == 0) {
            return VIEW_TYPE_EMPTY
        }
        return VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The empty-row holder has nothing to bind.
        if(holder is ItemViewHolder) {
            // do nothing
        } else if (holder is ReadTrackerViewHolder) {
            val obj = list[position] as ReadTrackerModel
            // An invalid model is skipped, leaving the holder's views as they are.
            if (obj.isValid) {
                holder.bindModel(this, obj)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if(viewType == VIEW_TYPE_EMPTY) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.empty_layout, parent, false)
            return ItemViewHolder(view)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.read_tracker_row, parent, false)
        return ReadTrackerViewHolder(view)
    }

}
