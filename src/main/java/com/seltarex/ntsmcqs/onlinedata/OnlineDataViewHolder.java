/*
 * Holds one row of the online subject list and fills it from a bound item, passing button taps to
 * the OnlineDataView callback supplied by the adapter. Only MajorSubject items fill the row. The
 * title, formatted timestamp and description views are looked up again on each bind. The button's
 * click hands the same bound object back to the listener.
 */
package com.seltarex.ntsmcqs.onlinedata;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltarex.ntsmcqs.ViewIds;
import com.seltarex.ntsmcqs.database.model.MajorSubject;
import com.seltarex.ntsmcqs.extras.DateUtils;

public final class OnlineDataViewHolder extends RecyclerView.ViewHolder {
    private final OnlineDataView listener;

    public OnlineDataViewHolder(View view, OnlineDataView onlineDataView) {
        super(view);
        this.listener = onlineDataView;
    }

    public final void bind(Object obj) {
        // Any other item type leaves the row's views as they were, including text and the click
        // handler set by an earlier bind.
        if (obj instanceof MajorSubject) {
            View view = this.itemView;
            TextView textView = (TextView) view.findViewById(ViewIds.online_txt_title);
            MajorSubject majorSubject = (MajorSubject) obj;
            textView.setText(majorSubject.getTitle());
            View view2 = this.itemView;
            TextView textView2 = (TextView) view2.findViewById(ViewIds.txtDate);
            textView2.setText(DateUtils.formatTimestamp(majorSubject.getTimestamp(), true));
            View view3 = this.itemView;
            ((Button) view3.findViewById(ViewIds.onlineItemButton)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    OnlineDataViewHolder.this.getListener().onItemClick(obj);
                }
            });
            View view4 = this.itemView;
            TextView textView3 = (TextView) view4.findViewById(ViewIds.online_txt_desc);
            textView3.setText(majorSubject.getDisc());
        }
    }

    public final void recycle() {
    }

    public final OnlineDataView getListener() {
        return this.listener;
    }
}
