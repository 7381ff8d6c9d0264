/*
 * Starts each utility screen with Robolectric, feeds it input through its views, and checks what
 * it shows: text, a started intent, a dialog, a toast or changed preferences. text and type are
 * the shared helpers for reading and writing views. Screens that read the store or the network are
 * preceded by Bank.load or a username in LoginSession, and waits on the network go through
 * Backend.until. The diamonds test advances the main looper's clock so the shield's countdown
 * runs.
 */
package com.seltarex.ntsmcqs.screens;

import com.seltarex.ntsmcqs.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltarex.ntsmcqs.Bank;
import com.seltarex.ntsmcqs.NTSCalculatorActivity;
import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.diamond.DiamondActivity;
import com.seltarex.ntsmcqs.extras.SessionPreferences;
import com.seltarex.ntsmcqs.iawebview.WebViewActivity;
import com.seltarex.ntsmcqs.login.LoginSession;
import com.seltarex.ntsmcqs.network.Backend;
import com.seltarex.ntsmcqs.moreapps.MoreAppsActivity;
import com.seltarex.ntsmcqs.onlinedata.OnlineDataActivity;
import com.seltarex.ntsmcqs.ui.main.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The calculator, about, more apps, diamonds, the download centre's progress and the test bodies' web pages, each started as the app starts it. */
@RunWith(AppTestRunner.class)
public class UtilityScreensTest {

    /**
     * The cast fails unless the id names a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The calculator recomputes as the text changes, so each merit can be read right after its
     * last field is typed, without idling.
     */
    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    @Test
    public void calculatorShowsEachMeritAndTheAggregate() {
        Activity calculator = Robolectric.buildActivity(NTSCalculatorActivity.class).setup().get();
        // obtained, total, weight, merit label; row i gets 50 of 100 at weight i + 1, a merit of (i + 1) / 2
        int[][] rows = {
                {R.id.sscOMarks, R.id.sscTMarks, R.id.sscPerscent, R.id.lbSSCMerit},
                {R.id.fscOMarks, R.id.fscTMarks, R.id.fscPerscent, R.id.lbFaMerit},
                {R.id.bscOMarks, R.id.bscTMarks, R.id.bscPercent, R.id.lbBAMerit},
                {R.id.mscOMarks, R.id.mscTMarks, R.id.mscPercent, R.id.lbMAMerit},
                {R.id.bsOMarks, R.id.bsTMarks, R.id.bsPercent, R.id.lbBSMerit},
                {R.id.bedOMarks, R.id.bedTMarks, R.id.bedPercent, R.id.lbBedMerit},
                {R.id.medOMarks, R.id.medTMarks, R.id.medPercent, R.id.lbMedMerit},
                {R.id.msOMarks, R.id.msTMarks, R.id.msPercent, R.id.lbMSMerit},
                {R.id.ntsOMarks, R.id.ntsTMarks, R.id.ntsPercent, R.id.lbNTSMerit},
                {R.id.interOMarks, R.id.interTMarks, R.id.interPercent, R.id.lbInterMerit},
        };
        // Merit is obtained ÷ total × weight. Row 0 gives 50/100 × 1 = 0.5, and row 9 gives 50/100
        // × 10 = 5.
        String[] merits = {"0.5", "1", "1.5", "2", "2.5", "3", "3.5", "4", "4.5", "5"};
        for (int i = 0; i < rows.length; i++) {
            type(calculator, rows[i][0], "50");
            type(calculator, rows[i][1], "100");
            type(calculator, rows[i][2], String.valueOf(i + 1));
            assertEquals(merits[i], text(calculator, rows[i][3]));
        }
        // the sum of the merits 0.5 .. 5, BS (2.5) included
        assertEquals("27.5", text(calculator, R.id.lbFinalAggregate));
        // 1 of 3 at weight 10 is 3.333..., rounded up
        type(calculator, R.id.sscOMarks, "1");
        type(calculator, R.id.sscTMarks, "3");
        type(calculator, R.id.sscPerscent, "10");
        assertEquals("3.34", text(calculator, R.id.lbSSCMerit));

        // a total of 0 (a division by zero) leaves the screen working
        type(calculator, R.id.ntsTMarks, "0");
        // The NTS weight is still 9 from the loop, so 50/200 × 9 = 2.25.
        type(calculator, R.id.ntsTMarks, "200");
        assertEquals("2.25", text(calculator, R.id.lbNTSMerit));
    }

    @Test
    public void aboutShowsTheVersionAndTheStoreCounts() throws Exception {
        // Fills the store whose counts the screen shows: 6 subjects, 7 tests and 21 questions.
        Bank.load();
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0", text(about, R.id.txtAppVersion));
        assertEquals("6", text(about, R.id.txtSubjects)); // sub-subjects are listed as subjects too
        assertEquals("7", text(about, R.id.atxtTests));
        assertEquals("21", text(about, R.id.atxtQuestions));
    }

    @Test
    public void moreAppsOpensTheStorePageOfTheTappedApp() {
        Activity moreApps = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        // The button's tag holds the package id that the store link is built from.
        View second = moreApps.findViewById(R.id.secondAppButton);
        second.performClick();
        Intent intent = shadowOf(moreApps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + second.getTag(), intent.getDataString());
    }

    @Test
    public void diamondsBuyADayShieldOnlyWhenThereAreEnoughAndItsCountdownEndsIt() {
        Context context = RuntimeEnvironment.getApplication();
        // Three diamonds, fewer than the five the shield costs.
        SessionPreferences.getInstance(context).incrementCount(3);
        Activity diamond = Robolectric.buildActivity(DiamondActivity.class).setup().get();
        assertEquals("3", text(diamond, R.id.totalDiamonds));

        // With too few diamonds the click only shows a toast: the count stays at 3 and the flag
        // stays unset.
        diamond.findViewById(R.id.btnDisableAds1Day).performClick();
        assertEquals("You need 5 diamonds to activate", ShadowToast.getTextOfLatestToast());
        assertEquals(3, SessionPreferences.getInstance(context).getCount());
        assertFalse(SessionPreferences.getInstance(context).isFlagSet());

        // 3 + 4 = 7 diamonds; buying spends 5 and leaves 2.
        SessionPreferences.getInstance(context).incrementCount(4);
        long before = System.currentTimeMillis();
        diamond.findViewById(R.id.btnDisableAds1Day).performClick();
        SessionPreferences prefs = SessionPreferences.getInstance(context);
        assertEquals(2, prefs.getCount());
        assertEquals("2", text(diamond, R.id.totalDiamonds));
        assertTrue(prefs.isFlagSet());
        // The shield's end is at least one day (24 × 3,600,000 ms) past the moment just before the
        // click.
        assertTrue(prefs.getTimestamp() >= before + 24 * 3600_000L);
        assertEquals(diamond.getString(R.string.activated), text(diamond, R.id.btnDisableAds1Day));

        // The countdown shows a day less three seconds (less the moment between buying and its start), then ends the shield.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After three seconds the countdown reads 23:59:56 or 23:59:57, depending on how much time
        // passed before it started; the regex accepts either.
        assertTrue(text(diamond, R.id.txtRemainTime).matches("1 Day Shield Active: 0: 23:59: 5[67]"));
        // A day of looper time lets the countdown finish, and its end clears the flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
        assertFalse(prefs.isFlagSet());
    }

    @Test
    public void downloadCentreShowsTheSavedStatusForASecondBeforeClosingItsProgress() throws Exception {
        // The download list is loaded with a username set. LoginSession is a singleton, so the
        // username is cleared at the end.
        LoginSession.INSTANCE.setUsername("reader");
        OnlineDataActivity screen = Robolectric.buildActivity(OnlineDataActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rc_online_data);
        // Waits until the first row is bound and has its download button.
        Backend.until(() -> {
            RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
            return first != null && first.itemView.findViewById(R.id.onlineItemButton) != null;
        });
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.onlineItemButton).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        TextView status = progress.findViewById(R.id.lb_status_message);
        // The status must read saved while the dialog is still shown; after the toast appears, the
        // dialog must be closed.
        Backend.until(() -> "Subject saved successfully".equals(status.getText().toString()) && progress.isShowing());
        Backend.until(() -> ShadowToast.showedToast("Subject saved successfully"));
        assertFalse(progress.isShowing());
        LoginSession.INSTANCE.setUsername(null);
    }

    @Test
    public void eachBodysWebScreenLoadsThePageOfItsHeaderButton() {
        // sites[i] pairs with buttons[i]. Each header button's tag holds its URL, which is
        // compared with the last URL the WebView's shadow loaded.
        String[] sites = {"ntsmcqs", "kppsc", "pts"};
        int[] buttons = {R.id.nts_results, R.id.s_letter, R.id.p_project};
        for (int i = 0; i < sites.length; i++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("site", sites[i]);
            Activity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View button = web.findViewById(buttons[i]);
            button.performClick();
            WebView webView = web.findViewById(R.id.webview);
            assertEquals(button.getTag(), shadowOf(webView).getLastLoadedUrl());
        }
    }
}
