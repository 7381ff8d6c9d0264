/*
 * Lets the user spend a stored diamond balance on one of three ad-free shield plans and shows a
 * live countdown for the active plan. Everything persistent goes through SessionPreferences: the
 * balance, the shield end time in epoch milliseconds, the active flag, and the plan code read by
 * getLanguage ("4" one day, "5" three days, "6" week). Each purchase handler checks that plan,
 * charges diamonds, writes the end time and code, then calls beginCountdown. beginCountdown turns
 * the stored end time into a CountDownTimer whose ticks are rendered by
 * TimeManager.formatRemaining. The timer's finish clears the flag. updateButtonStates restyles the
 * three buttons from the stored code.
 */
package com.seltarex.ntsmcqs.diamond;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.seltarex.ntsmcqs.MainActivity;
import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.extras.AnalyticsLogger;
import com.seltarex.ntsmcqs.extras.SessionPreferences;

import androidx.core.content.ContextCompat;

import kotlin.UninitializedPropertyAccessException;

/**
 * This activity lets users consume accumulated diamonds to
 * temporarily disable ads for different durations. It rebuilds
 * button labels and manages a countdown timer for the active shield.
 */
public final class DiamondActivity extends AppCompatActivity {

    private TextView mRemainTime;
    private TextView mTotalDiamonds;
    private Button mBtnDisAds1Day;
    private Button mBtnDisAds3day;
    private Button mBtnDisAdsWeek;
    private Button mBtnWatchAds;
    private SessionPreferences spManager;
    private RewardedVideoAd mRewardAds;
    private boolean timerRunning;
    private CountDownTimer timer;
    /**
     * Starts empty so formatRemaining falls back to its "No Shield Active" text until a plan code
     * is loaded by beginCountdown or set by a click handler.
     */
    private String shieldType = "";

    /**
     * Binds layout views, registers click handlers, and initializes shield state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diamond);

        mRemainTime = findViewById(R.id.txtRemainTime);
        mTotalDiamonds = findViewById(R.id.totalDiamonds);

        // spManager must be assigned before bindViews, because updateButtonStates at the end of
        // bindViews reads the stored plan code.
        spManager = SessionPreferences.getInstance(this);

        bindViews();

        // A countdown resumes only when shields are enabled and the active flag is still set. When
        // shields are enabled but the flag is clear, the remaining-time label keeps its layout
        // text.
        if (spManager.isEnabled()) {
            if (spManager.isFlagSet()) {
                beginCountdown();
            }
        } else {
            mRemainTime.setText(getString(R.string.noshieldactive));
        }
    }

    /**
     * Handles the back button, then restarts {@link MainActivity} with the back stack above it cleared.
     */
    @Override
    public void onBackPressed() {
        // super runs first, which finishes this activity, and then MainActivity is started.
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity instance forward and clears the
        // activities stacked above it.
        super.onBackPressed();   // call super first before edit stack
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Caches button references, wires click behaviors, and synchronizes button states.
     */
    private void bindViews() {
        mBtnDisAds1Day = findViewById(R.id.btnDisableAds1Day);
        mBtnDisAds3day = findViewById(R.id.btnDisableFor3days);
        mBtnDisAdsWeek = findViewById(R.id.btnDisableForWeek);
        mBtnWatchAds = findViewById(R.id.btnWatchAd);
        // The watch-ad button is shown but disabled, and it gets an inert listener so a click does
        // nothing.
        mBtnWatchAds.setEnabled(false);
        mBtnWatchAds.setOnClickListener(NoOpClickListener.INSTANCE);

        mBtnDisAds1Day.setOnClickListener(v -> {
            // Re-clicking the plan that is already running only shows a toast and records the
            // shield type. It charges nothing and leaves the timer and button styling unchanged.
            if (spManager.isFlagSet() && "4".equals(spManager.getLanguage())) {
                Toast.makeText(this, "1 Day Shield Already Active", Toast.LENGTH_SHORT).show();
                setShieldType("4");
                return;
            } else if (spManager.getCount() >= 5) {
                long currentTime = System.currentTimeMillis();
                // The end time is absolute wall-clock time, for example now + 86,400,000 ms for
                // one day, so the countdown can be rebuilt from storage on the next onCreate.
                long endTime = currentTime + TimeManager.dayMillis;
                spManager.setTimestamp(endTime);
                spManager.incrementCount(-5);
                // The code must be stored before beginCountdown, which reads it back into
                // shieldType, and before updateButtonStates, which styles from it.
                spManager.setLanguage("4");
                setShieldType("4");
                updateDiamondCount();
                beginCountdown();
                AnalyticsLogger.logFlowEvent(this,"Diamond", "1 Day offer Activated");
            } else {
                Toast.makeText(this, "You need 5 diamonds to activate", Toast.LENGTH_SHORT).show();
            }
            // This handler restyles the buttons only while the flag is set, whereas the three-day
            // and week handlers always restyle.
            if (spManager.isFlagSet()) {
                updateButtonStates();
            }
        });

        mBtnDisAds3day.setOnClickListener(v -> {
            if (spManager.isFlagSet() && "5".equals(spManager.getLanguage())) {
                Toast.makeText(this, "3 Days Shield Already Active", Toast.LENGTH_SHORT).show();
                setShieldType("5");
                return;
            } else if (spManager.getCount() >= 15) {
                long currentTime = System.currentTimeMillis();
                long endTime = currentTime + TimeManager.ThreedayMillis;
                spManager.setTimestamp(endTime);
                spManager.incrementCount(-15);
                spManager.setLanguage("5");
                setShieldType("5");
                updateDiamondCount();
                beginCountdown();
                AnalyticsLogger.logFlowEvent(this,"Diamond", "3 Day offer Activated");
            } else {
                Toast.makeText(this, "You need 15 diamonds to activate", Toast.LENGTH_SHORT).show();
            }
            updateButtonStates();
        });

        mBtnDisAdsWeek.setOnClickListener(v -> {
            if (spManager.isFlagSet() && "6".equals(spManager.getLanguage())) {
                Toast.makeText(this, "Weekend Shield Already Active", Toast.LENGTH_SHORT).show();
                setShieldType("6");
                return;
            } else if (spManager.getCount() >= 40) {
                long currentTime = System.currentTimeMillis();
                long endTime = currentTime + TimeManager.WeekMillis;
                spManager.setTimestamp(endTime);
                spManager.incrementCount(-40);
                spManager.setLanguage("6");
                setShieldType("6");
                updateDiamondCount();
                beginCountdown();
                AnalyticsLogger.logFlowEvent(this,"Diamond", "Weekend offer Activated");
            } else {
                Toast.makeText(this, "You need 40 diamonds to activate", Toast.LENGTH_SHORT).show();
            }
            updateButtonStates();
        });

        // Applies the initial styling from the stored plan code when the screen first opens.
        updateButtonStates();
    }

    /**
     * Creates/refreshes the countdown timer based on {@link SessionPreferences#getTimestamp()},
     * updating the remaining time label once per second.
     */
    private void beginCountdown() {
        Long time = spManager.getTimestamp();
        // Reloads the plan code from storage, so the label text follows the stored plan rather
        // than an earlier setShieldType call.
        shieldType = spManager.getLanguage();
        // timerRunning is set only by onTick, so an earlier timer is cancelled here only after it
        // has ticked at least once.
        if (timerRunning) {
            timer.cancel();
        }
        // The duration is the stored end time minus the current time, ticking every 1000 ms. For
        // example, an end time 90,061,000 ms ahead gives a first tick of 90061 seconds.
        timer = new CountDownTimer(time - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates milliseconds to whole seconds, which is the unit
                // formatRemaining expects.
                long remaining = millisUntilFinished / 1000;
                showRemainingTime(remaining);
                timerRunning = true;
            }

            @Override
            public void onFinish() {
                deactivateShield();
            }
        }.start();
    }

    /**
     * Displays the formatted remaining time for the active shield plan.
     */
    private void showRemainingTime(long remaining) {
        // Uses whatever shieldType holds at tick time, so a setShieldType call changes the text on
        // the next tick.
        mRemainTime.setText(TimeManager.formatRemaining(remaining, shieldType));
    }

    /**
     * Updates label formatting for each button to reflect active shield type.
     */
    private void updateButtonStates() {
        // Only one plan code is stored at a time, so at most one of the three buttons shows the
        // activated styling and text.
        if ("4".equals(spManager.getLanguage())) {
            mBtnDisAds1Day.setBackgroundColor(resolveColor(R.color.diamond_yellow));
            mBtnDisAds1Day.setTextColor(resolveColor(R.color.diamond_green));
            mBtnDisAds1Day.setText(getString(R.string.activated));
        } else {
            mBtnDisAds1Day.setBackgroundColor(resolveColor(R.color.diamond_green));
            mBtnDisAds1Day.setTextColor(resolveColor(R.color.black));
            mBtnDisAds1Day.setText(getString(R.string.activate));
        }
        if ("5".equals(spManager.getLanguage())) {
            mBtnDisAds3day.setBackgroundColor(resolveColor(R.color.diamond_yellow));
            mBtnDisAds3day.setTextColor(resolveColor(R.color.diamond_green));
            mBtnDisAds3day.setText(getString(R.string.activated));
        } else {
            mBtnDisAds3day.setBackgroundColor(resolveColor(R.color.diamond_green));
            mBtnDisAds3day.setTextColor(resolveColor(R.color.black));
            mBtnDisAds3day.setText(getString(R.string.activate));
        }
        if ("6".equals(spManager.getLanguage())) {
            mBtnDisAdsWeek.setBackgroundColor(resolveColor(R.color.diamond_yellow));
            mBtnDisAdsWeek.setTextColor(resolveColor(R.color.diamond_green));
            mBtnDisAdsWeek.setText(getString(R.string.activated));
        } else {
            mBtnDisAdsWeek.setBackgroundColor(resolveColor(R.color.diamond_green));
            mBtnDisAdsWeek.setTextColor(resolveColor(R.color.black));
            mBtnDisAdsWeek.setText(getString(R.string.activate));
        }
    }

    /**
     * Resets shield flags and cancels the timer when the countdown completes.
     */
    private void deactivateShield() {
        // Clearing the flag stops onCreate from restarting a countdown later. The stored end time
        // and plan code are left as they are, so the button styling still reflects the last plan.
        spManager.resetFlag();
        timerRunning = false;
        timer.cancel();
    }

    /**
     * Resolves a color resource id to a color value.
     */
    private int resolveColor(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    /**
     * Resumes the reward ad.
     */
    @Override
    protected void onResume() {
        // Each ad lifecycle call is skipped while mRewardAds is null.
        if (mRewardAds != null) mRewardAds.resume(this);
        super.onResume();
    }

    /**
     * Pauses the reward ad.
     */
    @Override
    protected void onPause() {
        if (mRewardAds != null) mRewardAds.pause(this);
        super.onPause();
    }

    /**
     * Cleans up the reward ad and cancels the timer.
     */
    @Override
    protected void onDestroy() {
        if (mRewardAds != null) mRewardAds.destroy(this);
        super.onDestroy();
        try {
            // timer stays null when no countdown was ever started. Cancelling it stops any further
            // ticks from touching views after the activity is destroyed.
            if (timer != null) timer.cancel();
        } catch (UninitializedPropertyAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the diamond balance UI immediately after returning to the activity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from other screens, so the balance label shows
        // the current stored count.
        updateDiamondCount();
    }

    /**
     * Sets the flag recording whether the countdown is running.
     */
    public void setTimerRunning(boolean timerRunning) {
        this.timerRunning = timerRunning;
    }

    /**
     * Displays the diamond balance pulled from {@link SessionPreferences}.
     */
    private void updateDiamondCount() {
        String diamonds = String.valueOf(spManager.getCount());
        mTotalDiamonds.setText(diamonds);
    }

    /**
     * Captures which shield type is active so the timer view can render the correct copy.
     */
    public void setShieldType(String shieldType) {
        this.shieldType = shieldType;
    }

}
