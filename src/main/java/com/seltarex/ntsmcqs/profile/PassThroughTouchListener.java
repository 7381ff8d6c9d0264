/*
 * Returns false from every onTouch call, so touches on the view it is set on pass on to other
 * handlers.
 */
package com.seltarex.ntsmcqs.profile;

import android.view.MotionEvent;
import android.view.View;

final class PassThroughTouchListener implements View.OnTouchListener {
    public static final PassThroughTouchListener INSTANCE = new PassThroughTouchListener();

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
