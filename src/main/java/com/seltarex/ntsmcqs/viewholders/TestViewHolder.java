/*
 * Looks up the views of one test row once at construction and exposes them through getters.
 * learnButton stays public so callers can attach a handler. The title and creator texts each get
 * their own random palette colour, fixed for the holder's lifetime, so the two may differ from
 * each other and from other rows.
 */
package com.seltarex.ntsmcqs.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.extras.ColorPalette;

public class TestViewHolder extends RecyclerView.ViewHolder {

    private TextView titleView;
    private TextView createdByView;
    private TextView lbCreatedByView;
    private RelativeLayout createdContainer;

    public Button learnButton;

    public TestViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.test_title);
        titleView.setTextColor(ColorPalette.randomFlat());
        createdByView = view.findViewById(R.id.createdBy);
        createdByView.setTextColor(ColorPalette.randomFlat());
        lbCreatedByView = view.findViewById(R.id.lbcreatedBy);
        createdContainer = view.findViewById(R.id.createdContainer);
        learnButton = view.findViewById(R.id.btn_learn);
    }

    public TextView getCreatedByView() {
        return createdByView;
    }

    public RelativeLayout getCreatedContainer() {
        return createdContainer;
    }

    public TextView getLbCreatedByView() {
        return lbCreatedByView;
    }

    public TextView getTitleView() {
        return titleView;
    }
}
