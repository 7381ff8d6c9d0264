/*
 * Shows an animated logo for a fixed delay, then opens LoadActivity on the first run or after an
 * upgrade, and MainActivity otherwise. The choice is read from the appstatus preferences, whose
 * isFirstRun flag and stored versioncode are updated as soon as the load screen is chosen, so
 * later launches skip it. onCreate also sets up alarms, and onStart queues sync work alongside the
 * delayed switch, which onStop cancels.
 */
package com.seltarex.ntsmcqs.ui.main.splashscreen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seltarex.ntsmcqs.MainActivity;
import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.alarm.AlarmScheduler;
import com.seltarex.ntsmcqs.extras.ActivityHolder;
import com.seltarex.ntsmcqs.extras.SessionPreferences;
import com.seltarex.ntsmcqs.network.worker.SyncWorker;

import java.util.Calendar;

public class SplashActivity extends AppCompatActivity {
    /**
     * Duration of splash wait time.
     */
    private static final int SPLASH_DISPLAY_LENGTH = 2500;

    /**
     * Also used as the logo animation length, so the switch happens just as the roll-in ends.
     */
    ActivityHolder activityHelper;
    TextView logoView;
    /**
     * Created with the activity on the main thread, so the delayed runnable runs there too.
     */
    private final Handler handler = new Handler();
    //check for the version of application installed
    private boolean isNewVersion() {

        int currentVersioncode = getAppVersionCode();
        int savedVersionCode = getSavedVersionCode();
        // For example, a saved 1 and an installed 3 give true and store 3, so the next launch
        // compares 3 with 3 and gets false; an installed code below the saved one also gives
        // false.
        boolean mark = currentVersioncode > savedVersionCode;
        if (mark) {
            saveVersionCode(currentVersioncode);
        }
        return mark;

    }

    private void markFirstRunDone() {
        //make first run to false
        getSharedPreferences("appstatus", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false)
                .apply();

        //mark version of the current applications
        saveVersionCode(getAppVersionCode());
    }

    /**
     * Getting application current version code.
     */
    private int getAppVersionCode() {
        // Falls back to 1, the same default getSavedVersionCode uses, so an unreadable version
        // does not count as new against the default.
        int versionCode = 1;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    private int getSavedVersionCode() {
        return getSharedPreferences("appstatus", Context.MODE_PRIVATE).getInt("versioncode", 1);
    }

    //check whether this is the first run
    private boolean isFirstRun() {
        return getSharedPreferences("appstatus", Context.MODE_PRIVATE).getBoolean("isFirstRun", true);

    }

    //saving the version code
    private void saveVersionCode(int versionCode) {
        getSharedPreferences("appstatus", Context.MODE_PRIVATE).edit()
                .putInt("versioncode", versionCode).apply();
    }

    private void openNextScreen() {
        final Intent intent;
        // Because of ||, isNewVersion is skipped on the first run; markFirstRunDone then stores
        // the current code itself, so the next launch is not taken as an upgrade.
        if (isFirstRun() || isNewVersion()) {

            //first run or new version: load the bundled assets
            intent = new Intent(getApplicationContext(), LoadActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            markFirstRunDone();

        } else {
            intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);

    }

    private void requestFullScreen() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Alarms are set up only when consumeNotificationFlag returns false.
        if (!SessionPreferences.getInstance(this).consumeNotificationFlag()) {
            AlarmScheduler.scheduleHourlyAlarm(2L, this);
            AlarmScheduler.scheduleDailyAlarm(Calendar.getInstance().getTimeInMillis(), this);
        }
        // Must come before setContentView, since requestFeature is rejected once content is set.
        requestFullScreen();
        setContentView(R.layout.splash_layout);

        logoView = findViewById(R.id.txtSpLogo);
        activityHelper = new ActivityHolder(this);
        com.github.florent37.viewanimator.ViewAnimator.animate(logoView).rollIn().duration(SPLASH_DISPLAY_LENGTH).start();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openNextScreen();//delay until the defined time value
            }

        }, SPLASH_DISPLAY_LENGTH);
        // Both sync schedules are requested on every start, not only on the first run.
        SyncWorker.INSTANCE.scheduleReportSync(this);
        SyncWorker.INSTANCE.scheduleAppVersionCheck(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStart posts the wait again, so a splash left and resumed opens the next screen once
        handler.removeCallbacksAndMessages(null);
    }

}
