/*
 * Binds a list of SubSubject records to RecyclerView rows, one row per list entry. The list starts
 * empty, so no rows appear until setSubSubjects supplies one; getItemCount and onBindViewHolder
 * both read that same list. Each ViewHolder looks up its title and subtitle views once, and bind
 * fills them for each row. The title gets the text, a colour from ColorPalette, the record id as
 * its tag, and a SubSubjectClickListener that acts on a tap.
 */
package com.seltarex.ntsmcqs.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.database.model.SubSubject;
import com.seltarex.ntsmcqs.extras.ColorPalette;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SubSubjectAdapter extends RecyclerView.Adapter<SubSubjectAdapter.ViewHolder> {

    /**
     * Adapter to bind [SubSubject] to UI providing item click listener...
     */


    private List<? extends SubSubject> subSubjects = new ArrayList();


        /**
         * Keeps the given list itself rather than a copy, so the row count and bound rows follow
         * whatever that list holds at each call; null is rejected by the parameter check.
         */
        public final void setSubSubjects(List<? extends SubSubject> subSubjects) {
        Intrinsics . checkNotNullParameter (subSubjects, "<set-?>");
        this.subSubjects = subSubjects;
        }



            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                Intrinsics . checkNotNullParameter (holder, "holder");
                holder.bind(subSubjects.get(position));
            }


        @Override
        public SubSubjectAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
                Intrinsics . checkNotNullParameter (parent, "parent");
                // attachToRoot is false because RecyclerView adds the row to parent itself.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.subsubject_row, parent, false);
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                return new ViewHolder(itemView);
            }

            @Override
            public int getItemCount() {
                return subSubjects.size();
            }

            public final class ViewHolder extends RecyclerView.ViewHolder {

                private TextView subtitleView;
                private TextView titleView;

                public ViewHolder(final View itemView) {
                    super(itemView);
                    Intrinsics.checkNotNullParameter(itemView, "itemView");
                    titleView = itemView. findViewById (R.id.txtSSTitle);
                    subtitleView = itemView. findViewById (R.id.txtSSSubTitle);
                }


                public final void bind(final SubSubject ss) {
                    Intrinsics . checkNotNullParameter (ss, "ss");
                    TextView textView = titleView;
                    if (textView != null) {
                        textView.setText(ss.getTitle());
                    }

                    textView = titleView;
                    if (textView != null) {
                        // A new random colour is picked on every bind, so a row scrolled away and
                        // back may come back in a different colour.
                        textView.setTextColor(ColorPalette.randomFlat());
                    }

                    textView = titleView;
                    if (textView != null) {
                        // The id tag is what SubSubjectClickListener sends on. Only the title
                        // carries the tag and the click listener, so the subtitle does not respond
                        // to taps.
                        textView.setTag(ss.getId());
                    }

                    textView = subtitleView;
                    if (textView != null) {
                        textView.setText(ss.getSubTitle());
                    }

                    textView = titleView;
                    if (textView != null) {
                        // A new listener is created on each bind, holding this record so its
                        // subtitle can be logged on click.
                        textView.setOnClickListener(new SubSubjectClickListener(ss));
                    }

                }
            }
        }
