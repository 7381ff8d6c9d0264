/*
 * Shows one multiple-choice question opened from a notification, with buttons to reveal its
 * answer, share or copy it, save a screenshot, and go home. onCreate starts the ads, finds the
 * views, and resolves the question through loadQuestion, which falls back to the question of the
 * day when the intent's id cannot be used. It then wires the button listeners, which read the
 * shared question field, and fills the views last through bindQuestion. Answers are looked up from
 * AnswerDao only when requested. Back and Home both lead to MainActivity, but Back first shows a
 * preloaded interstitial when one is ready. Screenshots are captured into the bitmap field and
 * written by saveScreenshot, either at once or after the storage permission request with code 100
 * returns.
 */
package com.seltarex.ntsmcqs.notiquestion;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltarex.ntsmcqs.MainActivity;
import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.ads.AdRequests;
import com.seltarex.ntsmcqs.database.model.Answer;
import com.seltarex.ntsmcqs.database.model.Question;
import com.seltarex.ntsmcqs.extras.AnalyticsLogger;
import com.seltarex.ntsmcqs.extras.ShareHelper;
import com.seltarex.ntsmcqs.extras.ClipboardHelper;
import com.seltarex.ntsmcqs.permission.PermissionHelper;
import com.seltarex.ntsmcqs.permission.PermissionListener;
import com.seltarex.ntsmcqs.helpers.AnswerDao;
import com.seltarex.ntsmcqs.helpers.QuestionDao;

import com.nisrulz.screenshott.ScreenShott;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class NotiQuestionActivity extends AppCompatActivity {
   /**
    * Tag for every Log call here; getLogTag exposes it to the anonymous ad callbacks.
    */
   private final String logTag = "NotiQuestionActivity";
   private TextView txtQuestion;
   private TextView txtOptA;
   private TextView txtOptB;
   private TextView txtOptC;
   private TextView txtOptD;
   private TextView txtOptE;
   private TextView txtAnswer;
   private TextView txtExplanation;
   private Button btnShowAnswer;
   private Button btnHome;
   private Button btnShare;
   private Button btnCopy;
   /**
    * Question on screen, set by loadQuestion during onCreate and read later by the share, copy and
    * show-answer handlers.
    */
   private Question question;
   private LinearLayout txtERootLayout;
   /**
    * Preloaded interstitial, null until loadInterstitialAd succeeds; it is cleared again on load
    * failure and once the ad has been shown, so one loaded ad is shown at most once.
    */
   private InterstitialAd interstitialAd;
   private RelativeLayout rootView;
   /**
    * Last captured screenshot; the screenshot button sets it before saveScreenshot runs, which may
    * happen only after the permission round trip.
    */
   private Bitmap bitmap;
   private FloatingActionButton btnScreenShot;
   /**
    * Permission list passed with request code 100 when a screenshot is taken without storage
    * access.
    */
   private final String[] storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
   /**
    * Read once in onCreate; a later grant reaches saveScreenshot through
    * onRequestPermissionsResult instead of through this flag.
    */
   private boolean hasStoragePermission;

   public final String getLogTag() {
      return this.logTag;
   }

   /**
    * super is not called, so the activity does not simply finish; leaving goes through
    * showInterstitialAd, which ends in goToMainActivity on every path.
    */
   public void onBackPressed() {
      this.showInterstitialAd();
   }

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_noti_question);
      this.hasStoragePermission = PermissionHelper.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
      // Loading starts before the views are bound, so an ad may be ready by the time Back is
      // pressed; until the load callback fires, interstitialAd stays null and Back navigates at
      // once.
      this.loadInterstitialAd();
      this.setupAdView();
      // The root layout is kept so the screenshot covers the whole screen content, not just one
      // view.
      View view = this.findViewById(R.id.rootview);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.rootview)");
      this.rootView = (RelativeLayout)view;
      view = this.findViewById(R.id.txtQuestion);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.txtQuestion)");
      this.txtQuestion = (TextView)view;
      view = this.findViewById(R.id.txtOptA);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.txtOptA)");
      this.txtOptA = (TextView)view;
      view = this.findViewById(R.id.txtOptB);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.txtOptB)");
      this.txtOptB = (TextView)view;
      view = this.findViewById(R.id.txtOptC);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.txtOptC)");
      this.txtOptC = (TextView)view;
      view = this.findViewById(R.id.txtOptD);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.txtOptD)");
      this.txtOptD = (TextView)view;
      view = this.findViewById(R.id.txtOptE);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.txtOptE)");
      this.txtOptE = (TextView)view;
      view = this.findViewById(R.id.txtERoot);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.txtERoot)");
      this.txtERootLayout = (LinearLayout)view;
      view = this.findViewById(R.id.txtAnswer);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.txtAnswer)");
      this.txtAnswer = (TextView)view;
      view = this.findViewById(R.id.txtExplanation);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.txtExplanation)");
      this.txtExplanation = (TextView)view;
      view = this.findViewById(R.id.btnScreenShot);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.btnScreenShot)");
      this.btnScreenShot = (FloatingActionButton)view;
      FloatingActionButton screenShotButton = this.btnScreenShot;
      if(screenShotButton == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnScreenShot");
      }

      // A click captures rootView into bitmap, then saves at once if permission was held at
      // creation; otherwise it requests permission, and the save happens in
      // onRequestPermissionsResult for request code 100.
      screenShotButton.setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            NotiQuestionActivity activity = NotiQuestionActivity.this;
            Bitmap screenshot = ScreenShott.getInstance().takeScreenShotOfRootView(NotiQuestionActivity.this.rootView);
            Intrinsics.checkNotNullExpressionValue(screenshot, "ScreenShott.getInstance(…ShotOfRootView(mRootView)");
            activity.bitmap = screenshot;
            if(NotiQuestionActivity.this.bitmap == null) {
               Intrinsics.throwUninitializedPropertyAccessException("bitmap");
            }

            if(NotiQuestionActivity.this.hasStoragePermission) {
               NotiQuestionActivity.this.saveScreenshot();
            } else {
               NotiQuestionActivity requester = NotiQuestionActivity.this;
               PermissionHelper.requestPermissions(requester, requester.storagePermissions, 100);
            }

         }
      }));
      // Must run before the tags and listeners below, since they read the question field; the
      // return value is ignored because loadQuestion also stores the field.
      this.loadQuestion();
      view = this.findViewById(R.id.btnShare);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.btnShare)");
      this.btnShare = (Button)view;
      Button button = this.btnShare;
      if(button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnShare");
      }

      Question currentQuestion = this.question;
      if(currentQuestion == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ques");
      }

      button.setTag(currentQuestion.getId());
      button = this.btnShare;
      if(button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnShare");
      }

      button.setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            NotiQuestionActivity activity = NotiQuestionActivity.this;
            // Share text comes from formatQuestion, which looks up the answer through loadAnswer
            // at click time.
            ShareHelper.shareQuestion(activity, activity.formatQuestion(activity.question), NotiQuestionActivity.this.question.getId());
         }
      }));
      view = this.findViewById(R.id.btnCopy);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.btnCopy)");
      this.btnCopy = (Button)view;
      button = this.btnCopy;
      if(button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnCopy");
      }

      currentQuestion = this.question;
      if(currentQuestion == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ques");
      }

      button.setTag(currentQuestion.getId());
      button = this.btnCopy;
      if(button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnCopy");
      }

      button.setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // The copy is logged as an analytics flow event before the same formatted text is put
            // on the clipboard.
            AnalyticsLogger.logFlowEvent(it.getContext(), "Notification Activity", "Question Copied");
            Context context = it.getContext();
            NotiQuestionActivity activity = NotiQuestionActivity.this;
            ClipboardHelper.copyToClipboard(context, activity.formatQuestion(activity.question));
         }
      }));
      view = this.findViewById(R.id.btnHome);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.btnHome)");
      this.btnHome = (Button)view;
      button = this.btnHome;
      if(button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnHome");
      }

      button.setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            // Home navigates directly and skips the interstitial, unlike Back.
            NotiQuestionActivity.this.goToMainActivity();
         }
      }));
      view = this.findViewById(R.id.btnShoAnswer);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.btnShoAnswer)");
      this.btnShowAnswer = (Button)view;
      button = this.btnShowAnswer;
      if(button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnAnswer");
      }

      currentQuestion = this.question;
      if(currentQuestion == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ques");
      }

      // The show-answer handler finds the answer by this tag, which holds the question id.
      button.setTag(currentQuestion.getId());
      button = this.btnShowAnswer;
      if(button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnAnswer");
      }

      button.setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            try {
               // Only IllegalStateException from this lookup is handled below; other exceptions
               // from it propagate out of the click.
               Answer answer = AnswerDao.getInstance(null).findByQuestionId(it.getTag().toString());
               Intrinsics.checkNotNullExpressionValue(answer, "AnswerDaoImpl.getIntance…tionId(it.tag.toString())");
               NotiQuestionActivity.this.txtAnswer.setText((CharSequence)answer.getOptAnswer());
               NotiQuestionActivity.this.txtExplanation.setText((CharSequence)answer.getExplanation());
            } catch (IllegalStateException e) {
               // When the lookup fails, one specific question id gets the fixed answer "4" with an
               // empty explanation; every other failure shows a failure text and a hint to use the
               // app's quick search.
               if(Intrinsics.areEqual((Object)NotiQuestionActivity.this.question.getId(), (Object)"a3de889d-0531-4069-89cd-a7d31bba0337")) {
                  NotiQuestionActivity.this.txtAnswer.setText((CharSequence)"4");
                  NotiQuestionActivity.this.txtExplanation.setText((CharSequence)"");
               } else {
                  NotiQuestionActivity.this.txtAnswer.setText((CharSequence)"failed to retrieve");
                  NotiQuestionActivity.this.txtExplanation.setText((CharSequence)"suggestion: you can search answer in quick search of the app \n by typing some part of question.");
               }
            }

         }
      }));
      currentQuestion = this.question;
      if(currentQuestion == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ques");
      }

      // Binding runs after all view fields are assigned, since bindQuestion writes to every option
      // view.
      this.bindQuestion(currentQuestion);
   }

   /**
    * Only the stored intent is replaced; the question on screen stays the same because
    * loadQuestion is called only from onCreate.
    */
   protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      this.setIntent(intent);
   }

   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      Intrinsics.checkNotNullParameter(permissions, "permissions");
      Intrinsics.checkNotNullParameter(grantResults, "grantResults");
      // Only code 100, used by the screenshot button, is handled; results for any other code are
      // ignored.
      if(requestCode == 100) {
         PermissionHelper.dispatchResults(grantResults, (PermissionListener)(new PermissionListener() {
            public void onGranted() {
               // The save also requires the first result to be PERMISSION_GRANTED, matching the
               // single permission in storagePermissions.
               if(grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                  NotiQuestionActivity.this.saveScreenshot();
               }

            }

            public void onDenied() {
               Toast.makeText(NotiQuestionActivity.this, "Permission Denied! You cannot save image!", Toast.LENGTH_SHORT).show();
            }
         }));
      }

   }

   /**
    * Builds the share and copy text: the question, options A to D on separate lines, a blank line,
    * "Ans: " with the looked-up answer, and a footer line. Option E is left out. A null option is
    * printed as the text "null" by Java string concatenation. For question "2+2?" with options 3,
    * 4, 5, 6, the text starts "2+2?\nA: 3\nB: 4\nC: 5\nD: 6\n\nAns: ".
    */
   private final String formatQuestion(Question q) {
      String question = q.getQuestion();
      String optA = q.getOptA();
      String optB = q.getOptB();
      String optC = q.getOptC();
      String optD = q.getOptD();
      String id = q.getId();
      Intrinsics.checkNotNullExpressionValue(id, "q.id");
      return question + "\nA: " + optA + "\nB: " + optB + "\nC: " + optC + "\nD: " + optD + "\n\nAns: " + this.loadAnswer(id) + "\n\nfind us on play store: exampleapps ntsmcqs 2018";
   }

   /**
    * Returns the answer's optAnswer text for the question id. Only NullPointerException is caught:
    * it is logged with the id and turned into " (failed to retrieve)", whose leading space
    * separates it from "Ans:". Any other exception reaches the caller, unlike in the show-answer
    * handler, which catches IllegalStateException.
    */
   private final String loadAnswer(String id) {
      try {
         Answer answer = AnswerDao.getInstance(this).findByQuestionId(id);
         Intrinsics.checkNotNullExpressionValue(answer, "AnswerDaoImpl.getIntance…getAnswerByQuestionId(id)");
         String optAnswer = answer.getOptAnswer();
         Intrinsics.checkNotNullExpressionValue(optAnswer, "AnswerDaoImpl.getIntance…yQuestionId(id).optAnswer");
         return optAnswer;
      } catch (NullPointerException e) {
         Log.e(this.logTag, "Answer is null and question id: " + id, (Throwable)e);
         return " (failed to retrieve)";
      }
   }

   /**
    * Resolves the question from the "question_id" intent extra and stores it in the question
    * field. If the extras bundle is null, or the lookup throws NullPointerException or
    * IllegalStateException, the question of the day is used instead, so a plain launch without
    * extras still shows a question.
    */
   private final Question loadQuestion() {
      Question question;
      try {
         QuestionDao questionDao = QuestionDao.getInstance(null);
         Intent intent = this.getIntent();
         Intrinsics.checkNotNullExpressionValue(intent, "intent");
         Bundle extras = intent.getExtras();
         Intrinsics.checkNotNull(extras);
         // String.valueOf turns a missing extra into the text "null", which is then passed to
         // findById rather than failing here.
         question = questionDao.findById(String.valueOf(extras.get("question_id")));
         Intrinsics.checkNotNullExpressionValue(question, "QuestionDaoImpl.getInsta…question_id\").toString())");
      } catch (NullPointerException e) {
         QuestionDao fallbackDao = QuestionDao.getInstance(null);
         Intrinsics.checkNotNullExpressionValue(fallbackDao, "QuestionDaoImpl.getInstance(null)");
         question = fallbackDao.getQuestionOfTheDay();
         Intrinsics.checkNotNullExpressionValue(question, "QuestionDaoImpl.getInstance(null).questionOfTheDay");
      } catch (IllegalStateException e) {
         QuestionDao fallbackDao = QuestionDao.getInstance(null);
         Intrinsics.checkNotNullExpressionValue(fallbackDao, "QuestionDaoImpl.getInstance(null)");
         question = fallbackDao.getQuestionOfTheDay();
         Intrinsics.checkNotNullExpressionValue(question, "QuestionDaoImpl.getInstance(null).questionOfTheDay");
      }

      this.question = question;
      Question loadedQuestion = this.question;
      if(loadedQuestion == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ques");
      }

      return loadedQuestion;
   }

   private final void goToMainActivity() {
      Intent intent = new Intent(this, MainActivity.class);
      // With FLAG_ACTIVITY_CLEAR_TOP, when MainActivity is already in the task, the activities
      // above it, this one included, are finished instead of a new MainActivity being stacked on
      // top.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      this.startActivity(intent);
   }

   /**
    * Loads the banner ad; a load failure shows a toast with the error code, and a successful load
    * only runs the default handler.
    */
   private final void setupAdView() {
      AdView mAdmobView = (AdView)this.findViewById(R.id.adView);
      mAdmobView.loadAd(AdRequests.buildAdRequest());
      Intrinsics.checkNotNullExpressionValue(mAdmobView, "mAdmobView");
      mAdmobView.setAdListener((AdListener)(new AdListener() {
         public void onAdFailedToLoad(int i) {
            NotiQuestionActivity.this.showToast("Ad failed to load: " + i);
         }

         public void onAdLoaded() {
            super.onAdLoaded();
         }
      }));
   }

   /**
    * The result arrives asynchronously: success stores the ad for showInterstitialAd, and failure
    * logs the message and leaves the field null, so Back then navigates without an ad.
    */
   private final void loadInterstitialAd() {
      InterstitialAd.load(this, this.getString(R.string.i_noti), AdRequests.buildAdRequest(), (InterstitialAdLoadCallback)(new InterstitialAdLoadCallback() {
         public void onAdFailedToLoad(LoadAdError adError) {
            Intrinsics.checkNotNullParameter(adError, "adError");
            Log.d(NotiQuestionActivity.this.getLogTag(), adError.getMessage());
            NotiQuestionActivity.this.interstitialAd = (InterstitialAd)null;
         }

         public void onAdLoaded(InterstitialAd interstitialAd) {
            Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
            Log.d(NotiQuestionActivity.this.getLogTag(), "ad was loaded");
            NotiQuestionActivity.this.interstitialAd = interstitialAd;
         }
      }));
   }

   /**
    * Writes the question and all five option texts, then sets visibility for options C, D and E.
    * An option whose value equals "null", "" or " " is made INVISIBLE, which keeps its space in
    * the layout. For E the whole row layout is hidden, not just the text view. Options A and B are
    * always shown. For example, optC " " hides txtOptC, while optC "  " (two spaces) or an actual
    * null value matches none of the three and leaves it visible.
    */
   private final void bindQuestion(Question question) {
      TextView view = this.txtQuestion;
      if(view == null) {
         Intrinsics.throwUninitializedPropertyAccessException("txtQuestion");
      }

      view.setText((CharSequence)question.getQuestion());
      view = this.txtOptA;
      if(view == null) {
         Intrinsics.throwUninitializedPropertyAccessException("txtA");
      }

      view.setText((CharSequence)question.getOptA());
      view = this.txtOptB;
      if(view == null) {
         Intrinsics.throwUninitializedPropertyAccessException("txtB");
      }

      view.setText((CharSequence)question.getOptB());
      view = this.txtOptC;
      if(view == null) {
         Intrinsics.throwUninitializedPropertyAccessException("txtC");
      }

      view.setText((CharSequence)question.getOptC());
      view = this.txtOptD;
      if(view == null) {
         Intrinsics.throwUninitializedPropertyAccessException("txtD");
      }

      view.setText((CharSequence)question.getOptD());
      view = this.txtOptE;
      if(view == null) {
         Intrinsics.throwUninitializedPropertyAccessException("txtE");
      }

      view.setText((CharSequence)question.getOptE());
      // Each test checks the three exact values in order, so all three must differ for the option
      // to show.
      if(!Intrinsics.areEqual(question.getOptC(), "null") && !Intrinsics.areEqual(question.getOptC(), "") && !Intrinsics.areEqual(question.getOptC(), " ")) {
         view = this.txtOptC;
         if(view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtC");
         }

         view.setVisibility(View.VISIBLE);
      } else {
         view = this.txtOptC;
         if(view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtC");
         }

         view.setVisibility(View.INVISIBLE);
      }

      if(!Intrinsics.areEqual(question.getOptD(), "null") && !Intrinsics.areEqual(question.getOptD(), "") && !Intrinsics.areEqual(question.getOptD(), " ")) {
         view = this.txtOptD;
         if(view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtD");
         }

         view.setVisibility(View.VISIBLE);
      } else {
         view = this.txtOptD;
         if(view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtD");
         }

         view.setVisibility(View.INVISIBLE);
      }

      LinearLayout layout;
      if(!Intrinsics.areEqual(question.getOptE(), "null") && !Intrinsics.areEqual(question.getOptE(), "") && !Intrinsics.areEqual(question.getOptE(), " ")) {
         layout = this.txtERootLayout;
         if(layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtERoot");
         }

         layout.setVisibility(View.VISIBLE);
      } else {
         layout = this.txtERootLayout;
         if(layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtERoot");
         }

         layout.setVisibility(View.INVISIBLE);
      }

   }

   /**
    * Every path ends in goToMainActivity. With no loaded ad it navigates at once. With an ad, it
    * attaches callbacks and shows the ad, and navigation happens when the ad is dismissed or fails
    * to show. The catch also routes an UninitializedPropertyAccessException to the home screen.
    */
   private final void showInterstitialAd() {
      try {
         if(this.interstitialAd != null) {
            InterstitialAd ad = this.interstitialAd;
            if(ad != null) {
               // Callbacks are set before show so that dismissal and show failure are both caught
               // and lead home.
               ad.setFullScreenContentCallback((FullScreenContentCallback)(new FullScreenContentCallback() {
                  public void onAdDismissedFullScreenContent() {
                     Log.d(NotiQuestionActivity.this.getLogTag(), "Ad was dismissed.");
                     NotiQuestionActivity.this.goToMainActivity();
                  }

                  public void onAdFailedToShowFullScreenContent(AdError adError) {
                     Log.d(NotiQuestionActivity.this.getLogTag(), "Ad failed to show.");
                     NotiQuestionActivity.this.goToMainActivity();
                  }

                  public void onAdShowedFullScreenContent() {
                     Log.d(NotiQuestionActivity.this.getLogTag(), "Ad showed fullscreen content.");
                     // Clearing the field once the ad is on screen means a later Back press
                     // navigates directly instead of showing the same ad again.
                     interstitialAd = (InterstitialAd)null;
                  }
               }));
            }

            ad = this.interstitialAd;
            if(ad != null) {
               ad.show(this);
            }
         } else {
            this.goToMainActivity();
         }
      } catch (UninitializedPropertyAccessException e) {
         this.goToMainActivity();
      }

   }

   private final void showToast(String message) {
      Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
   }

   /**
    * Writes the last captured bitmap to the pictures folder through ScreenShott under the name
    * "my_screenshot", then shows the saved file's absolute path in a toast. Any exception,
    * including a missing bitmap, is printed and reported with a toast rather than thrown.
    */
   public final void saveScreenshot() {
      try {
         ScreenShott screenshotHelper = ScreenShott.getInstance();
         Bitmap screenshot = this.bitmap;
         if(screenshot == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bitmap");
         }

         File file = screenshotHelper.saveScreenshotToPicturesFolder(this, screenshot, "my_screenshot");
         Intrinsics.checkNotNullExpressionValue(file, "ScreenShott.getInstance(… bitmap, \"my_screenshot\")");
         Toast.makeText(this, "Bitmap Saved at " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
      } catch (Exception e) {
         e.printStackTrace();
         this.showToast("Screenshot could not be saved");
      }

   }
}
