/*
 * Drives the app's start and its main list through Robolectric. Each test builds activities with
 * controllers, idles the main looper by hand after each step, and reads the screens the app
 * started from the shadow application. Tests fill the store through Bank, then check list rows,
 * the stores behind them, started intents and shown dialogs. Swipes either go straight to the
 * list's ItemTouchHelper callback, which is read by reflection, or are made from synthetic touches
 * followed by a draw, so the row's translation settles. Drawer items are reached through
 * MainActivity's private drawer field and clicked by adapter position.
 */
package com.seltarex.ntsmcqs.screens;

import com.seltarex.ntsmcqs.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.mikepenz.materialdrawer.Drawer;
import com.seltarex.ntsmcqs.Bank;
import com.seltarex.ntsmcqs.network.Backend;
import com.seltarex.ntsmcqs.FragsActivity;
import com.seltarex.ntsmcqs.MainActivity;
import com.seltarex.ntsmcqs.NTSCalculatorActivity;
import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.adapter.SubjectAdapter;
import com.seltarex.ntsmcqs.database.model.MajorSubject;
import com.seltarex.ntsmcqs.database.readertracker.ReadTrackerModel;
import com.seltarex.ntsmcqs.database.readertracker.ReaderTrackerStore;
import com.seltarex.ntsmcqs.diamond.DiamondActivity;
import com.seltarex.ntsmcqs.extras.SessionPreferences;
import com.seltarex.ntsmcqs.helpers.MajorSubjectDao;
import com.seltarex.ntsmcqs.helpers.QuestionDao;
import com.seltarex.ntsmcqs.helpers.SubjectDao;
import com.seltarex.ntsmcqs.helpers.TestDao;
import com.seltarex.ntsmcqs.iawebview.WebViewActivity;
import com.seltarex.ntsmcqs.login.LoginSession;
import com.seltarex.ntsmcqs.moreapps.MoreAppsActivity;
import com.seltarex.ntsmcqs.onlinedata.OnlineDataActivity;
import com.seltarex.ntsmcqs.question.QuestionViewer;
import com.seltarex.ntsmcqs.quicksearch.SearchActivity;
import com.seltarex.ntsmcqs.repeatedmcq.RepeatMcqActivity;
import com.seltarex.ntsmcqs.subject.SubjectActivity;
import com.seltarex.ntsmcqs.ui.main.AboutActivity;
import com.seltarex.ntsmcqs.ui.main.splashscreen.LoadActivity;
import com.seltarex.ntsmcqs.ui.main.splashscreen.SplashActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The start (splash, first-run import) and the main list with its swipe, drawer, speed dial and markers. */
@RunWith(AppTestRunner.class)
public class MainScreenTest {
    /**
     * The Robolectric application; its shadow records every started activity, and started() drains
     * those records one at a time.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the main-looper tasks that are due now. It does not run delayed posts, which is why the
     * tests use idleFor where a delay or animation is involved.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the app started last, which must be the given one. */
    private Intent started(Class<?> screen) {
        // getNextStartedActivity pops the oldest unread start, so each call consumes one intent,
        // and a test that starts several screens must check them in the same order. Null means
        // nothing was started since the last read.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private MainActivity main() {
        return main(new Intent(app, MainActivity.class));
    }

    private static MainActivity main(Intent intent) {
        // setup() takes the screen through create, start and resume and makes it visible. The idle
        // afterwards runs the posted adapter work, so the list rows exist before any lookup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    /** Swipes the major subject's row of the main list away and confirms the deletion. */
    public static void swipeAway(MainActivity main, String subjectId) throws ReflectiveOperationException {
        // ItemTouchHelper attaches itself to the list as an item decoration, so it is found by
        // scanning the decorations. Its callback is held in the private mCallback field and read
        // by reflection; if several helpers are attached, the last one found is used.
        RecyclerView list = main.findViewById(R.id.rcSubject);
        Field callbackField = ItemTouchHelper.class.getDeclaredField("mCallback");
        callbackField.setAccessible(true);
        ItemTouchHelper.Callback swipe = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                swipe = (ItemTouchHelper.Callback) callbackField.get(list.getItemDecorationAt(i));
            }
        }
        // Calling onSwiped directly skips the drag and its animation. The screen answers with a
        // confirmation dialog, which must be the latest dialog and a MaterialDialog for the cast
        // to succeed; its positive button then confirms the deletion.
        swipe.onSwiped(row(main, subjectId), ItemTouchHelper.LEFT);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(confirm, WhichButton.POSITIVE).performClick();
        idle();
    }

    public static RecyclerView.ViewHolder row(MainActivity main, String subjectId) {
        // The adapter holds mixed items, and the instanceof check skips every item that is not a
        // MajorSubject. The method scrolls to the match and idles so the holder is bound, because
        // findViewHolderForAdapterPosition returns null for an unbound position. A missing id ends
        // in an AssertionError.
        RecyclerView list = main.findViewById(R.id.rcSubject);
        List<Object> items = ((SubjectAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof MajorSubject && ((MajorSubject) items.get(i)).getId().equals(subjectId)) {
                list.scrollToPosition(i);
                idle();
                return list.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError(subjectId + " is not listed");
    }

    @Test
    public void firstStartImportsTheBankAndLaterStartsGoStraightToTheList() throws Exception {
        Backend.start();
        // the splash queues the sync workers, which wait for a network the test WorkManager never reports
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // With the store emptied, the splash must route to LoadActivity for the import; the second
        // start below, after the import, must go straight to MainActivity.
        Bank.clear();
        // Runs AsyncTask work inline on the calling thread, so the import completes inside the
        // idle calls instead of on a background pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the looper clock by 2.5 s so the splash's delayed posts run; idle() alone would
        // leave them queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // Robolectric never starts the next activity by itself, so the intent the splash sent is
        // used to build LoadActivity, and LoadActivity's own intent is used to build MainActivity.
        Robolectric.buildActivity(LoadActivity.class, started(LoadActivity.class)).setup();
        idle();
        MainActivity main = main(started(MainActivity.class));
        assertEquals("General Knowledge", ((TextView) row(main, "ms-gk").itemView.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Science", ((TextView) row(main, "ms-sci").itemView.findViewById(R.id.txtTitle)).getText().toString());

        // A fresh splash after the import: this time the next screen read must be MainActivity,
        // with no LoadActivity before it.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        started(MainActivity.class);
    }

    @Test
    public void aTapOpensTheSubjectAndASwipeDeletesItWithItsTestsAndQuestions() throws Exception {
        Bank.load();
        MainActivity main = main();
        row(main, "ms-gk").itemView.findViewById(R.id.txtTitle).performClick();
        Intent subject = started(SubjectActivity.class);
        // The subject screen learns which major subject to show from the msubject and mtitle
        // extras.
        assertEquals("ms-gk", subject.getStringExtra("msubject"));
        assertEquals("General Knowledge", subject.getStringExtra("mtitle"));

        swipeAway(main, "ms-gk");
        RecyclerView list = main.findViewById(R.id.rcSubject);

        // One major subject remains after the delete. The child subjects, tests and questions of
        // ms-gk are gone, while the test under ms-sci survives, so the cascade reaches only the
        // deleted subject.
        assertEquals(1, new MajorSubjectDao().findAll().size());
        assertEquals(0, SubjectDao.getInstance(null).findChildSubjects("ms-gk").size());
        assertEquals(0, TestDao.getInstance(null).findAllBySubject("sub-gk-geography").size());
        assertEquals(0, QuestionDao.getInstance(null).findAllByTestId("t-gk-geo-1").size());
        assertEquals(1, TestDao.getInstance(null).findAllBySubject("sub-sci-everyday").size());
        // Every MajorSubject still in the adapter must be ms-sci; items of other types pass the
        // check.
        for (Object item : ((SubjectAdapter) list.getAdapter()).getItems()) {
            assertTrue(!(item instanceof MajorSubject) || ((MajorSubject) item).getId().equals("ms-sci"));
        }
    }

    @Test
    public void aSwipeWhoseDeletionIsCancelledBringsTheRowBack() throws Exception {
        Bank.load();
        MainActivity main = main();
        RecyclerView list = main.findViewById(R.id.rcSubject);
        // Real touch events drive this swipe, so ItemTouchHelper actually moves the row before the
        // dialog's Cancel is pressed.
        dragAway(list, row(main, "ms-gk").itemView);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(confirm, WhichButton.NEGATIVE).performClick();
        // One second of looper time lets the row's return animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View back = row(main, "ms-gk").itemView;
        // The helper sets the row's translation while the list draws, so the list is drawn before
        // translationX is read; 0 means the row is back in place.
        drawn(list);
        assertEquals(0f, back.getTranslationX(), 0f);
        // closing the dialog with back cancels the deletion too
        dragAway(list, back);
        // cancel() is the path taken by the back key; it must restore the row just as the Cancel
        // button does.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        back = row(main, "ms-gk").itemView;
        drawn(list);
        assertEquals(0f, back.getTranslationX(), 0f);
        // Both cancelled swipes left the store untouched, with both major subjects still saved.
        assertEquals(2, new MajorSubjectDao().findAll().size());
    }

    /** A finger drags the row leftwards across the whole list, past the swipe's threshold. */
    private static View dragAway(RecyclerView list, View row) {
        // The gesture runs at the row's mid-height. It goes down at the list's right edge, then
        // makes ten moves 100 ms apart to width × (1 − step/10), then lifts at x 0 after 1100 ms.
        // For a width of 480 the moves go 432, 384, …, 0. All events share the same downTime, so
        // the list reads them as one gesture.
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, list.getWidth() - 1, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 100, MotionEvent.ACTION_MOVE, list.getWidth() * (1 - step / 10f), y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 1100, MotionEvent.ACTION_UP, 0, y, 0));
        // Lets the swipe's animation finish and the confirmation appear. The draw then applies the
        // translation, and a negative value means the row moved left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawn(list);
        assertTrue(row.getTranslationX() < 0);
        return row;
    }

    /** Draws the list as the screen does each frame: the swipe moves its row while the list draws. */
    private static void drawn(RecyclerView list) {
        // Bitmap.createBitmap rejects a zero width or height, so the list must already be laid out
        // when this is called.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void swipingAwayTheOnlySubjectOfAListWithoutAdsTakesTheFooterToo() throws Exception {
        Bank.load();
        MainActivity main = main();
        RecyclerView list = main.findViewById(R.id.rcSubject);
        SubjectAdapter adapter = (SubjectAdapter) list.getAdapter();
        // the screen lists an ad after its first subject; here that subject is listed alone
        adapter.setItems(new ArrayList<>(adapter.getItems().subList(0, 1)));
        idle();
        // The cast needs index 0 to hold a MajorSubject, which is the first item of the original
        // list.
        swipeAway(main, ((MajorSubject) adapter.getItems().get(0)).getId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No child views remain, so the footer row went along with the subject.
        assertEquals(0, list.getChildCount());
    }

    /** A subject the download centre saves while the main screen is stopped is a row of the list when it returns. */
    @Test
    public void aSubjectSavedWhileTheListIsHiddenIsListedOnReturn() throws Exception {
        Bank.load();
        // Keeps the ms-gk record so it can be saved back while the screen is stopped; get() throws
        // if the record is absent.
        MajorSubject gk = new MajorSubjectDao().findAll().stream().filter(ms -> ms.getId().equals("ms-gk")).findFirst().get();
        new MajorSubjectDao().deleteById("ms-gk");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // The store changes between stop and restart, so the list must reload on its way back to
        // resume; the second of idling lets that reload post its update.
        controller.pause().stop();
        new MajorSubjectDao().saveAll(List.of(gk));
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = controller.get().findViewById(R.id.rcSubject);
        StringBuilder titles = new StringBuilder();
        // Only bound children are read. Children without txtTitle are skipped, and the trailing
        // '|' makes the check match a whole title.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.txtTitle);
            if (title != null) titles.append(title.getText()).append('|');
        }
        assertTrue(titles.toString(), titles.toString().contains("General Knowledge|"));
    }

    @Test
    public void backTwiceClosesTheAppEachTimeItIsOpened() throws Exception {
        Bank.load();
        // Two separate instances show that the first back press only leaves the screen open and
        // the second finishes it, each time the app is opened.
        for (int open = 0; open < 2; open++) {
            MainActivity main = main();
            main.onBackPressed();
            assertFalse(main.isFinishing());
            main.onBackPressed();
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void eachDrawerItemOpensItsScreen() throws Exception {
        Bank.load();
        // Logged out, item 132 must open the login fragment rather than the profile.
        LoginSession.INSTANCE.clearSession();
        MainActivity main = main();
        Drawer drawer = openDrawer(main);

        // Drawer identifiers mix plain numbers with string resource ids; ids[i] must start
        // screens[i].
        long[] ids = {12, R.string.NTS_CALCULATOR, 34, R.string.about};
        Class<?>[] screens = {MoreAppsActivity.class, NTSCalculatorActivity.class, LoadActivity.class, AboutActivity.class};
        for (int i = 0; i < ids.length; i++) {
            clickDrawerItem(drawer, ids[i]);
            started(screens[i]);
        }
        // Each body's item starts the same web screen and names the site with the site extra.
        long[] sites = {R.string.dr_nts, R.string.dr_kppsc, R.string.dr_pts};
        String[] names = {"ntsmcqs", "kppsc", "pts"};
        for (int i = 0; i < sites.length; i++) {
            clickDrawerItem(drawer, sites[i]);
            assertEquals(names[i], started(WebViewActivity.class).getStringExtra("site"));
        }
        // Item 45 fires an implicit ACTION_VIEW whose data is the page URL string resource.
        clickDrawerItem(drawer, 45);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(main.getString(R.string.fb_page_url), page.getDataString());

        // Item 132 depends on the session: logged out, it adds login_frag to this screen; with a
        // username set, it starts FragsActivity with profile_frag. The session is cleared again
        // afterwards.
        clickDrawerItem(drawer, 132);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("login_frag"));
        LoginSession.INSTANCE.setUsername("reader");
        clickDrawerItem(drawer, 132);
        assertEquals("profile_frag", started(FragsActivity.class).getStringExtra("frag"));
        LoginSession.INSTANCE.clearSession();

        // The sticky footer's login button uses a string id as its view id, and it adds a fragment
        // tagged login_fragment, a different tag from item 132's.
        drawer.getStickyFooter().findViewById(R.string.login).performClick();
        idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("login_fragment"));
    }

    @Test
    public void disableAdsItemOpensTheDiamondsWhoseDayShieldStopsTheInterstitial() throws Exception {
        Bank.load();
        // Seven diamonds; the one-day shield spends five of them, which leaves the 2 asserted
        // below.
        SessionPreferences.getInstance(app).incrementCount(7);
        clickDrawerItem(openDrawer(main()), R.string.dr_dis_ads);
        DiamondActivity diamonds = Robolectric.buildActivity(DiamondActivity.class, started(DiamondActivity.class)).setup().get();
        // Before the shield is bought, starting the main screen queues an ad request.
        assertTrue(startAsksForAnInterstitial());

        diamonds.findViewById(R.id.btnDisableAds1Day).performClick();
        assertEquals("2", ((TextView) diamonds.findViewById(R.id.totalDiamonds)).getText().toString());
        assertEquals(diamonds.getString(R.string.activated), ((TextView) diamonds.findViewById(R.id.btnDisableAds1Day)).getText().toString());
        assertFalse(startAsksForAnInterstitial());
    }

    private static Drawer openDrawer(MainActivity main) throws ReflectiveOperationException {
        // drawer is a private field of MainActivity, read by reflection.
        Field field = MainActivity.class.getDeclaredField("drawer");
        field.setAccessible(true);
        Drawer drawer = (Drawer) field.get(main);
        drawer.openDrawer();
        idle();
        return drawer;
    }

    /** Starts the main screen up to onStart and tells whether an ad request is then waiting on the main thread. */
    private static boolean startAsksForAnInterstitial() {
        // Only create runs before the idle. The queue is dumped right after start and before the
        // next idle, so a callback posted during onStart is still waiting in it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        idle();
        controller.start();
        StringBuilder queue = new StringBuilder();
        Looper.getMainLooper().dump(queue::append, "");
        idle();
        // Looks for a callback from the ad library's package in the text of the queue dump.
        return queue.toString().contains("callback=com.facebook.ads.");
    }

    private static void clickDrawerItem(Drawer drawer, long id) {
        // getPosition maps an identifier to its adapter position. The scroll and idle bind that
        // position so its holder exists.
        int position = drawer.getPosition(id);
        drawer.getRecyclerView().scrollToPosition(position);
        idle();
        drawer.getRecyclerView().findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Each speed-dial action is a FabWithLabelView, and the click goes to its inner FAB.
     */
    private static void tapAction(MainActivity main, int id) {
        ((FabWithLabelView) main.findViewById(id)).getFab().performClick();
        idle();
    }

    @Test
    public void speedDialActionsOpenTheirScreensAndTheMarkersOpenTheirTest() throws Exception {
        Bank.load();
        // A read marker for test t-gk-geo-2, saved before the screen starts. The markers dialog
        // shows its title, and its test button opens that test.
        new ReaderTrackerStore().save(new ReadTrackerModel("sub-gk-geography", "sub-gk-geography", "t-gk-geo-2", 3,
                String.valueOf(System.currentTimeMillis()), "Geography: Test 2"));
        MainActivity main = main();
        // actions[i] must start screens[i]; the rate and markers actions show dialogs instead.
        int[] actions = {R.id.fab_app_link, R.id.fab_download_center, R.id.fab_searchme, R.id.fab_repeated};
        Class<?>[] screens = {MoreAppsActivity.class, OnlineDataActivity.class, SearchActivity.class, RepeatMcqActivity.class};
        for (int i = 0; i < actions.length; i++) {
            tapAction(main, actions[i]);
            started(screens[i]);
        }
        tapAction(main, R.id.fab_rateme);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);

        tapAction(main, R.id.fab_lastreadpoint);
        MaterialDialog markers = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Geography: Test 2", ((TextView) markers.findViewById(R.id.tracker_title)).getText().toString());
        markers.findViewById(R.id.test_btn).performClick();
        assertEquals("t-gk-geo-2", started(QuestionViewer.class).getStringExtra("test_id"));
    }

    /** Picks the row of the one share app the test installs in the open share sheet, and returns what it was sent. */
    private static Intent shareThroughTheSheet() throws InterruptedException {
        // The chooser is the latest dialog, and its ListView is found by walking the window's
        // views. Rows tagged with a ResolveInfo stand for apps, and the first such row is clicked.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ListView options = findList(sheet.getWindow().getDecorView());
        for (int i = 0; i < options.getChildCount(); i++) {
            View row = options.getChildAt(i);
            if (row.getTag() instanceof ResolveInfo) {
                options.performItemClick(row, i, options.getItemIdAtPosition(i));
                break;
            }
        }
        // The lambda pops started intents, drops those that are not ACTION_SEND and reports done
        // once one is held; Backend.until decides how long it keeps polling.
        Intent[] sent = new Intent[1];
        Backend.until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && Intent.ACTION_SEND.equals(next.getAction())) sent[0] = next;
            return sent[0] != null;
        });
        // The send must go to the one app that installShareApp registers.
        assertEquals("org.example.chat", sent[0].getPackage());
        return sent[0];
    }

    private static ListView findList(View root) {
        // A depth-first search that returns the first ListView found, or null when there is none.
        if (root instanceof ListView) return (ListView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Installs one app that takes shared text; the device grants the app INTERNET at install. */
    private static void installShareApp() {
        // Registers a single ResolveInfo for text/plain ACTION_SEND with the shadow package
        // manager, so the chooser lists exactly one app.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "org.example.chat";
        app.activityInfo.name = "org.example.chat.ShareActivity";
        app.nonLocalizedLabel = "Chat";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
    }

    /** On a fresh install, Branch's link server gives each shared text a short link of its own. */
    @Test
    public void speedDialAndQuestionSharesSendTheirTextsWithLinksOfTheirOwn() throws Exception {
        Bank.load();
        installShareApp();
        tapAction(main(), R.id.fab_share);
        String app = shareThroughTheSheet().getStringExtra(Intent.EXTRA_TEXT);
        // The app's share text is the fixed line followed by a short link whose base comes from
        // the ntsmcqs.branchUrl system property.
        assertTrue(app, app.contains("Best NTS offline  App\n" + System.getProperty("ntsmcqs.branchUrl")));

        // Opens the quiz at test t-gk-geo-1; the share button on its first page shares that
        // question.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionViewer.class)
                .putExtra("test_id", "t-gk-geo-1").putExtra("repeatedFlag", 1);
        QuestionViewer quiz = Robolectric.buildActivity(QuestionViewer.class, intent).setup().get();
        idle();
        ((ViewPager) quiz.findViewById(R.id.quetion_view_pager)).getChildAt(0).findViewById(R.id.btnShare).performClick();
        idle();
        String question = shareThroughTheSheet().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(question, question.contains("Which is the largest ocean on Earth?"));
        // Each link is the last line of its text. Both links share the base, but the two must
        // differ.
        String appLink = app.substring(app.lastIndexOf('\n') + 1);
        String questionLink = question.substring(question.lastIndexOf('\n') + 1);
        assertTrue(questionLink, questionLink.startsWith(System.getProperty("ntsmcqs.branchUrl")));
        assertFalse(appLink.equals(questionLink));
    }
}
