/*
 * Returns true from every onTouch call, so the view it is set on consumes all touches and views
 * beneath it get none.
 */
package com.seltarex.ntsmcqs.profile;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
    public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
