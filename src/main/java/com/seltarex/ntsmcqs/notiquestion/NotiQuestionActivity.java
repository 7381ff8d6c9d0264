package com.seltarex.ntsmcqs.notiquestion;

import android.content.Context;
import android.content.Intent;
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
import com.seltarex.ntsmcqs.ads.AdHelper;
import com.seltarex.ntsmcqs.database.model.Answer;
import com.seltarex.ntsmcqs.database.model.Question;
import com.seltarex.ntsmcqs.extras.AnalyticsLogger;
import com.seltarex.ntsmcqs.extras.ShareHelper;
import com.seltarex.ntsmcqs.extras.ClipboardHelper;
import com.seltarex.ntsmcqs.e.PermissionHelper;
import com.seltarex.ntsmcqs.e.PermissionListener;
import com.seltarex.ntsmcqs.helpers.AnswerDao;
import com.seltarex.ntsmcqs.helpers.QuestionDao;

import i.u;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class NotiQuestionActivity extends AppCompatActivity {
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
   private Question question;
   private LinearLayout txtERootLayout;
   private InterstitialAd interstitialAd;
   private boolean backPressed;
   private RelativeLayout rootView;
   private Bitmap bitmap;
   private FloatingActionButton btnScreenShot;
   private final String[] storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
   private boolean hasStoragePermission;

   public final String getLogTag() {
      return this.logTag;
   }

   public void onBackPressed() {
      this.backPressed = true;
      this.showInterstitialAd();
   }

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_noti_question);
      this.hasStoragePermission = PermissionHelper.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
      this.loadInterstitialAd();
      this.setupAdView();
      View view = this.findViewById(R.id.rootview);
      Intrinsics.d(view, "findViewById(R.id.rootview)");
      this.rootView = (RelativeLayout)view;
      view = this.findViewById(R.id.txtQuestion);
      Intrinsics.d(view, "findViewById(R.id.txtQuestion)");
      this.txtQuestion = (TextView)view;
      view = this.findViewById(R.id.txtOptA);
      Intrinsics.d(view, "findViewById(R.id.txtOptA)");
      this.txtOptA = (TextView)view;
      view = this.findViewById(R.id.txtOptB);
      Intrinsics.d(view, "findViewById(R.id.txtOptB)");
      this.txtOptB = (TextView)view;
      view = this.findViewById(R.id.txtOptC);
      Intrinsics.d(view, "findViewById(R.id.txtOptC)");
      this.txtOptC = (TextView)view;
      view = this.findViewById(R.id.txtOptD);
      Intrinsics.d(view, "findViewById(R.id.txtOptD)");
      this.txtOptD = (TextView)view;
      view = this.findViewById(R.id.txtOptE);
      Intrinsics.d(view, "findViewById(R.id.txtOptE)");
      this.txtOptE = (TextView)view;
      view = this.findViewById(R.id.txtERoot);
      Intrinsics.d(view, "findViewById(R.id.txtERoot)");
      this.txtERootLayout = (LinearLayout)view;
      view = this.findViewById(R.id.txtAnswer);
      Intrinsics.d(view, "findViewById(R.id.txtAnswer)");
      this.txtAnswer = (TextView)view;
      view = this.findViewById(R.id.txtExplanation);
      Intrinsics.d(view, "findViewById(R.id.txtExplanation)");
      this.txtExplanation = (TextView)view;
      view = this.findViewById(R.id.btnScreenShot);
      Intrinsics.d(view, "findViewById(R.id.btnScreenShot)");
      this.btnScreenShot = (FloatingActionButton)view;
      FloatingActionButton screenShotButton = this.btnScreenShot;
      if(screenShotButton == null) {
         Intrinsics.t("btnScreenShot");
      }

      screenShotButton.setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            NotiQuestionActivity activity = NotiQuestionActivity.this;
            Bitmap screenshot = f.a.a.a.a().d(NotiQuestionActivity.this.rootView);
            Intrinsics.d(screenshot, "ScreenShott.getInstance(…ShotOfRootView(mRootView)");
            activity.bitmap = screenshot;
            if(NotiQuestionActivity.this.bitmap == null) {
               Intrinsics.t("bitmap");
            }

            if(NotiQuestionActivity.this.hasStoragePermission) {
               NotiQuestionActivity.this.saveScreenshot();
            } else {
               NotiQuestionActivity requester = NotiQuestionActivity.this;
               PermissionHelper.requestPermissions(requester, requester.storagePermissions, 100);
            }

         }
      }));
      this.loadQuestion();
      view = this.findViewById(R.id.btnShare);
      Intrinsics.d(view, "findViewById(R.id.btnShare)");
      this.btnShare = (Button)view;
      Button button = this.btnShare;
      if(button == null) {
         Intrinsics.t("btnShare");
      }

      Question currentQuestion = this.question;
      if(currentQuestion == null) {
         Intrinsics.t("ques");
      }

      button.setTag(currentQuestion.getId());
      button = this.btnShare;
      if(button == null) {
         Intrinsics.t("btnShare");
      }

      button.setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            NotiQuestionActivity activity = NotiQuestionActivity.this;
            ShareHelper.shareQuestion(activity, activity.formatQuestion(activity.question), NotiQuestionActivity.this.question.getId());
         }
      }));
      view = this.findViewById(R.id.btnCopy);
      Intrinsics.d(view, "findViewById(R.id.btnCopy)");
      this.btnCopy = (Button)view;
      button = this.btnCopy;
      if(button == null) {
         Intrinsics.t("btnCopy");
      }

      currentQuestion = this.question;
      if(currentQuestion == null) {
         Intrinsics.t("ques");
      }

      button.setTag(currentQuestion.getId());
      button = this.btnCopy;
      if(button == null) {
         Intrinsics.t("btnCopy");
      }

      button.setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            Intrinsics.d(it, "it");
            AnalyticsLogger.logFlowEvent(it.getContext(), "Notification Activity", "Question Copied");
            Context context = it.getContext();
            NotiQuestionActivity activity = NotiQuestionActivity.this;
            ClipboardHelper.copyToClipboard(context, activity.formatQuestion(activity.question));
         }
      }));
      view = this.findViewById(R.id.btnHome);
      Intrinsics.d(view, "findViewById(R.id.btnHome)");
      this.btnHome = (Button)view;
      button = this.btnHome;
      if(button == null) {
         Intrinsics.t("btnHome");
      }

      button.setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            NotiQuestionActivity.this.goToMainActivity();
         }
      }));
      view = this.findViewById(R.id.btnShoAnswer);
      Intrinsics.d(view, "findViewById(R.id.btnShoAnswer)");
      this.btnShowAnswer = (Button)view;
      button = this.btnShowAnswer;
      if(button == null) {
         Intrinsics.t("btnAnswer");
      }

      currentQuestion = this.question;
      if(currentQuestion == null) {
         Intrinsics.t("ques");
      }

      button.setTag(currentQuestion.getId());
      button = this.btnShowAnswer;
      if(button == null) {
         Intrinsics.t("btnAnswer");
      }

      button.setOnClickListener((OnClickListener)(new OnClickListener() {
         public final void onClick(View it) {
            try {
               Answer answer = AnswerDao.getInstance(null).findByQuestionId(it.getTag().toString());
               Intrinsics.d(answer, "AnswerDaoImpl.getIntance…tionId(it.tag.toString())");
               NotiQuestionActivity.this.txtAnswer.setText((CharSequence)answer.getOptAnswer());
               NotiQuestionActivity.this.txtExplanation.setText((CharSequence)answer.getExplanation());
            } catch (IllegalStateException e) {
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
         Intrinsics.t("ques");
      }

      this.bindQuestion(currentQuestion);
   }

   protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      this.setIntent(intent);
   }

   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      Intrinsics.e(permissions, "permissions");
      Intrinsics.e(grantResults, "grantResults");
      if(requestCode == 100) {
         PermissionHelper.handlePermissionResult(grantResults, (PermissionListener)(new PermissionListener() {
            public void onPermissionGranted() {
               if(grantResults[0] == 0) {
                  NotiQuestionActivity.this.saveScreenshot();
               }

            }

            public void onPermissionDenied() {
               Toast.makeText((Context)NotiQuestionActivity.this, (CharSequence)"Permission Denied! You cannot save image!", 0).show();
            }
         }));
      }

   }

   private final String formatQuestion(Question q) {
      String question = q.getQuestion();
      String optA = q.getOptA();
      String optB = q.getOptB();
      String optC = q.getOptC();
      String optD = q.getOptD();
      String id = q.getId();
      Intrinsics.d(id, "q.id");
      return question + "\nA: " + optA + "\nB: " + optB + "\nC: " + optC + "\nD: " + optD + "\n\nAns: " + this.loadAnswer(id) + "\n\nfind us on play store: exampleapps ntsmcqs 2018";
   }

   private final String loadAnswer(String id) {
      try {
         Answer answer = AnswerDao.getInstance(this).findByQuestionId(id);
         Intrinsics.d(answer, "AnswerDaoImpl.getIntance…getAnswerByQuestionId(id)");
         String optAnswer = answer.getOptAnswer();
         Intrinsics.d(optAnswer, "AnswerDaoImpl.getIntance…yQuestionId(id).optAnswer");
         return optAnswer;
      } catch (NullPointerException e) {
         Log.e(this.logTag, "Answer is null and question id: " + id, (Throwable)e);
         return " (failed to retrieve)";
      }
   }

   private final Question loadQuestion() {
      Question question;
      try {
         QuestionDao questionDao = QuestionDao.getInstance(null);
         Intent intent = this.getIntent();
         Intrinsics.d(intent, "intent");
         Bundle extras = intent.getExtras();
         Intrinsics.checkNotNull(extras);
         question = questionDao.findById(String.valueOf(extras.get("question_id")));
         Intrinsics.d(question, "QuestionDaoImpl.getInsta…question_id\").toString())");
      } catch (NullPointerException e) {
         QuestionDao fallbackDao = QuestionDao.getInstance(null);
         Intrinsics.d(fallbackDao, "QuestionDaoImpl.getInstance(null)");
         question = fallbackDao.getQuestionOfTheDay();
         Intrinsics.d(question, "QuestionDaoImpl.getInstance(null).questionOfTheDay");
      } catch (IllegalStateException e) {
         QuestionDao fallbackDao = QuestionDao.getInstance(null);
         Intrinsics.d(fallbackDao, "QuestionDaoImpl.getInstance(null)");
         question = fallbackDao.getQuestionOfTheDay();
         Intrinsics.d(question, "QuestionDaoImpl.getInstance(null).questionOfTheDay");
      }

      this.question = question;
      Question loadedQuestion = this.question;
      if(loadedQuestion == null) {
         Intrinsics.t("ques");
      }

      return loadedQuestion;
   }

   private final void goToMainActivity() {
      if(this.backPressed) {
         Intent intent = new Intent((Context)this, MainActivity.class);
         intent.addFlags(67108864);
         this.startActivity(intent);
      }

   }

   private final void setupAdView() {
      AdView mAdmobView = (AdView)this.findViewById(R.id.adView);
      mAdmobView.b(AdHelper.getInstance().getAdRequest());
      Intrinsics.d(mAdmobView, "mAdmobView");
      mAdmobView.setAdListener((AdListener)(new AdListener() {
         public void onAdFailedToLoad(int i) {
            NotiQuestionActivity.this.showToast("Ad failed to load: " + i);
         }

         public void J() {
            super.J();
         }
      }));
   }

   private final void loadInterstitialAd() {
      InterstitialAd.load((Context)this, this.getString(R.string.i_noti), AdHelper.buildAdRequest(), (InterstitialAdLoadCallback)(new InterstitialAdLoadCallback() {
         public void onAdFailedToLoad(LoadAdError adError) {
            Intrinsics.e(adError, "adError");
            Log.d(NotiQuestionActivity.this.getLogTag(), adError.c());
            NotiQuestionActivity.this.interstitialAd = (InterstitialAd)null;
         }

         public void onAdLoaded(InterstitialAd interstitialAd) {
            Intrinsics.e(interstitialAd, "interstitialAd");
            Log.d(NotiQuestionActivity.this.getLogTag(), "ad was loaded");
            NotiQuestionActivity.this.interstitialAd = interstitialAd;
         }
      }));
   }

   private final void bindQuestion(Question question) {
      TextView view = this.txtQuestion;
      if(view == null) {
         Intrinsics.t("txtQuestion");
      }

      view.setText((CharSequence)question.getQuestion());
      view = this.txtOptA;
      if(view == null) {
         Intrinsics.t("txtA");
      }

      view.setText((CharSequence)question.getOptA());
      view = this.txtOptB;
      if(view == null) {
         Intrinsics.t("txtB");
      }

      view.setText((CharSequence)question.getOptB());
      view = this.txtOptC;
      if(view == null) {
         Intrinsics.t("txtC");
      }

      view.setText((CharSequence)question.getOptC());
      view = this.txtOptD;
      if(view == null) {
         Intrinsics.t("txtD");
      }

      view.setText((CharSequence)question.getOptD());
      view = this.txtOptE;
      if(view == null) {
         Intrinsics.t("txtE");
      }

      view.setText((CharSequence)question.getOptE());
      if(!Intrinsics.areEqual(question.getOptC(), "null") && !Intrinsics.areEqual(question.getOptC(), "") && !Intrinsics.areEqual(question.getOptC(), " ")) {
         view = this.txtOptC;
         if(view == null) {
            Intrinsics.t("txtC");
         }

         view.setVisibility(View.VISIBLE);
      } else {
         view = this.txtOptC;
         if(view == null) {
            Intrinsics.t("txtC");
         }

         view.setVisibility(View.INVISIBLE);
      }

      if(!Intrinsics.areEqual(question.getOptD(), "null") && !Intrinsics.areEqual(question.getOptD(), "") && !Intrinsics.areEqual(question.getOptD(), " ")) {
         view = this.txtOptD;
         if(view == null) {
            Intrinsics.t("txtD");
         }

         view.setVisibility(View.VISIBLE);
      } else {
         view = this.txtOptD;
         if(view == null) {
            Intrinsics.t("txtD");
         }

         view.setVisibility(View.INVISIBLE);
      }

      LinearLayout layout;
      if(!Intrinsics.areEqual(question.getOptE(), "null") && !Intrinsics.areEqual(question.getOptE(), "") && !Intrinsics.areEqual(question.getOptE(), " ")) {
         layout = this.txtERootLayout;
         if(layout == null) {
            Intrinsics.t("txtERoot");
         }

         layout.setVisibility(View.VISIBLE);
      } else {
         layout = this.txtERootLayout;
         if(layout == null) {
            Intrinsics.t("txtERoot");
         }

         layout.setVisibility(View.INVISIBLE);
      }

   }

   private final void showInterstitialAd() {
      try {
         if(this.interstitialAd != null) {
            InterstitialAd ad = this.interstitialAd;
            if(ad != null) {
               ad.setFullScreenContentCallback((FullScreenContentCallback)(new FullScreenContentCallback() {
                  public void a() {
                     Log.d(NotiQuestionActivity.this.getLogTag(), "Ad was dismissed.");
                     NotiQuestionActivity.this.goToMainActivity();
                  }

                  public void onAdFailedToShowFullScreenContent(AdError adError) {
                     Log.d(NotiQuestionActivity.this.getLogTag(), "Ad failed to show.");
                  }

                  public void c() {
                     Log.d(NotiQuestionActivity.this.getLogTag(), "Ad showed fullscreen content.");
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
      } catch (u e) {
         this.goToMainActivity();
      }

   }

   private final void showToast(String message) {
      Toast.makeText((Context)this, (CharSequence)message, 0).show();
   }

   public final void saveScreenshot() {
      try {
         f.a.a.a screenshotHelper = f.a.a.a.a();
         Bitmap screenshot = this.bitmap;
         if(screenshot == null) {
            Intrinsics.t("bitmap");
         }

         File file = screenshotHelper.c(this, screenshot, "my_screenshot");
         Intrinsics.d(file, "ScreenShott.getInstance(… bitmap, \"my_screenshot\")");
         Toast.makeText((Context)this, (CharSequence)("Bitmap Saved at " + file.getAbsolutePath()), 0).show();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
