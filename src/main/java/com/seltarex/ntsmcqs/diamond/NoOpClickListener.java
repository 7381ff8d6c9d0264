package com.seltarex.ntsmcqs.diamond;

import android.view.View;

/**
 * Helper that provides an inert click listener for disabled buttons.
 */
final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public void onClick(View v) {
        // intentionally empty
    }
}
