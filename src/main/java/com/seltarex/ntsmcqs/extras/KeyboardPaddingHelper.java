/*
 * Keeps a content view clear of the on-screen keyboard by watching global layout changes on the
 * window's decor view. On each change it sets the content view's bottom padding to the part of the
 * screen height below the visible display frame. The listener is registered in the constructor,
 * and only on API 19 and above.
 */
package com.seltarex.ntsmcqs.extras;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardPaddingHelper {
	private View contentView;

	private View decorView;

	public KeyboardPaddingHelper(Activity activity, View contentView) {
		decorView = activity.getWindow().getDecorView();
		this.contentView = contentView;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		}
	}

	// Pads the content view by the screen height hidden below the visible frame
	ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			Rect r = new Rect();
			decorView.getWindowVisibleDisplayFrame(r);
			int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
			// With a 2000-pixel screen and a visible frame ending at 1200, keypadHeight is 800,
			// which becomes the bottom padding.
			int keypadHeight = screenHeight - r.bottom;

			if (keypadHeight != 0) {
				// Padding is written only when it differs, which avoids needless relayout from
				// inside a layout callback. The other three sides are set to 0, replacing any
				// padding they had.
				if (contentView.getPaddingBottom() != keypadHeight) {
					contentView.setPadding(0, 0, 0, keypadHeight);
				}
			} else {
				if (contentView.getPaddingBottom() != 0) {
					contentView.setPadding(0, 0, 0, 0);
				}
			}
		}
	};
}
