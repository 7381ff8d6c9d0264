/*
 * Runs a quiz screen that pages through a question list, one fragment per question, chosen by the
 * repeatedFlag extra: a subject's tests, one test, or repeated questions. Right and wrong answers
 * arrive through onSuccess and onFailure, and each question counts once, tracked by id in
 * answeredIds. Those tallies drive two progress bars and their percentage labels. Answering while
 * the last page is selected starts a three-second countdown that shows an interstitial ad if one
 * is ready, and then a result dialog offering the result screen or the next test. The back key
 * uses the same interstitial, with backPressed deciding what its dismissal does.
 */
package com.seltarex.ntsmcqs.question;

import android.app.ActivityOptions;
import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeBannerAd;
import com.seltarex.ntsmcqs.MainActivity;
import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.ads.facebook.FacebookBannerAds;
import com.seltarex.ntsmcqs.ads.facebook.FacebookNativeAds;
import com.seltarex.ntsmcqs.database.model.Test;
import com.seltarex.ntsmcqs.database.readertracker.ReadTrackerModel;
import com.seltarex.ntsmcqs.database.readertracker.ReaderTrackerStore;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqDao;
import com.seltarex.ntsmcqs.extras.ColorPalette;
import com.seltarex.ntsmcqs.extras.TextToSpeechHelper;
import com.seltarex.ntsmcqs.helpers.QuestionDao;
import com.seltarex.ntsmcqs.helpers.SubjectDao;
import com.seltarex.ntsmcqs.helpers.TestDao;
import com.seltarex.ntsmcqs.callbacks.MessageCallback;
import com.seltarex.ntsmcqs.callbacks.ResultCallback;
import com.seltarex.ntsmcqs.result.ResultActivity;
import com.seltarex.ntsmcqs.result.ResultModel;

import com.github.florent37.viewanimator.ViewAnimator;
import com.eftimoff.viewpagertransformers.AccordionTransformer;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

public class QuestionViewer extends AppCompatActivity implements TextToSpeech.OnInitListener, ResultCallback, MessageCallback, ViewPager.OnPageChangeListener {
    private static final String TAG = QuestionViewer.class.getName();

    ViewPager viewPager;
    ProgressBar correctProgress;
    ProgressBar wrongProgress;
    TextView attemptedText;
    TextView wrongText;
    TextView totalText;
    TextView correctText;
    TextView titleText;
    RelativeLayout toolbar;
    TextView showResultButton;
    /**
     * True only while the last page is selected, and onSuccess and onFailure start the result
     * countdown only then.
     */
    boolean answerShown;
    TextToSpeechHelper speaker;
    /**
     * When set, it is notified on every scroll callback from the pager.
     */
    MessageCallback pageListener;
    /**
     * Ids of questions already tallied, so answering the same question again changes no count.
     */
    ArrayList<String> answeredIds;

    private QuestionPagerAdapter pagerAdapter;
    private NativeBannerAd nativeAd;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;

    private int correctCount = 0;
    private int wrongCount = 0;
    /**
     * Set by onBackPressed so that dismissing the interstitial closes the screen instead of
     * opening the result dialog.
     */
    private Boolean backPressed = Boolean.FALSE;
    String testId = null;
    /**
     * Picks the question source in onCreate: 0 for a subject's tests, 1 for a single test, and any
     * other value, including the default -1, for repeated questions.
     */
    int repeatedFlag = -1;
    String subjectId = null;
    String testTitle = "";
    /**
     * Inflated once and reused by every result dialog, and it also hosts the rectangle banner.
     */
    private View resultView = null;
    private CountDownTimer resultCountdown;

    private void startResultCountdown() {
        // Cancelling the old timer first keeps repeated answers on the last page from stacking
        // several countdowns and dialogs.
        if (resultCountdown != null) resultCountdown.cancel();
        resultCountdown = new CountDownTimer(3000, 1000) {
            @Override
            public void onFinish() {
                // When the interstitial is shown, its dismissal callback opens the result dialog;
                // otherwise the dialog opens at once.
                if (interstitialAd.isAdLoaded()&&!interstitialAd.isAdInvalidated()) interstitialAd.show();
                else showResultDialog();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so a tick with 2999 ms left reads "2 sec".
                int timeleft = (int) (millisUntilFinished / 1000);
                Toast.makeText(QuestionViewer.this, "Generating Result... " + timeleft + " sec", Toast.LENGTH_SHORT).show();
            }
        }.start();
    }

    private void openResultActivity() {
        // The total is the pager's question count, so unanswered questions are included, and the
        // other values come from the running tallies and the extras read in onCreate.
        ResultModel result = new ResultModel(
                testId,
                wrongCount,
                correctCount,
                0,
                viewPager.getAdapter().getCount(),
                repeatedFlag,
                subjectId);

        Intent intent = new Intent(QuestionViewer.this, ResultActivity.class);

        // Both branches attach the same result extra; only API 21 and above also pass a
        // scene-transition bundle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(QuestionViewer.this).toBundle();
            intent.putExtra("result", result);
            startActivity(intent, bundle);
        } else {
            intent.putExtra("result", result);
            startActivity(intent);
        }
    }

    private void bindViews() {
        viewPager = findViewById(R.id.quetion_view_pager);
        correctProgress = findViewById(R.id.pbCorrect);
        wrongProgress = findViewById(R.id.pbWrong);
        attemptedText = findViewById(R.id.txtAttempQuestion);
        wrongText = findViewById(R.id.txtWrongQuestion);
        totalText = findViewById(R.id.txtTotalQuestion);
        correctText = findViewById(R.id.txtCorrectQuestion);
        titleText = findViewById(R.id.sc_title);
        showResultButton = findViewById(R.id.txtShowResult);
        toolbar = findViewById(R.id.sctoolbar);
    }

    private void setShowResultListener() {
        showResultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToResult();
            }
        });
    }

    private void inflateResultView() {
        // With no parent the view stays detached, ready for showResultDialog to place it in a new
        // dialog.
        resultView = LayoutInflater.from(this).inflate(R.layout.result_dialog_view, null, false);
    }

    private void loadNativeAd() {
        nativeAd = FacebookNativeAds.loadNativeAd(
                QuestionViewer.this,
                getString(R.string.fb_native_bnr_ad_ques),
                findViewById(R.id.fb_native_bnr_ques));
    }

    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_result_inters));

        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
                if (backPressed) QuestionViewer.super.onBackPressed();
                else showResultDialog();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    private void loadBannerAd() {
        // The banner is created only once, and only after the result view exists; later calls do
        // nothing.
        if (resultView != null && bannerAd == null) {
            bannerAd = FacebookBannerAds.addBannerAd(
                    this,
                    getString(R.string.fb_result_dailog_rect),
                    AdSize.RECTANGLE_HEIGHT_250,
                    resultView.findViewById(R.id.fb_banner_container)
            );
            bannerAd.loadAd();
        }
    }

    private void openNextTest() {
        Intent intent = new Intent(this, QuestionViewer.class);
        // CLEAR_TOP keeps the next test from stacking on top of this screen when it is already in
        // the task, and repeatedFlag 1 opens that test in single-test mode.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // getNextTestId receives the current test id, which is set only when the screen was opened
        // with extras.
        String nextTestId = new TestDao(null).getNextTestId(testId);
        intent.putExtra("test_id", nextTestId);
        intent.putExtra("repeatedFlag", 1);
        startActivity(intent);
    }

    /**
     * Showing the button also sets answerShown, so answers given on the last page start the result
     * countdown.
     */
    private void updateShowResultButton(boolean visible) {
        if (visible) {
            showResultButton.setVisibility(View.VISIBLE);
            ViewAnimator.animate(showResultButton)
                    .bounceIn()
                    .duration(1000)
                    .accelerate()
                    .start();
            answerShown = true;
        } else {
            showResultButton.setVisibility(View.INVISIBLE);
            answerShown = false;
        }
    }

    private void showResultDialog() {
        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(QuestionViewer.this, R.style.AlertDialogTheme_Center);
        // A view can have only one parent, so the shared result view is taken out of the previous
        // dialog; adding it again while still attached would throw IllegalStateException.
        if (resultView.getParent() != null) ((ViewGroup) resultView.getParent()).removeView(resultView);
        alertDialog.setView(resultView);
        Button btn_nextTest = resultView.findViewById(R.id.btn_nextTest);
        Button btn_showResult = resultView.findViewById(R.id.btn_showResult);
        // The next-test button is hidden unless a single test is shown, since openNextTest depends
        // on testId.
        if (repeatedFlag != 1) btn_nextTest.setVisibility(View.GONE);

        btn_nextTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An IllegalStateException while opening the next test is reported as no test
                // found, and the user is sent to the main screen.
                try {
                    openNextTest();
                } catch (IllegalStateException exception) {
                    Log.e("Result Activity Error", "Result Activity Error", exception);
                    Toast.makeText(QuestionViewer.this, "No Test found", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(QuestionViewer.this, MainActivity.class));
                }
            }
        });

        btn_showResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openResultActivity();
            }
        });

        alertDialog.show();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageListener != null)
            pageListener.onComplete();
    }

    @Override
    public void onFailure(String questionId) {
        // A repeat answer to a counted question leaves the tallies unchanged, but on the last page
        // it still restarts the countdown.
        if (!answeredIds.contains(questionId)) {
            wrongProgress.incrementProgressBy(1);
            answeredIds.add(questionId);
            wrongCount++;
            updateWrongPercent(wrongProgress.getProgress());
        }
        if (answerShown) startResultCountdown();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    @Override
    public void onBackPressed() {
        // The flag is set before the ad is shown so its dismissal closes the screen; with no ready
        // ad the screen closes at once.
        backPressed=Boolean.TRUE;
        if (interstitialAd.isAdLoaded()&&!interstitialAd.isAdInvalidated()) interstitialAd.show();
        else super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quetion_viewer_activity);
        // Started first so the interstitial can load while questions are being answered.
        loadInterstitialAd();
        // Views are bound after setContentView and before any code below reads them.
        bindViews();
        setShowResultListener();
        inflateResultView();
        int num = -1;
        Bundle bundle = getIntent().getExtras();
        loadNativeAd();
        // Without extras, repeatedFlag stays -1 and the repeated-questions branch is called with a
        // null subjectId.
        if (bundle != null) {
            num = bundle.getInt("ques_num", -1);
            repeatedFlag = bundle.getInt("repeatedFlag", -1);
            subjectId = bundle.getString("subjectId");
            testId = bundle.getString("test_id");
            // In single-test mode the test is saved as a read-tracker record whose id is the
            // subject id, and its title is shown in the header.
            if (repeatedFlag == 1) {
                testId = bundle.getString("test_id");
                Test model = TestDao.getInstance(null).findById(testId);

                ReadTrackerModel testTrackerModel = new ReadTrackerModel();
                testTrackerModel.setId(model.getSubjectId());
                testTrackerModel.setSubjectId(model.getSubjectId());
                testTrackerModel.setTestId(model.getId());
                testTrackerModel.setTitle(model.getTitle());

                ReaderTrackerStore readerTrackerStore = new ReaderTrackerStore();
                readerTrackerStore.save(testTrackerModel);

                testTitle = model.getTitle();
                TextView titleTextView = findViewById(R.id.test_title);
                titleTextView.setText(testTitle);
            }
        }
        // 0: all questions of a subject, 1: questions of one test, otherwise repeated questions
        if (repeatedFlag == 0) {
            pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(),
                    QuestionDao.getInstance(this)
                            .findAllByTestIds(TestDao.getInstance(null)
                                    .getTestIdsBySubject(subjectId)));
            testTitle = SubjectDao.getInstance(null).findById(subjectId).getTitle();
        } else if (repeatedFlag == 1) {
            pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(),
                    QuestionDao.getInstance(this).findAllByTestId(testId));
            testTitle = TestDao.getInstance(null).findById(testId).getTitle();
        } else {
            pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(),
                    QuestionDao.getInstance(this).findAllByIds(new RepeatMcqDao().getQuesIdsBySubject(subjectId)));
            testTitle = "Repeated Questions 2021";
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true, new AccordionTransformer());
        viewPager.addOnPageChangeListener(this);
        toolbar.setBackgroundColor(ColorPalette.randomMaterial());
        // This fresh list is replaced by the saved one in onRestoreInstanceState when the activity
        // is recreated.
        answeredIds = new ArrayList<>();
        // This activity serves as both the speech helper's context and its init listener, and its
        // onInit does nothing.
        speaker = new TextToSpeechHelper(this, this);
        // ques_num selects a starting page, reached with a smooth scroll.
        if (num != -1) {
            viewPager.setCurrentItem(num, true);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onFinish from showing an ad or dialog on a destroyed
        // activity.
        if (resultCountdown != null) resultCountdown.cancel();
        if (null != nativeAd) {
            nativeAd.unregisterView();
            nativeAd.destroy();
        }
        if (null != bannerAd) {
            bannerAd.destroy();
        }
        if (null != interstitialAd) {
            interstitialAd.destroy();
        }

        super.onDestroy();
        if (speaker != null) {
            speaker.stop();
            // Stopping speech does not release the engine, so shutdown is called to free the
            // TextToSpeech resources.
            speaker.getTts().shutdown();
        }
    }

    @Override
    public void onInit(int i) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // If a saved label is missing, it falls back to the bar's raw progress followed by "%".
        wrongText.setText(savedInstanceState.getString("wrongp", wrongProgress.getProgress() + "%"));
        correctText.setText(savedInstanceState.getString("correctp", correctProgress.getProgress() + "%"));
        correctCount = savedInstanceState.getInt("correct");
        wrongCount = savedInstanceState.getInt("wrong");
        // Restoring the saved list keeps questions answered before recreation from being counted
        // twice.
        answeredIds = savedInstanceState.getStringArrayList("answeredIds");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The percentages divide by the number parsed from this label, so it must hold the
        // question count before any answer is tallied.
        totalText.setText(String.valueOf(pagerAdapter.getCount()));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("wrongp", wrongText.getText().toString());
        outState.putString("correctp", correctText.getText().toString());
        outState.putInt("correct", correctCount);
        outState.putInt("wrong", wrongCount);
        outState.putStringArrayList("answeredIds", answeredIds);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both bars use the question count as their maximum, so each answered question moves a bar
        // by one step.
        correctProgress.setMax(pagerAdapter.getCount());
        wrongProgress.setMax(pagerAdapter.getCount());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void goToResult() {
        openResultActivity();
    }

    public void setAttemptedCount(int count) {
        attemptedText.setText(String.valueOf(count));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void updateCorrectPercent(int progress) {
        // Two correct out of three gives 2 / 3 * 100 = 66.67, and the int cast truncates it to
        // "66%".
        float correctPercent = (float) progress / Integer.parseInt(totalText.getText().toString()) * 100;
        String text = String.valueOf((int) correctPercent) + "%";
        correctText.setText(text);
    }

    public void updateWrongPercent(int progress) {
        float wrongPercent = (float) progress / Integer.parseInt(totalText.getText().toString()) * 100;
        String text = String.valueOf((int) wrongPercent) + "%";
        wrongText.setText(text);
    }

    @Override
    public void onPageSelected(int position) {
        // The counter shows the 1-based page number, not the number of answers given.
        setAttemptedCount(position + 1);
        if (speaker != null)
            speaker.stop();
        // With 10 questions, position 9 is the last page and shows the button; any other page
        // hides it.
        updateShowResultButton(position + 1 == viewPager.getAdapter().getCount());
    }

    @Override
    public void showMessage(String text) {
        if (speaker != null) {
            // The speech for this text is toggled, so a second call can stop it rather than start
            // it again.
            speaker.toggleSpeech(text);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(String questionId) {
        if (!answeredIds.contains(questionId)) {
            correctProgress.incrementProgressBy(1);
            answeredIds.add(questionId);
            correctCount++;
            updateCorrectPercent(correctProgress.getProgress());
        }
        // On the last page the banner is requested before the countdown, which gives it three
        // seconds to load into the result view.
        if (answerShown) {
            loadBannerAd();
            startResultCountdown();
        }
    }
}
