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
import com.seltarex.ntsmcqs.adapter.MajorSubjectAdapter;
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
import com.seltarex.ntsmcqs.holders.PinnedViewHolder;
import com.seltarex.ntsmcqs.holders.SectionViewHolder;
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
import com.seltarex.ntsmcqs.utils.SubjectListBuilder;
import com.seltarex.ntsmcqs.viewmodel.OnlineDataViewModel;
import com.seltarex.ntsmcqs.viewmodel.SessionViewModelFactory;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import e.i.b.t.k_2;
import e.i.b.t.m_2;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MainActivity extends BaseModelActivity implements SubjectSelectionListener, LoginListener {
    private e.i.b.c_2 drawer = null;
    boolean menuOpen = false;
    private OnlineDataViewModel subjectViewModel = null;
    private Realm realm = null;
    private MajorSubject selectedSubject = null;

    private static int backPressCount = 1;
    RecyclerView subjectRecycler;

    CoordinatorLayout rootLayout;
    private MajorSubjectAdapter subjectAdapter = null;
    LoadingDialog progressHelper = null;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = MajorSubjectDao.getRealm();

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        hideSystemUi();
        setContentView(R.layout.activity_main);
        subjectRecycler = findViewById(R.id.rcSubject);
        rootLayout = findViewById(R.id.m_rootView);
        Toolbar toolbar = findViewById(R.id.mtoolbar);
        setSupportActionBar(toolbar);

        CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.collaspingtoolbar);
        collapsingToolbar.setContentScrimColor(Color.WHITE);
        AppBarLayout appbar = findViewById(R.id.appbar);
        appbar.b(new AppBarLayout.e_2() {
            boolean collapsed = true;
            int scrollRange = -1;

            @Override
            public void a(AppBarLayout wppBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = wppBarLayout.getTotalScrollRange();
                }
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

        setupAdapter();
        setupViewModel();

    }

    private void setupViewModel() {
        subjectViewModel = new ViewModelProvider(this, new SessionViewModelFactory(new AccountRepository())).get(OnlineDataViewModel.class);
        subjectViewModel.getSubjects().observe(this, new Observer<List<MajorSubject>>() {
            @Override
            public void onChanged(List<MajorSubject> onlineSubjects) {
                subjectAdapter.setSubjects(SubjectListBuilder.build(onlineSubjects, -1, true));
            }
        });
        subjectViewModel.loadSubjects();

    }

    private void setupAdapter() {
        subjectAdapter = new MajorSubjectAdapter(this, new ArrayList<MajorSubject>());
        subjectRecycler.setAdapter(subjectAdapter);
    }


    @Override
    public void onSubjectSelected(Object object) {
        selectedSubject = (MajorSubject) object;
        if (object != null) openSubject((MajorSubject) object);
    }

    private void setupSwipeToDelete() {
        attachSwipeCallback();
    }

    private void attachSwipeCallback() {
        SwipeDeleteCallback swipeCallback = new SwipeDeleteCallback(this) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                final int position = viewHolder.k();
                final MajorSubject subject =
                        subjectAdapter.getSubjects().get(position);
                LoadingDialog progressHelper = new LoadingDialog(MainActivity.this);
                progressHelper.showConfirmDialog(new ItemActionListener() {
                    @Override
                    public void onCancel(e.a.a.c_2 dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(e.a.a.c_2 dialog) {
                        String[] allSubjectsIds =
                                SubjectDao.getInstance(null).getChildIds(subject.getId());
                        String[] allTests =
                                TestDao.getInstance(null).deleteBySubjectIds(SubjectDao.getInstance(null).deleteByIds(allSubjectsIds));
                        QuestionDao.getInstance(null).deleteByTestIds(allTests);
                        new RepeatMcqDao().deleteBySubject(subject.getId());
                        new ReaderTrackerStore().deleteByIds(allSubjectsIds);
                        new MajorSubjectDao().deleteById(subject.getId());
                        AnswerDao.getInstance(null).deleteByTestIds(allTests);
                        subjectAdapter.removeSubject(position);
                        dialog.dismiss();
                    }
                });

            }
        };
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeCallback);
        itemTouchhelper.attachToRecyclerView(subjectRecycler);
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (SessionPreferences.getInstance(this).shouldShowAds())
            AdManager.show(this);
        if (SessionPreferences.getInstance(this).shouldShowLoading())
            showLoadingDialog();
        setupSwipeToDelete();

        if (AppConfig.isBranchEnabled()) initBranch();
        progressHelper = new LoadingDialog(this);
    }

    private void initBranch() {
        Branch branch = Branch.X();
        branch.initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    Log.i("BRANCH SDK", referringParams.toString());
                } else {
                    Log.i("BRANCH SDK", error.b());
                }
            }
        }, this.getIntent().getData(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) realm.close();
    }

    private void showLoadingDialog() {

        new LoadingDialog(this).showLoading();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);

    }


    @Override
    protected void onRestart() {
        super.onRestart();
        subjectViewModel.loadSubjects();
        if (drawer != null)
            drawer.a(buildLoginItem());

    }

    private k_2 buildLoginItem() {
        drawer.k();
        e.i.b.t.d_2 item = null;
        if (LoginSession.INSTANCE.getCurrentUser() == null)
            item = new k_2().O(false).
                    N(2131820787L).h0("login");
        else
            item = new k_2().O(false).
                    N(2131820788L).h0("logout");
        return (k_2) item;

    }

    public abstract static class SwipeDeleteCallback extends ItemTouchHelper.Callback {

        private Context context;
        private ColorDrawable background;
        private final Drawable deleteIcon;
        private int iconWidth;
        private int iconHeight;
        private final int ntsColor;
        private Paint paint;

        SwipeDeleteCallback(Context context) {
            super();
            this.context = context;
            background = new ColorDrawable();
            ntsColor = c.h.e.a.d(context, R.color.nts_color);

            paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            deleteIcon = c.h.e.a.f(this.context, R.drawable.ic_delete);
            iconWidth = deleteIcon.getIntrinsicWidth();
            iconHeight = deleteIcon.getIntrinsicHeight();

        }

        private void drawDeleteBackground(Canvas c, Float left, Float top,
                                          Float right, Float bottom) {
            c.drawRect(left, top, right, bottom, paint);
        }

        @Override
        public float m(RecyclerView.ViewHolder viewHolder) {
            return 0.7f;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

            // pinned and section rows cannot be swiped; all other rows swipe left (4)
            int flag = 0;
            if (viewHolder instanceof PinnedViewHolder || viewHolder instanceof SectionViewHolder) {
            } else
                flag = 4;
            return ItemTouchHelper.Callback.t(0, flag);

        }


        @Override
        public void u(Canvas c, RecyclerView recyclerView,
                      RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

            super.u(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

            View itemView = viewHolder.itemView;


            int itemHeight = itemView.getHeight();

            boolean isCanceled = dX == 0 && !isCurrentlyActive;

            if (isCanceled) {
                drawDeleteBackground(c, (float) (itemView.getRight() + dX), (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
            } else {
                background.setColor(ntsColor);
                background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                background.draw(c);

                //draw delete icon
                int deleteIconTop = itemView.getTop() + (itemHeight - iconHeight) / 2;
                int deleteIconMargin = (itemHeight - iconHeight) / 2;
                int deleteIconLeft = itemView.getRight() - deleteIconMargin - iconWidth;
                int deleteIconRight = itemView.getRight() - deleteIconMargin;
                int deleteIconBottom = deleteIconTop + iconHeight;

                deleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
                deleteIcon.draw(c);
            }


            super.u(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        }

    }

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
            new e.b.a.g_2.c_2(this)
                    .C(3.0F)
                    .B(new e.b.a.g_2.c_2.a() {
                                @Override
                                public void a(String userOpinion) {

                                }
                            }
                    )
                    .z()
                    .show();

        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));


        }

    }

    private void openSubject(MajorSubject subject) {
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
        if (backPressCount == 2) {
            finish();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                finishAffinity();
        }
        Toast.makeText(MainActivity.this, "press again to close app", Toast.LENGTH_SHORT).show();
        backPressCount++;


    }

    public void setupDrawer(Toolbar toolbar) {

        k_2 stdHeader = new k_2().O(false).
                N(132).h0("Profile");
        k_2 moreApps = new k_2().O(false).
                N(12).h0("More useful Apps");
        k_2 about = new k_2().O(false).
                N(2131820583L).h0("About");

        k_2 nts = new k_2().O(false).
                N(2131820679L).h0("NTS (National Testing Service)");
        k_2 kppsc = new k_2().O(false).
                N(2131820678L).h0("KPPSC (KPK Public Service Commission)");
        k_2 pts = new k_2().O(false).
                N(2131820680L).h0("PTS (Pakistan Testing Service)");
        k_2 ntsCal = new k_2().O(false).
                N(2131820544L).h0("NTS Aggregate Finder");
        k_2 restore = new k_2().Q(R.color.google_green).
                h0("Restore Questions").N(34);
        k_2 share = new k_2().O(false).
                N(45).g0(R.string.fb_page);
        final m_2 dis_ads_free = new m_2().O(false).
                N(2131820676L).h0("Disable Ads, Free Offers");

        drawer = new e.i.b.d_2()
                .l0(MainActivity.this)
                .h0(buildAccountHeader())
                .o0(toolbar)
                .a(stdHeader,
                        moreApps,
                        share,
                        new e.i.b.t.h_2(),
                        new m_2().h0("Sites"),
                        nts, kppsc, pts,
                        new e.i.b.t.n_2().V("Calculator"),
                        ntsCal,
                        new e.i.b.t.n_2().V("Settings"),
                        restore,
                        about).
                p0(true).k0(true).
                n0(new e.i.b.c_2.b_2() {

                    @Override
                    public boolean a(View view, int position, final e.i.b.t.o.a drawerItem) {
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
                            case 132:
                                if (LoginSession.INSTANCE.getCurrentUser() == null) {
                                    Toast.makeText(MainActivity.this, "Please login...", Toast.LENGTH_SHORT).show();
                                    LoginBottomSheet bottomSheet = new LoginBottomSheet();
                                    bottomSheet.setLoginListener(MainActivity.this);
                                    bottomSheet.S1(E(), "login_frag");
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
                            case R.string.login:
                                LoginBottomSheet loginBottomSheet = new LoginBottomSheet();
                                loginBottomSheet.S1(E(), "login_fragment");
                                drawer.k();
                                loginBottomSheet.setLoginListener(MainActivity.this);


                                LoginSession.INSTANCE.logout();
                                drawer.a(buildLoginItem());
                                break;
                            case R.string.logout:
                                LoginSession.INSTANCE.logout();

                                drawer.a(buildLoginItem());

                                break;

                        }
                        return false;
                    }
                }).b();
        drawer.a(buildLoginItem());
    }


    private void openAbout() {
        Intent intent = new Intent(this, AboutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AnalyticsLogger.logFlowEvent(this, "MainActivity", "AboutActivity");
        startActivity(intent);
    }

    private void openDiamond() {
        AnalyticsLogger.logFlowEvent(this,"MainActivity","Diamond Activity");
        Intent intent =new Intent(this,DiamondActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);


    }

    private void openCalculator() {

        Intent calculatorIntent = new Intent(this, NTSCalculatorActivity.class);
        calculatorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(calculatorIntent);
    }


    public e.i.b.a buildAccountHeader() {
        return new e.i.b.b_2()
                .H(MainActivity.this)
                .I(true).K(150)
                .J(R.drawable.ishaq)
                .f();

    }


    private void openWebsite(String type,String flowName) {

        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("site", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AnalyticsLogger.logFlowEvent(this,"MainActivity",flowName);
        startActivity(intent);


    }


    @Override
    public void onLoginResponse(LoginResponse response) {
        if (response.getLogin().equals("success")) {
            Toast.makeText(MainActivity.this, "Login successfully", Toast.LENGTH_SHORT).show();
            drawer.a(buildLoginItem());
        } else
            Toast.makeText(MainActivity.this, "Login failed...!", Toast.LENGTH_SHORT).show();
        if (progressHelper != null) progressHelper.hideProgress();
    }

    private void setupSpeedDial() {
        final SpeedDialView speedDialView = findViewById(R.id.speedDial);
        speedDialView.d(new SpeedDialActionItem.Builder(R.id.fab_share, R.drawable.share).o("Share Me").
                n(c.h.e.a.d(this, R.color.nts_color)).
                r(c.h.e.a.d(this, R.color.nts_color)).m());
        speedDialView.d(new SpeedDialActionItem.Builder(R.id.fab_app_link, R.drawable.heart).o("more useful apps").
                r(c.h.e.a.d(this, R.color.google_green)).
                n(c.h.e.a.d(this, R.color.nts_color)).m());
        speedDialView.d(new SpeedDialActionItem.Builder(R.id.fab_download_center, R.drawable.download).o("Download More Subjets").
                r(c.h.e.a.d(this, R.color.google_green)).
                n(c.h.e.a.d(this, R.color.nts_color)).m());

        speedDialView.d(new SpeedDialActionItem.Builder(R.id.fab_searchme, R.drawable.searchme).o("Search").
                n(c.h.e.a.d(this, R.color.nts_color)).
                r(c.h.e.a.d(this, R.color.nts_color)).m());
        speedDialView.d(new SpeedDialActionItem.Builder(R.id.fab_repeated, R.drawable.repeated).o("Repeated Mcqs").
                n(c.h.e.a.d(this, R.color.nts_color)).
                r(c.h.e.a.d(this, R.color.nts_color)).m());

        speedDialView.d(new SpeedDialActionItem.Builder(R.id.fab_lastreadpoint, R.drawable.lastreadpoint).o("Marker").
                n(c.h.e.a.d(this, R.color.nts_color)).

                r(c.h.e.a.d(this, R.color.nts_color))
                .m());

        speedDialView.d(new SpeedDialActionItem.Builder(R.id.fab_rateme, R.drawable.rateme).o("Rate Me").
                n(c.h.e.a.d(this, R.color.nts_color)).

                r(c.h.e.a.d(this, R.color.nts_color)).m());


        speedDialView.setOnActionSelectedListener(new SpeedDialView.OnActionSelectedListener() {
            @Override
            public boolean onActionSelected(SpeedDialActionItem actionItem) {

                switch (actionItem.u()) {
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


    @Override
    public void showLoginProgress() {
        if (progressHelper != null) progressHelper.showProgress("logging...");
    }

}
