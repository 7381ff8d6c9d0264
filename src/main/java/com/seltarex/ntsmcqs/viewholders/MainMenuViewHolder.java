/*
 * Wires the buttons of a main menu row to screen launches. Callers must invoke bindClickListeners
 * after construction. It attaches a shared listener that opens the online data screen and two
 * listeners that start FragsActivity with a "frag" extra naming the screen.
 */
package com.seltarex.ntsmcqs.viewholders;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.seltarex.ntsmcqs.FragsActivity;
import com.seltarex.ntsmcqs.ViewIds;

public final class MainMenuViewHolder extends RecyclerView.ViewHolder {

    public MainMenuViewHolder(View view) {
        super(view);
    }

    public final void bindClickListeners() {
        View view = this.itemView;
        ((Button) view.findViewById(ViewIds.onlineDataButton)).setOnClickListener(OpenOnlineDataListener.instance);

        View view2 = this.itemView;

        ((Button) view2.findViewById(ViewIds.reportsButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainMenuViewHolder mainMenuViewHolder = MainMenuViewHolder.this;
                // The context comes from the tapped view, so the activity starts from whatever
                // context hosts the row.
                Context context = view.getContext();
                MainMenuViewHolder.openFragment(mainMenuViewHolder, "reports_frag", context);
            }
        });

        View view3 = this.itemView;
        ((Button) view3.findViewById(ViewIds.repeatButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainMenuViewHolder mainMenuViewHolder = MainMenuViewHolder.this;
                Context context = view.getContext();
                MainMenuViewHolder.openFragment(mainMenuViewHolder, "repeat_frag", context);
            }
        });
    }

    public static final void openFragment(MainMenuViewHolder mainMenuViewHolder, String frag, Context context) {
        mainMenuViewHolder.startFragmentActivity(frag, context);
    }

    /**
     * Builds an explicit intent for FragsActivity that carries the given name under the "frag"
     * key, for example "reports_frag" for the reports button, then starts it from the given
     * context.
     */
    private final void startFragmentActivity(String str, Context context) {
        Intent intent = new Intent(context, FragsActivity.class);
        intent.putExtra("frag", str);
        context.startActivity(intent);
    }
}
