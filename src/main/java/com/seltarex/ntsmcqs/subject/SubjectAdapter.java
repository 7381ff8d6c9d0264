/*
 * Shows a mixed list of Subject rows and Placeholder slots in a RecyclerView, and opens the
 * subject that is tapped. getItemViewType gives each Placeholder type 3 and every other item type
 * 0. onCreateViewHolder inflates an ad banner holder for type 3 and a subject card for the rest,
 * and onBindViewHolder fills and wires only the subject cards. Any tapped card calls openSubject,
 * which looks the item up again by the holder's adapter position and starts SubSubjectActivity or
 * SubjectViewer depending on isChild.
 */
package com.seltarex.ntsmcqs.subject;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.database.model.Subject;
import com.seltarex.ntsmcqs.extras.Placeholder;
import com.seltarex.ntsmcqs.subsubject.SubSubjectActivity;
import com.seltarex.ntsmcqs.viewholders.NativeAdViewHolder;
import com.seltarex.ntsmcqs.viewholders.SubjectViewHolder;

import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as given, not copied; every entry that is not a Placeholder must be a Subject, because
     * binding and clicks cast to Subject.
     */
    private List<Object> items;
    private LayoutInflater inflater;
    private Context context;

    public SubjectAdapter(Context context, List<Object> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * The position is read at click time, not bind time, so a card that moved since binding still
     * opens the right Subject. Child subjects go to SubSubjectActivity with only the subject
     * extra; others go to SubjectViewer with the subject and its list position.
     */
    private void openSubject(RecyclerView.ViewHolder viewHolder){
        Subject item = ((Subject) items.get(viewHolder.getAdapterPosition()));
        Intent intent;
        if(item.isChild()){
            intent = new Intent(context, SubSubjectActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("subject",item);
        }else{
            intent = new Intent(context, SubjectViewer.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("subject", (Subject) items.get(viewHolder.getAdapterPosition()));
            intent.putExtra("position",viewHolder.getAdapterPosition());
        }
        context.startActivity(intent);
    }

    /**
     * The same handler is set on four views, so a tap on the title, subtitle, subtitle area or
     * card opens the subject; each rebind replaces the earlier listeners.
     */
    private void bindClicks(RecyclerView.ViewHolder viewHolder){
        SubjectViewHolder vh = (SubjectViewHolder) viewHolder;
        vh.getTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSubject(viewHolder);
            }
        });
        vh.getSubtitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSubject(viewHolder);
            }
        });
        vh.getCardView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSubject(viewHolder);
            }
        });
        vh.getSubtitleLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSubject(viewHolder);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case 3:
                return new NativeAdViewHolder(inflater.inflate(R.layout.fb_banner_layout, parent, false));
            default:
                return new SubjectViewHolder(inflater.inflate(R.layout.subject_cardview, parent, false));
        }
    }



    @Override
    public int getItemViewType(int position) {
        // Type 3 is the only type that onCreateViewHolder maps to the ad banner layout.
        if(items.get(position) instanceof Placeholder){
            return 3;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Placeholder rows are not bound, so the ad holder stays as it was inflated.
        if(getItemViewType(position)!=3) {
            final Subject current = (Subject) items.get(position);
            SubjectViewHolder holder = (SubjectViewHolder) viewHolder;
            holder.bind(current);
            bindClicks(viewHolder);
        }
    }
}
