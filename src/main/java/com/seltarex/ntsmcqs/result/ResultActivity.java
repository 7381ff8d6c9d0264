/*
 * Shows the outcome of a finished test. onCreate hides the status bar, binds the views and reads
 * the ResultModel passed under the "result" extra. onStart then fills the counts, the coloured
 * percentage, the message and the pie chart from that model, and wires the home and try-again
 * buttons. The model's repeatedFlag drives navigation: it decides which extras try-again sends to
 * QuestionViewer and whether the next-test button stays visible. Both back and home lead to
 * MainActivity.
 */
package com.seltarex.ntsmcqs.result;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.transition.Slide;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seltarex.ntsmcqs.MainActivity;
import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.helpers.TestDao;
import com.seltarex.ntsmcqs.question.QuestionViewer;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public final class ResultActivity extends AppCompatActivity {

  /**
   * Set once in onCreate from the intent; every read is guarded and throws an
   * uninitialized-property error while it is still null.
   */
  public ResultModel resultModel;
  public TextView txtCorrectQuestion;
  public TextView txtWrongQuestion;
  public TextView txtSkipQuestion;
  public PieChartView pieChart;
  public TextView txtPersentage;
  public TextView txtMessage;
  public Button btnHome;
  public Button btnTryAgain;
  public Button btnNextTest;
  private final String TAG = "ResultActivity";

  /**
   * A static bridge that lets the try-again listener reach the private openQuestionViewer.
   */
  public static final void openTryAgain(ResultActivity activity) {
    activity.openQuestionViewer();
  }

  private final void readOrientation() {
    Resources resources = this.getResources();
    Intrinsics.checkNotNullExpressionValue(resources, "resources");
    int orientation = resources.getConfiguration().orientation;
  }

  /**
   * FULLSCREEN hides the status bar, IMMERSIVE_STICKY lets a swipe reveal it only temporarily, and
   * LAYOUT_STABLE keeps content from shifting when it appears. Below API 16 the method throws
   * NotImplementedError instead.
   */
  private final void hideSystemUi() {
    Window window = this.getWindow();
    Intrinsics.checkNotNullExpressionValue(window, "window");
    View decorView = window.getDecorView();
    Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
    if(Build.VERSION.SDK_INT >= 16) {
      decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
    } else {
      String message = "An operation is not implemented: " + "VERSION.SDK_INT < JELLY_BEAN";
      throw new NotImplementedError(message);
    }
  }

  /**
   * Slice values are raw counts drawn in proportion, so 6 correct, 2 wrong and 2 skipped fill 60%,
   * 20% and 20% of the circle. The centre text comes from the resultModel field rather than the
   * parameter; updateViews passes that same field. computeMessage also stores the chosen message
   * in the model.
   */
  private final void populatePieChart(ResultModel result) {
    ArrayList<SliceValue> values = new ArrayList<>();
    SliceValue correctSliceValue = (new SliceValue(result.getCorrectQuestion(),
        Color.GREEN)).setLabel("Correct");
    values.add(correctSliceValue);
    SliceValue wrongSliceValue = (new SliceValue(result.getWrongQuestion(),
        Color.RED)).setLabel("Wrong");
    values.add(wrongSliceValue);
    SliceValue skipSliceValue = (new SliceValue(result.getSkipQuestion(),
        Color.GRAY)).setLabel("Skip");
    values.add(skipSliceValue);
    PieChartData pieChartData = new PieChartData(values);
    if(this.resultModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("resultModel");
    }
    pieChartData.setCenterText1(this.resultModel.computeMessage());
    pieChartData.setCenterText1FontSize(14);
    pieChartData.setHasLabels(true);
    pieChartData.setHasCenterCircle(true);
    if(this.pieChart == null) {
      Intrinsics.throwUninitializedPropertyAccessException("pieChart");
    }
    this.pieChart.setPieChartData(pieChartData);
  }

  /**
   * Maps repeatedFlag to extras for QuestionViewer. Flag 1 sends the test id with flag 1, flag 0
   * sends the subject id with flag 0, and any other value, say 5, sends the subject id with flag
   * 2. CLEAR_TOP removes any activities above an existing QuestionViewer in the task.
   */
  private final void openQuestionViewer() {
    Intent intent = new Intent(this, QuestionViewer.class);
    if(this.resultModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("resultModel");
    }
    if(this.resultModel.getRepeatedFlag() == 1) {
      if(this.resultModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("resultModel");
      }

      intent.putExtra("test_id", this.resultModel.getTestId());
      intent.putExtra("repeatedFlag", 1);
    } else {
      if(this.resultModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("resultModel");
      }

      if(this.resultModel.getRepeatedFlag() == 0) {
        intent.putExtra("repeatedFlag", 0);
        if(this.resultModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("resultModel");
        }

        intent.putExtra("subjectId", this.resultModel.getSubjectId());
      } else {
        intent.putExtra("repeatedFlag", 2);
        if(this.resultModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("resultModel");
        }

        intent.putExtra("subjectId", this.resultModel.getSubjectId());
      }
    }

    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    this.startActivity(intent);
  }

  public final ResultModel getResultModel() {
    if(this.resultModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("resultModel");
    }
    return this.resultModel;
  }

  /**
   * Starts MainActivity with no flags, unlike onBackPressed, so nothing above an existing
   * MainActivity is cleared.
   */
  public final void openMainActivity() {
    this.startActivity(new Intent(this, MainActivity.class));
  }

  /**
   * The 500 ms slide enter transition needs API 21. It depends on onCreate having requested
   * FEATURE_ACTIVITY_TRANSITIONS before content was set.
   */
  public final void setupTransition() {
    if(Build.VERSION.SDK_INT >= 21) {
      Window window = this.getWindow();
      Intrinsics.checkNotNullExpressionValue(window, "window");
      window.setEnterTransition((new Slide()).setDuration(500L));
    }

  }

  /**
   * Reads every value from resultModel and guards each field and view. getPercentage returns a
   * float, so a score of 75 is shown as "75.0".
   */
  public final void updateViews() {
    if(this.txtPersentage == null) {
      Intrinsics.throwUninitializedPropertyAccessException("txtPersentage");
    }
    if(this.resultModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("resultModel");
    }
    this.txtPersentage.setText(String.valueOf(this.resultModel.getPercentage()));
    if(this.txtMessage == null) {
      Intrinsics.throwUninitializedPropertyAccessException("txtMessage");
    }
    if(this.resultModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("resultModel");
    }
    this.txtMessage.setText(this.resultModel.computeMessage());
    if(this.txtCorrectQuestion == null) {
      Intrinsics.throwUninitializedPropertyAccessException("txtCorrectQuestion");
    }
    if(this.resultModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("resultModel");
    }
    this.txtCorrectQuestion.setText(String.valueOf(this.resultModel.getCorrectQuestion()));
    if(this.txtWrongQuestion == null) {
      Intrinsics.throwUninitializedPropertyAccessException("txtWrongQuestion");
    }
    if(this.resultModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("resultModel");
    }
    this.txtWrongQuestion.setText(String.valueOf(this.resultModel.getWrongQuestion()));
    if(this.txtSkipQuestion == null) {
      Intrinsics.throwUninitializedPropertyAccessException("txtSkipQuestion");
    }
    if(this.resultModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("resultModel");
    }
    this.txtSkipQuestion.setText(String.valueOf(this.resultModel.getSkipQuestion()));
    if(this.resultModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("resultModel");
    }
    // The colour bands are checked in order: 90 to 100 is green, and 50 to 70 a second shade. The
    // last test only catches scores below 50, because 50 has already matched the middle band.
    if(this.resultModel.getPercentage() >= 90 && this.resultModel.getPercentage() <= 100) {
      if(this.txtPersentage == null) {
        Intrinsics.throwUninitializedPropertyAccessException("txtPersentage");
      }

      this.txtPersentage.setTextColor(Color.GREEN);
    } else {
      if(this.resultModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("resultModel");
      }
      if(this.resultModel.getPercentage() >= 50 && this.resultModel.getPercentage() <= 70) {
        if(this.txtPersentage == null) {
          Intrinsics.throwUninitializedPropertyAccessException("txtPersentage");
        }

        this.txtPersentage.setTextColor(Color.rgb(87, 233, 100));
      } else {
        if(this.resultModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("resultModel");
        }
        if(this.resultModel.getPercentage() <= 50) {
          if(this.txtPersentage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtPersentage");
          }

          this.txtPersentage.setTextColor(Color.rgb(143, 188, 143));
        }
      }
    }

    // The chart is rebuilt on each call, and onStart calls this every time the activity becomes
    // visible.
    if(this.resultModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("resultModel");
    }
    this.populatePieChart(this.resultModel);
  }

  /**
   * Back does not call super, so the default back handling does not finish this activity. Instead,
   * CLEAR_TOP clears everything above an existing MainActivity, this screen included, or a new
   * MainActivity is started.
   */
  @Override
  public void onBackPressed() {
    Intent intent = new Intent(this, MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    this.startActivity(intent);
  }

  /**
   * Window features must be requested before any content is set, so requestFeature runs ahead of
   * setContentView; hideSystemUi also runs before super.onCreate.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    if(Build.VERSION.SDK_INT >= 21) {
      this.getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
    }

    this.hideSystemUi();
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.result_layout);
    View view = this.findViewById(R.id.piechart);
    Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.piechart)");
    this.pieChart = (PieChartView)view;
    view = this.findViewById(R.id.lbResultMessage);
    Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.lbResultMessage)");
    this.txtMessage = (TextView)view;
    view = this.findViewById(R.id.txtCorrectQuestion);
    Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.txtCorrectQuestion)");
    this.txtCorrectQuestion = (TextView)view;
    view = this.findViewById(R.id.txtWrongQuestion);
    Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.txtWrongQuestion)");
    this.txtWrongQuestion = (TextView)view;
    view = this.findViewById(R.id.txtSkipQuestion);
    Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.txtSkipQuestion)");
    this.txtSkipQuestion = (TextView)view;
    Intent intent = this.getIntent();
    Intrinsics.checkNotNullExpressionValue(intent, "intent");
    // The result arrives as a Parcelable rebuilt through ResultModel.CREATOR. Missing extras, or a
    // missing "result" entry, fail these checks and throw, so the launch fails.
    Bundle extras = intent.getExtras();
    Intrinsics.checkNotNull(extras);
    Parcelable parcelable = extras.getParcelable("result");
    Intrinsics.checkNotNull(parcelable);
    this.resultModel = (ResultModel)parcelable;
    view = this.findViewById(R.id.txtPersentage);
    Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.txtPersentage)");
    this.txtPersentage = (TextView)view;
    view = this.findViewById(R.id.btn_home);
    Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.btn_home)");
    this.btnHome = (Button)view;
    view = this.findViewById(R.id.btn_tryAgain);
    Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.btn_tryAgain)");
    this.btnTryAgain = (Button)view;
    view = this.findViewById(R.id.btn_nextTest);
    Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.btn_nextTest)");
    this.btnNextTest = (Button)view;
    ((Button)view).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        try {
          Intent intent = new Intent(ResultActivity.this, QuestionViewer.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          TestDao testDao = new TestDao(null);
          intent.putExtra("test_id", testDao.getNextTestId(ResultActivity.this.getResultModel().getTestId()));
          intent.putExtra("repeatedFlag", 1);
          ResultActivity.this.startActivity(intent);
        } catch (IllegalStateException e) {
          Log.e("Result Activity Erro", "Result Activity Error", e);
          Toast.makeText(ResultActivity.this, "No Test found", Toast.LENGTH_SHORT).show();
          ResultActivity.this.startActivity(new Intent(ResultActivity.this, MainActivity.class));
        }

      }
    });
    this.setupTransition();
    this.readOrientation();
    if(this.resultModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("resultModel");
    }
    // The next-test button stays visible only for flags other than 0 and 2.
    if(this.resultModel.getRepeatedFlag() == 0 || this.resultModel.getRepeatedFlag() == 2) {
      if(this.btnNextTest == null) {
        Intrinsics.throwUninitializedPropertyAccessException("btnNextTest");
      }
      this.btnNextTest.setVisibility(View.GONE);
    }
  }

  /**
   * Runs on every start, so each time the activity becomes visible the views are refreshed and the
   * two click listeners are replaced; the next-test listener is set once in onCreate instead.
   */
  @Override
  protected void onStart() {
    super.onStart();
    this.updateViews();
    if(this.btnHome == null) {
      Intrinsics.throwUninitializedPropertyAccessException("btnHome");
    }
    this.btnHome.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        ResultActivity.this.openMainActivity();
      }
    });
    if(this.btnTryAgain == null) {
      Intrinsics.throwUninitializedPropertyAccessException("btnTryAgain");
    }
    this.btnTryAgain.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        ResultActivity.openTryAgain(ResultActivity.this);
      }
    });
  }
}
