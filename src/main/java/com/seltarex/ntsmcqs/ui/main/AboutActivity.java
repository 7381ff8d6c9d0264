/*
 * Shows an immersive about screen with the app's version name, the subject, test and question
 * totals from ItemCounter, and a share button that hands off to ShareHelper; onCreate inflates the
 * layout, hides the bars, binds the views, fills them and then wires the click.
 */
package com.seltarex.ntsmcqs.ui.main;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.extras.ShareHelper;
import com.seltarex.ntsmcqs.helpers.ItemCounter;

public final class AboutActivity  extends AppCompatActivity {
   private ImageButton shareButton;
     private TextView subjectsCountView;
     private TextView questionsCountView;
        private TextView testsCountView;
   private TextView versionView;
     private final void hideSystemUi() {
      Window window = this.getWindow();
      View decorView = window.getDecorView();
      // LAYOUT_STABLE keeps the content from shifting as the status bar hides or shows, and
      // IMMERSIVE_STICKY lets a swipe reveal the bar briefly before it hides again.
      decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
   }
   public final String getVersionName() {
      try {
         // NameNotFoundException from the package manager is passed to sneakyThrow and escapes
         // unchecked, so this method needs no throws clause.
         String versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
         return versionName;
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.about_layout);
      this.hideSystemUi();
      // Views are looked up only after setContentView, because before that findViewById finds
      // nothing.
      View subjectsView = this.findViewById(R.id.txtSubjects);
      this.subjectsCountView = (TextView)subjectsView;
      View questionsView = this.findViewById(R.id.atxtQuestions);
      this.questionsCountView = (TextView)questionsView;
       View testsView = this.findViewById(R.id.atxtTests);
       this.testsCountView = (TextView)testsView; View versionTextView = this.findViewById(R.id.txtAppVersion);
      this.versionView = (TextView)versionTextView;
       ItemCounter itemCounter = new ItemCounter(this);
        TextView txtAppVersion = this.versionView;

      txtAppVersion.setText(this.getVersionName());
        TextView countView = this.subjectsCountView;

      // String.valueOf is needed because setText with a bare int treats it as a string resource
      // id.
      countView.setText(String.valueOf(itemCounter.countSubjects()));
      countView = this.testsCountView;

      countView.setText(String.valueOf(itemCounter.countTests()));
      countView = this.questionsCountView;

      countView.setText(String.valueOf(itemCounter.countQuestions()));
      View shareView = this.findViewById(R.id.fbShare);
      this.shareButton = (ImageButton)shareView;
      ImageButton button = this.shareButton;

      button.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ShareHelper.shareApp(AboutActivity.this);
         }
      });
   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Under erasure the cast is unchecked and never fails, so the original throwable leaves as
      // is; the return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
