/*
 * Full-screen page with four app buttons, each of which opens that app's store page. A tap on the
 * content toggles the action bar, the control bar and the system bars. Hiding removes the controls
 * at once and the system bars 300 ms later, showing does the reverse, and each direction cancels
 * the other's pending step on one shared Handler. Controls auto-hide 100 ms after creation and 3 s
 * after the last touch on the back button.
 */
package com.seltarex.ntsmcqs.moreapps;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.seltarex.ntsmcqs.MainActivity;
import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.ViewIds;
import com.seltarex.ntsmcqs.extras.AnalyticsLogger;

import java.util.HashMap;

/**
 * A full-screen activity that shows and hides the system UI (i.e.
 * status bar and navigation/system bar) with user interaction.
 */
public final class MoreAppsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Records the last show or hide request, so a tap knows which way to toggle.
     */
    private boolean controlsVisible;

    /**
     * All three runnables share this Handler, so removeCallbacks can cancel a pending step.
     */
    private final Handler hideHandler = new Handler();

    /**
     * Second half of hiding: immersive sticky mode keeps the status and navigation bars hidden
     * until the user swipes them in.
     */
    private final Runnable hideSystemUiRunnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public final void run() {
            FrameLayout frameLayout = (FrameLayout) getCachedView(ViewIds.fullscreenContent);
            frameLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    };

    /**
     * Second half of showing: runs 300 ms after the system bars return.
     */
    private final Runnable showControlsRunnable = new Runnable() {
        @Override
        public final void run() {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            LinearLayout linearLayout = (LinearLayout) getCachedView(ViewIds.fullscreenContentControls);
            linearLayout.setVisibility(View.VISIBLE);
        }
    };

    private final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public final void run() {
            hideControls();
        }
    };

    /**
     * Each touch restarts the 3000 ms countdown. Returning false leaves the event unconsumed, so
     * the button still gets its click.
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            if (AUTO_HIDE) {
                delayedHide(AUTO_HIDE_DELAY_MILLIS);
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more_apps);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        controlsVisible = true;

        // Set up the user interaction to manually show or hide the system UI.
        ((FrameLayout) getCachedView(ViewIds.fullscreenContent)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                toggleControlsFromTap();
            }
        });

        // Upon interacting with UI controls, delay any scheduled hide()
        // operations to prevent the jarring behavior of controls going away
        // while interacting with the UI.
        ((Button) getCachedView(ViewIds.backToHomeButton)).setOnTouchListener(touchListener);
        ((Button) getCachedView(ViewIds.backToHomeButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Finishes this screen and starts MainActivity fresh instead of returning through
                // the back stack.
                finish();
                startActivity(new Intent(MoreAppsActivity.this, MainActivity.class));
            }
        });

        setupButtonListeners();
    }

    /**
     * All four buttons share this activity's onClick, which tells them apart by their view tag.
     */
    private void setupButtonListeners() {
        ((Button) getCachedView(ViewIds.firstAppButton)).setOnClickListener(this);
        ((Button) getCachedView(ViewIds.secondAppButton)).setOnClickListener(this);
        ((Button) getCachedView(ViewIds.thirdAppButton)).setOnClickListener(this);
        ((Button) getCachedView(ViewIds.fourthAppButton)).setOnClickListener(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Trigger the initial hide() shortly after the activity has been
        // created, to briefly hint to the user that UI controls
        // are available.
        delayedHide(100);
    }

    private void toggleControlsFromTap() {
        // Toggle the controls.
        if (controlsVisible) {
            hideControls();
        } else {
            showControls();
        }
    }

    private void showControls() {
        // Show the system bar, then trigger the Runnable to show the controls
        // (app bar, UI, button bar) after a delay.
        FrameLayout frameLayout = (FrameLayout) getCachedView(ViewIds.fullscreenContent);
        frameLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        controlsVisible = true;

        // Cancels the immersive step from an earlier hide, which would otherwise hide the bars
        // again 300 ms after this show.
        hideHandler.removeCallbacks(hideSystemUiRunnable);
        hideHandler.postDelayed(showControlsRunnable, UI_ANIMATION_DELAY);
    }

    private void hideControls() {
        // Hide the action bar and the controls.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        LinearLayout linearLayout = (LinearLayout) getCachedView(ViewIds.fullscreenContentControls);
        linearLayout.setVisibility(View.GONE);
        // The flag flips before scheduling, so a tap within 300 ms calls showControls, which
        // cancels the pending system-bar hide.
        controlsVisible = false;

        // Schedule a runnable to remove the status and navigation bar after a delay
        hideHandler.removeCallbacks(showControlsRunnable);
        hideHandler.postDelayed(hideSystemUiRunnable, UI_ANIMATION_DELAY);
    }

    /**
     * Schedules a call to hide() in delay milliseconds, canceling any
     * previously scheduled calls.
     */
    private void delayedHide(int delayMillis) {
        // Removing first keeps at most one pending hide. Touches at 0 ms and 2000 ms with a 3000
        // ms delay give a single hide at 5000 ms.
        hideHandler.removeCallbacks(hideControlsRunnable);
        hideHandler.postDelayed(hideControlsRunnable, delayMillis);
    }

    @Override
    public void onClick(View view) {
        // Each app button is expected to carry its package name as its tag.
        String packageName = view.getTag().toString();
        openAppInStore(packageName);
    }

    private void openAppInStore(String packageName) {
        AnalyticsLogger.logFlowEvent(this, "MoreAppsActivity", "install appid: " + packageName);
        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
        viewIntent.setPackage("com.android.vending");
        try {
            startActivity(viewIntent);
        } catch (ActivityNotFoundException unused) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private HashMap viewCache;

    /**
     * Creates the map on first use and caches each lookup by id. A null result is stored too, but
     * it reads back as null, so that id is looked up again on the next call.
     */
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        Object view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return (View) view;
    }

    public static final Companion Companion = new Companion();

    /**
     * AUTO_HIDE is always true, so every touch reschedules the hide.
     */
    private static final boolean AUTO_HIDE = true;

    private static final int AUTO_HIDE_DELAY_MILLIS = 3000;

    private static final int UI_ANIMATION_DELAY = 300;

    public static final class Companion {
        private Companion() {
        }
    }
}
