/*
 * Stateless click listener that opens OnlineDataActivity from the tapped view's context. A single
 * static instance is shared, and the private constructor prevents creating others.
 */
package com.seltarex.ntsmcqs.viewholders;

import android.content.Intent;
import android.view.View;

import com.seltarex.ntsmcqs.onlinedata.OnlineDataActivity;

final class OpenOnlineDataListener implements View.OnClickListener {
    public static final OpenOnlineDataListener instance = new OpenOnlineDataListener();

    @Override public final void onClick(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), OnlineDataActivity.class));
    }

    private OpenOnlineDataListener() {
    }
}
