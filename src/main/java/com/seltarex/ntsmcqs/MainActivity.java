/*
 * Runs the home screen, which lists the locally stored major subjects and lets the user open one,
 * delete one, or move to other screens. A ViewModel loads the subjects from the database, ads are
 * mixed into the list, and the result is handed to the RecyclerView adapter. Tapping a row comes
 * back through accept and starts the subject screen. Swiping a row left asks for confirmation and
 * then deletes that subject and its data through several DAOs. A navigation drawer and a
 * speed-dial button open the other screens, and the drawer's footer item switches between login
 * and logout to follow LoginSession. onCreate builds the views in a fixed order, onStart handles
 * ads and deep-link setup, onRestart reloads the list, and onDestroy closes the Realm opened in
 * onCreate.
 */
package com.seltarex.ntsmcqs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.seltarex.ntsmcqs.adapter.SubjectAdapter;
import com.seltarex.ntsmcqs.adapter.SubjectSelectionListener;
import com.seltarex.ntsmcqs.ads.AdManager;
import com.seltarex.ntsmcqs.database.model.MajorSubject;
import com.seltarex.ntsmcqs.database.readertracker.ReaderTrackerStore;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqDao;
import com.seltarex.ntsmcqs.diamond.DiamondActivity;
import com.seltarex.ntsmcqs.extras.AnalyticsLogger;
import com.seltarex.ntsmcqs.extras.ItemActionListener;
import com.seltarex.ntsmcqs.extras.LoadingDialog;
import com.seltarex.ntsmcqs.extras.MarketLinks;
import com.seltarex.ntsmcqs.extras.SessionPreferences;
import com.seltarex.ntsmcqs.extras.ShareHelper;
import com.seltarex.ntsmcqs.helpers.AnswerDao;
import com.seltarex.ntsmcqs.helpers.MajorSubjectDao;
import com.seltarex.ntsmcqs.helpers.QuestionDao;
import com.seltarex.ntsmcqs.helpers.SubjectDao;
import com.seltarex.ntsmcqs.helpers.TestDao;
import com.seltarex.ntsmcqs.viewholders.MainMenuViewHolder;
import com.seltarex.ntsmcqs.viewholders.NativeAdViewHolder;
import com.seltarex.ntsmcqs.iawebview.WebViewActivity;
import com.seltarex.ntsmcqs.login.LoginListener;
import com.seltarex.ntsmcqs.login.LoginBottomSheet;
import com.seltarex.ntsmcqs.login.LoginSession;
import com.seltarex.ntsmcqs.moreapps.MoreAppsActivity;
import com.seltarex.ntsmcqs.network.response.LoginResponse;
import com.seltarex.ntsmcqs.onlinedata.OnlineDataActivity;
import com.seltarex.ntsmcqs.quicksearch.SearchActivity;
import com.seltarex.ntsmcqs.repeatedmcq.RepeatMcqActivity;
import com.seltarex.ntsmcqs.repository.AccountRepository;
import com.seltarex.ntsmcqs.subject.SubjectActivity;
import com.seltarex.ntsmcqs.ui.main.AboutActivity;
import com.seltarex.ntsmcqs.ui.main.splashscreen.LoadActivity;
import com.seltarex.ntsmcqs.utils.AppConfig;
import com.seltarex.ntsmcqs.ads.AdInserter;
import com.seltarex.ntsmcqs.viewmodel.OnlineDataViewModel;
import com.seltarex.ntsmcqs.viewmodel.SessionViewModelFactory;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import androidx.core.content.ContextCompat;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as both the adapter's selection listener, through accept, and the login bottom sheet's
 * listener, through onLoginStarted and onLoginResult.
 */
public class MainActivity extends BaseModelActivity implements SubjectSelectionListener, LoginListener {
    /**
     * Stays null until setupDrawer runs in onCreate, so code that can run earlier, such as
     * onRestart, checks for null before using it.
     */
    private Drawer drawer = null;
    boolean menuOpen = false;
    private OnlineDataViewModel subjectViewModel = null;
    /**
     * Opened in onCreate and closed in onDestroy, so its lifetime matches this activity.
     */
    private Realm realm = null;
    /**
     * Holds the last value passed to accept, which may be null.
     */
    private MajorSubject selectedSubject = null;

    /**
     * Starts at 1 and goes up by one on each back press; onBackPressed finishes the activity once
     * it has reached 2.
     */
    private int backPressCount = 1;
    RecyclerView subjectRecycler;

    CoordinatorLayout rootLayout;
    private SubjectAdapter subjectAdapter = null;
    /**
     * Created again on each onStart and used only by the login callbacks to show and hide the
     * "logging..." progress.
     */
    LoadingDialog progressHelper = null;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = MajorSubjectDao.getRealm();

        // Window features must be requested before setContentView adds content, or Android throws;
        // that is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Hides the status bar before the layout is inflated; onWindowFocusChanged applies it
        // again later.
        hideSystemUi();
        setContentView(R.layout.activity_main);
        subjectRecycler = findViewById(R.id.rcSubject);
        rootLayout = findViewById(R.id.m_rootView);
        Toolbar toolbar = findViewById(R.id.mtoolbar);
        setSupportActionBar(toolbar);

        CollapsingToolbarLayout collapsingToolbar =
                findViewById(R.id.collaspingtoolbar);
        collapsingToolbar.setContentScrimColor(Color.WHITE);
        AppBarLayout appbar = findViewById(R.id.appbar);
        // Shows the title only while the app bar is fully collapsed. Otherwise a single space is
        // set, which keeps the collapsing layout from falling back to a default title.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean collapsed = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Reads the scroll range once, on the first callback, and caches it for all later
                // offsets.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // The offset runs from 0 (fully expanded) down to minus the scroll range. With a
                // range of 300, an offset of -300 gives a sum of 0, so the title appears. Because
                // collapsed starts true, the first callback that is not fully collapsed blanks the
                // title; after that, the title is only reset after a full collapse.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle("NTS MCQs");
                    collapsed = true;
                } else if (collapsed) {
                    collapsingToolbar.setTitle(" ");
                    collapsed = false;
                }
            }
        });
        subjectRecycler.setLayoutManager(new LinearLayoutManager(this));

        setupDrawer(toolbar);
        setupSpeedDial();

        // The adapter has to exist before setupViewModel registers its observer, since that
        // observer calls subjectAdapter.setItems as soon as data arrives.
        setupAdapter();
        setupViewModel();
        setupSwipeToDelete();

    }

    /**
     * The factory supplies an AccountRepository. ViewModelProvider hands back the same
     * OnlineDataViewModel for this activity on later calls, so reloads elsewhere feed the observer
     * set up here.
     */
    private void setupViewModel() {
        subjectViewModel = new ViewModelProvider(this, new SessionViewModelFactory(new AccountRepository())).get(OnlineDataViewModel.class);
        subjectViewModel.getSubjects().observe(this, new Observer<List<MajorSubject>>() {
            @Override
            public void onChanged(List<MajorSubject> onlineSubjects) {
                // Each new subject list is rebuilt with ad entries placed among the subjects. The
                // adapter therefore holds plain Objects, which is why the swipe handler casts its
                // row back to MajorSubject.
                subjectAdapter.setItems(AdInserter.interleaveAds(onlineSubjects, -1, true));
            }
        });
        // Starts the first load. Later loads are triggered from onRestart, and both go through the
        // same observer.
        subjectViewModel.loadSubjectsFromDb();

    }

    /**
     * Starts with an empty list, so the RecyclerView has an adapter before any data arrives.
     */
    private void setupAdapter() {
        subjectAdapter = new SubjectAdapter(this, new ArrayList<Object>());
        subjectRecycler.setAdapter(subjectAdapter);
    }


    /**
     * The cast happens before the null check, and casting null is allowed in Java. So a null
     * object clears selectedSubject without opening a screen.
     */
    @Override
    public void accept(Object object) {
        selectedSubject = (MajorSubject) object;
        if (object != null) openSubject((MajorSubject) object);
    }

    private void setupSwipeToDelete() {
        attachSwipeCallback();
    }

    /**
     * Connects an ItemTouchHelper whose swipe handler asks the user to confirm before anything is
     * deleted.
     */
    private void attachSwipeCallback() {
        SwipeDeleteCallback swipeCallback = new SwipeDeleteCallback(this) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The position is read when the swipe finishes, and both dialog callbacks capture
                // it, so it must still point to the same row when the user answers.
                final int position = viewHolder.getAdapterPosition();
                // Only rows that are not ad or main-menu rows can be swiped (see
                // getMovementFlags), so this cast only sees the remaining row types.
                final MajorSubject subject =
                        (MajorSubject) subjectAdapter.getItems().get(position);
                LoadingDialog progressHelper = new LoadingDialog(MainActivity.this);
                // The swiped row stays visually dismissed until one of the two callbacks below
                // either restores it or removes it.
                progressHelper.showConfirmDialog(new ItemActionListener() {
                    @Override
                    public void onCancel(MaterialDialog dialog) {
                        // Rebinding the row slides it back into place after a cancelled delete;
                        // without this the row would stay blank.
                        subjectAdapter.notifyItemChanged(position);
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(MaterialDialog dialog) {
                        // Delete cascade. The major subject's child subject ids are collected
                        // first. Deleting those subjects produces the value used to delete their
                        // tests, and that step returns the test ids. The questions and answers for
                        // those tests are removed after that. The order matters, because each
                        // later step needs ids that exist only after the step before it.
                        String[] allSubjectsIds =
                                SubjectDao.getInstance(null).getChildIds(subject.getId());
                        String[] allTests =
                                TestDao.getInstance(null).deleteBySubjectIds(SubjectDao.getInstance(null).deleteByIds(allSubjectsIds));
                        QuestionDao.getInstance(null).deleteByTestIds(allTests);
                        // Repeated-MCQ entries are keyed by the major subject id, while
                        // reader-tracker entries use the child subject ids.
                        new RepeatMcqDao().deleteBySubject(subject.getId());
                        new ReaderTrackerStore().deleteByIds(allSubjectsIds);
                        // The major subject row itself is deleted last, after everything that
                        // hangs off it.
                        new MajorSubjectDao().deleteById(subject.getId());
                        AnswerDao.getInstance(null).deleteByTestIds(allTests);
                        // The adapter row is removed only after the database deletes, so the list
                        // and the stored data stay in step.
                        subjectAdapter.removeItem(position);
                        dialog.dismiss();
                    }
                });

            }
        };
        // The helper takes its movement rules and drawing from the SwipeDeleteCallback subclass
        // above.
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeCallback);
        itemTouchhelper.attachToRecyclerView(subjectRecycler);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The ad is shown unless the session flag is set. Because this runs in onStart, it can
        // fire every time the screen becomes visible again.
        if (!SessionPreferences.getInstance(this).isFlagSet())
            AdManager.show(this);
        // Shows the loading dialog only when this call reports the new-feature flag as true.
        if (SessionPreferences.getInstance(this).consumeNewFeatureFlag())
            showLoadingDialog();

        // Branch deep-link setup runs only when the app configuration enables it.
        if (AppConfig.isBranchEnabled()) initBranch();
        // A new helper on every start replaces the one the login callbacks use.
        progressHelper = new LoadingDialog(this);
    }

    private void initBranch() {
        Branch branch = Branch.getInstance();
        // Passes the current intent's data, so a link that opened or resumed the app reaches the
        // Branch session. The listener only logs either the referring parameters or the error
        // message.
        branch.initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    Log.i("BRANCH SDK", referringParams.toString());
                } else {
                    Log.i("BRANCH SDK", error.getMessage());
                }
            }
        }, this.getIntent().getData(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm taken in onCreate. The null check covers the case where it was never
        // obtained.
        if (realm != null) realm.close();
    }

    private void showLoadingDialog() {

        new LoadingDialog(this).showLoading();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls, including the one in initBranch
        // during onStart, see the newest link data.
        this.setIntent(intent);

    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the subjects from the database, so rows added or removed while this activity was
        // stopped appear once the user returns.
        subjectViewModel.loadSubjectsFromDb();
        // The footer is rebuilt in case the login state changed on another screen.
        if (drawer != null)
            drawer.addStickyFooterItem(buildLoginItem());

    }

    /**
     * Arguments are evaluated before the call, so in drawer.addStickyFooterItem(buildLoginItem())
     * this method clears the old footer before the new item is added. As a result the footer
     * always ends up with a single login or logout item.
     */
    private PrimaryDrawerItem buildLoginItem() {
        drawer.removeAllStickyFooterItems();
        PrimaryDrawerItem item;
        // A null username means no one is logged in, so the item uses the login identifier;
        // otherwise it uses the logout identifier. The drawer click handler dispatches on these
        // same identifiers.
        if (LoginSession.INSTANCE.getUsername() == null)
            item = new PrimaryDrawerItem().withSelectable(false).
                    withIdentifier(R.string.login).withName("login");
        else
            item = new PrimaryDrawerItem().withSelectable(false).
                    withIdentifier(R.string.logout).withName("logout");
        return item;

    }

    /**
     * Abstract because onSwiped is left to the caller. This class supplies the swipe rules and
     * draws the coloured strip and delete icon behind the row.
     */
    public abstract static class SwipeDeleteCallback extends ItemTouchHelper.Callback {

        private Context context;
        private ColorDrawable background;
        private final Drawable deleteIcon;
        private int iconWidth;
        private int iconHeight;
        private final int ntsColor;
        /**
         * Drawing with the CLEAR transfer mode erases pixels instead of painting them;
         * drawDeleteBackground uses it to wipe the area behind a row.
         */
        private Paint paint;

        SwipeDeleteCallback(Context context) {
            super();
            this.context = context;
            background = new ColorDrawable();
            ntsColor = ContextCompat.getColor(context, R.color.nts_color);

            paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // The icon's size is read once here and reused in every onChildDraw to place the icon.
            deleteIcon = ContextCompat.getDrawable(this.context, R.drawable.ic_delete);
            iconWidth = deleteIcon.getIntrinsicWidth();
            iconHeight = deleteIcon.getIntrinsicHeight();

        }

        private void drawDeleteBackground(Canvas c, Float left, Float top,
                                          Float right, Float bottom) {
            c.drawRect(left, top, right, bottom, paint);
        }

        /**
         * A row must travel 70% of its width before the swipe counts. A shorter swipe snaps back
         * without calling onSwiped.
         */
        @Override
        public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
            return 0.7f;
        }

        /**
         * Returning false refuses every drag, so rows can never be reordered.
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

            // pinned and section rows cannot be swiped; all other rows swipe left
            int flag = 0;
            if (viewHolder instanceof MainMenuViewHolder || viewHolder instanceof NativeAdViewHolder) {
            } else
                flag = ItemTouchHelper.LEFT;
            // No drag directions are given, so only the swipe flag chosen above takes effect.
            return ItemTouchHelper.Callback.makeMovementFlags(0, flag);

        }


        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView,
                      RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

            View itemView = viewHolder.itemView;


            int itemHeight = itemView.getHeight();

            // dX of 0 while the user is no longer touching the row means the row has come back to
            // rest after a cancelled swipe.
            boolean isCanceled = dX == 0 && !isCurrentlyActive;

            if (isCanceled) {
                // Erases the area from the row's current offset to its right edge, so no coloured
                // strip stays behind the settled row.
                drawDeleteBackground(c, (float) (itemView.getRight() + dX), (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
            } else {
                background.setColor(ntsColor);
                // The strip spans from the row's right edge left by the swipe distance. With a
                // right edge of 1080 and a dX of -300, it covers 780 to 1080, growing as the row
                // moves.
                background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                background.draw(c);

                //draw delete icon
                int deleteIconTop = itemView.getTop() + (itemHeight - iconHeight) / 2;
                // The same margin is used above the icon and from the right edge. With an item
                // height of 120 and an icon height of 48, the margin is 36: the icon starts 36
                // below the row's top and ends 36 left of its right edge, which centres it
                // vertically.
                int deleteIconMargin = (itemHeight - iconHeight) / 2;
                int deleteIconLeft = itemView.getRight() - deleteIconMargin - iconWidth;
                int deleteIconRight = itemView.getRight() - deleteIconMargin;
                int deleteIconBottom = deleteIconTop + iconHeight;

                deleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
                deleteIcon.draw(c);
            }


            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        }

    }

    /**
     * Layout-stable keeps the content from resizing as the bars come and go. Immersive-sticky lets
     * a swipe show the bars briefly, after which they hide again.
     */
    private void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // re-apply immersive mode whenever focus changes
        hideSystemUi();
    }

    public void rateApp() {

        try {
            // Ratings below the 3.0 threshold go to the library's feedback form. Its submit
            // callback here is empty, so that feedback is not used.
            new RatingDialog.Builder(this)
                    .threshold(3.0F)
                    .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                                @Override
                                public void onFormSubmitted(String userOpinion) {

                                }
                            }
                    )
                    .build()
                    .show();

        } catch (ActivityNotFoundException anfe) {
            // If no activity can handle the dialog's action, the app's store details page for this
            // package is opened with an ACTION_VIEW intent instead.
            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));


        }

    }

    private void openSubject(MajorSubject subject) {
        // A subject with children passes its id and title to SubjectActivity. Otherwise the
        // literal "none" is passed as the subject extra and no title is sent. Both branches log
        // the same analytics event first.
        if (subject.getChild()) {
            AnalyticsLogger.logFlowEvent(this,"Main Activity",subject.getTitle());
            Intent intent = new Intent(this, SubjectActivity.class);
            intent.putExtra("msubject", subject.getId());
            intent.putExtra("mtitle", subject.getTitle());
            startActivity(intent);

        } else {
            AnalyticsLogger.logFlowEvent(this,"Main Activity",subject.getTitle());
            Intent intent = new Intent(this, SubjectActivity.class);
            intent.putExtra("msubject", "none");
            startActivity(intent);
        }

    }

    @Override
    public void onBackPressed() {
        // On the first press the count is 1, so only the toast appears and the count becomes 2. On
        // the second press the activity finishes, with finishAffinity also closing the activities
        // below it in the task. The count is never reset, so any later press closes the app.
        if (backPressCount == 2) {
            finish();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                finishAffinity();
        }
        // This line runs on the closing press as well, since the finish branch does not return.
        Toast.makeText(MainActivity.this, "press again to close app", Toast.LENGTH_SHORT).show();
        backPressCount++;


    }

    /**
     * Drawer identifiers mix resource string ids with small literal numbers (132, 12, 34, 45); the
     * click switch below matches on those same values.
     */
    public void setupDrawer(Toolbar toolbar) {

        PrimaryDrawerItem stdHeader = new PrimaryDrawerItem().withSelectable(false).
                withIdentifier(132).withName("Profile");
        PrimaryDrawerItem moreApps = new PrimaryDrawerItem().withSelectable(false).
                withIdentifier(12).withName("More useful Apps");
        PrimaryDrawerItem about = new PrimaryDrawerItem().withSelectable(false).
                withIdentifier(R.string.about).withName("About");

        PrimaryDrawerItem nts = new PrimaryDrawerItem().withSelectable(false).
                withIdentifier(R.string.dr_nts).withName("NTS (National Testing Service)");
        PrimaryDrawerItem kppsc = new PrimaryDrawerItem().withSelectable(false).
                withIdentifier(R.string.dr_kppsc).withName("KPPSC (KPK Public Service Commission)");
        PrimaryDrawerItem pts = new PrimaryDrawerItem().withSelectable(false).
                withIdentifier(R.string.dr_pts).withName("PTS (Pakistan Testing Service)");
        PrimaryDrawerItem ntsCal = new PrimaryDrawerItem().withSelectable(false).
                withIdentifier(R.string.NTS_CALCULATOR).withName("NTS Aggregate Finder");
        PrimaryDrawerItem restore = new PrimaryDrawerItem().withTag(R.color.google_green).
                withName("Restore Questions").withIdentifier(34);
        PrimaryDrawerItem share = new PrimaryDrawerItem().withSelectable(false).
                withIdentifier(45).withName(R.string.fb_page);
        final SecondaryDrawerItem dis_ads_free = new SecondaryDrawerItem().withSelectable(false).
                withIdentifier(R.string.dr_dis_ads).withName("Disable Ads, Free Offers");

        // The account header, the toolbar toggle and the items are all set before build. The login
        // or logout footer is added only after build returns, because buildLoginItem needs drawer
        // to be assigned.
        drawer = new DrawerBuilder()
                .withActivity(MainActivity.this)
                .withAccountHeader(buildAccountHeader())
                .withToolbar(toolbar)
                .addDrawerItems(stdHeader,
                        moreApps,
                        share,
                        dis_ads_free,
                        new DividerDrawerItem(),
                        new SecondaryDrawerItem().withName("Sites"),
                        nts, kppsc, pts,
                        new SectionDrawerItem().withName("Calculator"),
                        ntsCal,
                        new SectionDrawerItem().withName("Settings"),
                        restore,
                        about).
                withTranslucentStatusBar(true).withActionBarDrawerToggle(true).
                withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {

                    @Override
                    public boolean onItemClick(View view, int position, final IDrawerItem drawerItem) {
                        // The switch dispatches on view.getId(), matched against the identifiers
                        // given to the drawer items. The handler returns false in every case.
                        switch (view.getId()) {
                            case R.string.dr_nts:
                                openWebsite("ntsmcqs","NTS WebActivity");
                                break;
                            case R.string.dr_kppsc:
                                openWebsite("kppsc","KPPSC WebActivity");
                                break;
                            case R.string.dr_pts:
                                openWebsite("pts","PTS WebActivity");
                                break;
                            case R.string.dr_dis_ads:
                                openDiamond();
                                break;
                            case R.string.NTS_CALCULATOR:
                                openCalculator();
                                break;
                            // The profile entry opens the login sheet when no username is stored;
                            // otherwise it opens FragsActivity with the profile fragment.
                            case 132:
                                if (LoginSession.INSTANCE.getUsername() == null) {
                                    Toast.makeText(MainActivity.this, "Please login...", Toast.LENGTH_SHORT).show();
                                    LoginBottomSheet bottomSheet = new LoginBottomSheet();
                                    bottomSheet.setLoginListener(MainActivity.this);
                                    bottomSheet.show(getSupportFragmentManager(), "login_frag");
                                } else {
                                    Intent intent = new Intent(MainActivity.this, FragsActivity.class);
                                    intent.putExtra("frag", "profile_frag");
                                    startActivity(intent);
                                }
                                break;
                            case R.string.about:
                                openAbout();
                                break;
                            case 12:
                                Intent moreappsintent = new Intent(MainActivity.this, MoreAppsActivity.class);
                                startActivity(moreappsintent);
                                break;
                            case 34:
                                Intent loadintent = new Intent(MainActivity.this, LoadActivity.class);
                                startActivity(loadintent);
                                break;

                            case 45:
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(MarketLinks.getPageUrl(MainActivity.this)));
                                startActivity(intent);
                                break;
                            // The login sheet is shown and its listener attached; then the session
                            // is cleared and the footer rebuilt. The login result arrives later
                            // through onLoginResult, which refreshes the footer again.
                            case R.string.login:
                                LoginBottomSheet loginBottomSheet = new LoginBottomSheet();
                                loginBottomSheet.show(getSupportFragmentManager(), "login_fragment");
                                drawer.removeAllStickyFooterItems();
                                loginBottomSheet.setLoginListener(MainActivity.this);


                                LoginSession.INSTANCE.clearSession();
                                drawer.addStickyFooterItem(buildLoginItem());
                                break;
                            // Logging out only clears the session and swaps the footer item back
                            // to login.
                            case R.string.logout:
                                LoginSession.INSTANCE.clearSession();

                                drawer.addStickyFooterItem(buildLoginItem());

                                break;

                        }
                        return false;
                    }
                }).build();
        // Adds the first footer item; buildLoginItem picks login or logout from the current
        // session.
        drawer.addStickyFooterItem(buildLoginItem());
    }


    private void openAbout() {
        Intent intent = new Intent(this, AboutActivity.class);
        // NEW_TASK makes AboutActivity start as a new task rather than inside this activity's
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AnalyticsLogger.logFlowEvent(this, "MainActivity", "AboutActivity");
        startActivity(intent);
    }

    private void openDiamond() {
        AnalyticsLogger.logFlowEvent(this,"MainActivity","Diamond Activity");
        Intent intent =new Intent(this,DiamondActivity.class);
        // The clear-task flag is added before starting the Diamond screen, after the navigation is
        // logged.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);


    }

    private void openCalculator() {

        Intent calculatorIntent = new Intent(this, NTSCalculatorActivity.class);
        calculatorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(calculatorIntent);
    }


    /**
     * Builds a compact header 150dp tall over a fixed background drawable; no profiles are added
     * here.
     */
    public AccountHeader buildAccountHeader() {
        return new AccountHeaderBuilder()
                .withActivity(MainActivity.this)
                .withCompactStyle(true).withHeightDp(150)
                .withHeaderBackground(R.drawable.ishaq)
                .build();

    }


    /**
     * The type key is sent as the "site" extra for WebViewActivity to choose a page, and flowName
     * is used only for the analytics event.
     */
    private void openWebsite(String type,String flowName) {

        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("site", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AnalyticsLogger.logFlowEvent(this,"MainActivity",flowName);
        startActivity(intent);


    }


    @Override
    public void onLoginResult(LoginResponse response) {
        // Only the exact string "success" counts as a successful login. In that case the footer is
        // rebuilt, which now shows logout since the session holds a username.
        if (response.getLogin().equals("success")) {
            Toast.makeText(MainActivity.this, "Login successfully", Toast.LENGTH_SHORT).show();
            drawer.addStickyFooterItem(buildLoginItem());
        } else
            Toast.makeText(MainActivity.this, "Login failed...!", Toast.LENGTH_SHORT).show();
        // The progress started in onLoginStarted is hidden on both success and failure.
        if (progressHelper != null) progressHelper.hideProgress();
    }

    /**
     * Adds seven actions that all use the same background colour; each action's id is what the
     * listener below switches on.
     */
    private void setupSpeedDial() {
        final SpeedDialView speedDialView = findViewById(R.id.speedDial);
        speedDialView.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_share, R.drawable.share).setLabel("Share Me").
                setFabBackgroundColor(ContextCompat.getColor(this, R.color.nts_color)).
                setLabelColor(ContextCompat.getColor(this, R.color.nts_color)).create());
        speedDialView.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_app_link, R.drawable.heart).setLabel("more useful apps").
                setLabelColor(ContextCompat.getColor(this, R.color.google_green)).
                setFabBackgroundColor(ContextCompat.getColor(this, R.color.nts_color)).create());
        speedDialView.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_download_center, R.drawable.download).setLabel("Download More Subjets").
                setLabelColor(ContextCompat.getColor(this, R.color.google_green)).
                setFabBackgroundColor(ContextCompat.getColor(this, R.color.nts_color)).create());

        speedDialView.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_searchme, R.drawable.searchme).setLabel("Search").
                setFabBackgroundColor(ContextCompat.getColor(this, R.color.nts_color)).
                setLabelColor(ContextCompat.getColor(this, R.color.nts_color)).create());
        speedDialView.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_repeated, R.drawable.repeated).setLabel("Repeated Mcqs").
                setFabBackgroundColor(ContextCompat.getColor(this, R.color.nts_color)).
                setLabelColor(ContextCompat.getColor(this, R.color.nts_color)).create());

        speedDialView.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_lastreadpoint, R.drawable.lastreadpoint).setLabel("Marker").
                setFabBackgroundColor(ContextCompat.getColor(this, R.color.nts_color)).

                setLabelColor(ContextCompat.getColor(this, R.color.nts_color))
                .create());

        speedDialView.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_rateme, R.drawable.rateme).setLabel("Rate Me").
                setFabBackgroundColor(ContextCompat.getColor(this, R.color.nts_color)).

                setLabelColor(ContextCompat.getColor(this, R.color.nts_color)).create());


        speedDialView.setOnActionSelectedListener(new SpeedDialView.OnActionSelectedListener() {
            @Override
            public boolean onActionSelected(SpeedDialActionItem actionItem) {

                // Each branch either shares the app, starts another screen, shows the rating
                // dialog or shows the marker dialog. Every path ends with the handler returning
                // false.
                switch (actionItem.getId()) {
                    case R.id.fab_share: {

                        ShareHelper.shareApp(MainActivity.this);
                        break;
                    }
                    case R.id.fab_download_center:
                        Intent download_intent = new Intent(MainActivity.this, OnlineDataActivity.class);
                        startActivity(download_intent);
                        return false;
                    case R.id.fab_searchme:
                        Intent searchIntent = new Intent(MainActivity.this, SearchActivity.class);
                        startActivity(searchIntent);
                        return false;

                    case R.id.fab_app_link:
                        Intent moreApps = new Intent(MainActivity.this, MoreAppsActivity.class);
                        startActivity(moreApps);
                        return false;
                    case R.id.fab_repeated:
                        Intent repeatedMcqs = new Intent(MainActivity.this, RepeatMcqActivity.class);
                        startActivity(repeatedMcqs);
                        return false;

                    case R.id.fab_rateme:
                        rateApp();
                        return false;
                    // Shows the marker dialog and then continues into default, which only breaks
                    // out of the switch.
                    case R.id.fab_lastreadpoint:
                        LoadingDialog helper = new LoadingDialog(MainActivity.this);
                        helper.showMarkerDialog();
                    default:
                        break;
                }


                return false;
            }
        });
    }


    /**
     * Runs when the login sheet starts a request. If onStart has not yet created the helper, no
     * progress is shown.
     */
    @Override
    public void onLoginStarted() {
        if (progressHelper != null) progressHelper.showProgress("logging...");
    }

}
