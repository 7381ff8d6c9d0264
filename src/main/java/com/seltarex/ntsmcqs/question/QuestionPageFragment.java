/*
 * Shows one multiple-choice question that newInstance passes in as a Parcelable argument.
 * onViewCreated reads that argument, and bindQuestion fills the question, option, subject,
 * answer-editor and repeat-info views from the DAOs. Options A–D are shuffled unless the options
 * text looks like a combined answer. Tapping an option compares its text with the stored answer,
 * colours it green or red, and reports only the first verdict to the host's ResultCallback. Other
 * handlers copy, share, report, read text aloud through MessageCallback, or show the answer.
 * Report and repeat show an ad through AdManager instead when the session's isUpdateVersion is
 * true.
 */
package com.seltarex.ntsmcqs.question;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.seltarex.ntsmcqs.MainActivity;
import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.RepeatMarkingFragment;
import com.seltarex.ntsmcqs.ads.AdManager;
import com.seltarex.ntsmcqs.callbacks.MessageCallback;
import com.seltarex.ntsmcqs.callbacks.ResultCallback;
import com.seltarex.ntsmcqs.database.model.Answer;
import com.seltarex.ntsmcqs.database.model.Question;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqDao;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqModel;
import com.seltarex.ntsmcqs.extras.AnalyticsLogger;
import com.seltarex.ntsmcqs.extras.ClipboardHelper;
import com.seltarex.ntsmcqs.extras.ColorPalette;
import com.seltarex.ntsmcqs.extras.SessionPreferences;
import com.seltarex.ntsmcqs.extras.ShareHelper;
import com.seltarex.ntsmcqs.helpers.AnswerDao;
import com.seltarex.ntsmcqs.helpers.SubjectDao;
import com.seltarex.ntsmcqs.helpers.TestDao;
import com.seltarex.ntsmcqs.repeatedmcq.RepeatedMcqDialog;
import com.seltarex.ntsmcqs.report.ReportActivity;

import com.github.florent37.viewanimator.ViewAnimator;

import java.util.ArrayList;
import java.util.Collections;

public class QuestionPageFragment extends RepeatMarkingFragment implements View.OnClickListener {
  private static final String TAG = QuestionPageFragment.class.getSimpleName();
  /**
   * Set in onAttach only when the host is a QuestionViewer; while null, answers are coloured but
   * not reported.
   */
  ResultCallback listener;
  /**
   * Set only on API 23 and above with a QuestionViewer host; the speech handlers do nothing while
   * it is null.
   */
  MessageCallback speechHelper;
  ImageButton repeatButton;
  TextView txtQuestion, txtOptA, lbOptA, txtOptB, lbOptB, txtOptC, lbOptC, txtOptD, lbOptD,
          txtOptE, lbOptE, txtAnswer, txtExplanation, mTextLabel, mTextUsers, mTextRepeated, mQuesType,
          ans_updated_by, exp_updated_by;
  Button mBtnShare, mBtnCopy, mBtnQuesReport, btnShowAnswer;
  LinearLayout llOptE, mScRepeat, c_user_ans, c_user_exp;
  CardView cdOptC, cdOptD, cdOptE;
  ImageButton btnRepeatForm;
  /**
   * Both flags start false, and bindQuestion sets them when option C or D is missing.
   */
  private boolean hideOptC, hideOptD = false;
  /**
   * Becomes true on the first tapped option, so a later tap only recolours and shakes.
   */
  private boolean answerRecorded = false;
  private Answer currentAnswer;
  private SessionPreferences userSession = null;
  /**
   * Upper-cases the joined options text and tests it for plain substrings. "All of the above"
   * matches "ABOVE", and because these are substring tests "LAND" also matches "AND" and "1990"
   * matches "1".
   */
  private boolean isCombinedOption(String opt) {
    return opt.toUpperCase().contains("BOTH") || opt.toUpperCase().contains("AND")
            || opt.toUpperCase().contains("1") || opt.toUpperCase().contains("NONE")
            || opt.toUpperCase().contains("A AND B") || opt.toUpperCase().contains("ONLY")
            || opt.toUpperCase().contains("NONE OF THESE") || opt.toUpperCase().contains("ALL OF THE ABOVE")
            || opt.toUpperCase().contains("ABOVE") || opt.toUpperCase().contains("&");
  }

  /**
   * Joins the test title, the question, options A–D in stored order (not the shuffled display
   * order), the answer, the explanation and a fixed footer, separated by newlines. Option E is not
   * included.
   */
  private String buildShareText(Question ques) {
    Answer answer = AnswerDao.getInstance(getContext()).findByQuestionId(ques.getId());
    return TestDao.getInstance(null).findById(ques.getTestId()).getTitle() + "\n" + ques.getQuestion() + "\n" +
            "A: " + ques.getOptA() + "\n" +
            "B: " + ques.getOptB() + "\n" +
            "C: " + ques.getOptC() + "\n" +
            "D: " + ques.getOptD() + "\n" +
            "\nAns: " + answer.getOptAnswer() +
            "\nExplanation:" + answer.getExplanation() + "\n\n" +
            "find us on play store: NTS MCQs 2020";
  }

  private void bindRepeatButton(View v) {
    this.repeatButton = (ImageButton) v.findViewById(R.id.repeat_mcqs);
    // The fragment itself is the listener; onClick routes the repeat_mcqs id to onRepeatClick.
    repeatButton.setOnClickListener(this);
  }

  public static QuestionPageFragment newInstance(Question question) {
    Bundle bundle = new Bundle();
    // The key "question" is the one onViewCreated reads back.
    bundle.putParcelable("question", question);
    QuestionPageFragment fragment = new QuestionPageFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  private void bindQuestion(Question question) {

    currentAnswer = AnswerDao.getInstance(getContext()).findByQuestionId(question.getId());
    // When no answer record exists, both editor rows keep their layout state. An empty editor name
    // turns its row INVISIBLE, which keeps its space.
    if (currentAnswer != null) {
      String s = currentAnswer.getAns_updated_by() == null ? "" : currentAnswer.getAns_updated_by();
      String e = currentAnswer.getExp_updated_by() == null ? "" : currentAnswer.getExp_updated_by();
      if (!s.equalsIgnoreCase("")) {
        ans_updated_by.setText(s);
      } else {
        c_user_ans.setVisibility(View.INVISIBLE);
      }
      if (!e.equalsIgnoreCase("")) {
        exp_updated_by.setText(e);
      } else {
        c_user_exp.setVisibility(View.INVISIBLE);
      }

    }
    txtQuestion.setText(question.getQuestion());
    mBtnQuesReport.setTag(question);
    // A and B are always added; C and D are added only when they are not null, empty or the
    // literal text "null".
    ArrayList optList = new ArrayList(4);
    optList.add(question.getOptA());
    optList.add(question.getOptB());

    if (question.getOptC() == null || question.getOptC().equals("") || question.getOptC().equals("null"))
      hideOptC = true;
    else
      optList.add(question.getOptC());

    if (question.getOptD() == null || question.getOptD().equals("") || question.getOptD().equals("null"))
      hideOptD = true;
    else
      optList.add(question.getOptD());

    // combined answers like "both" or "all of the above" depend on the option order
    if (!isCombinedOption(question.getOptionsToString())) {
      Collections.shuffle(optList);
    }
    optList.trimToSize();
    // A, B and D take the first, second and last list items. With C missing the list has 3 items,
    // so D shows item 2 and C's card is hidden. With all four options present, D shows item 3.
    // Each label's tag holds its option text for optionsToSpeach.
    txtOptA.setText((CharSequence) optList.get(0));
    lbOptA.setTag(optList.get(0));
    lbOptA.setTextColor(ColorPalette.randomMaterial());

    txtOptB.setText((CharSequence) optList.get(1));
    lbOptB.setTag(optList.get(1));
    lbOptB.setTextColor(ColorPalette.randomMaterial());

    try {
      if (!hideOptC) {
        txtOptC.setText((CharSequence) optList.get(2));
        lbOptC.setTag(optList.get(2));
        lbOptC.setTextColor(ColorPalette.randomMaterial());
        cdOptC.setVisibility(View.VISIBLE);
      } else {
        cdOptC.setVisibility(View.INVISIBLE);
      }
    } catch (IndexOutOfBoundsException ex) {
      // A missing list item is logged and the option shows the failedToRetrieve string.
      Log.d("QuestionFragment", "Question opt c: test id" + question.getTestId() + " \n question id: " + question.getId() + "\n ques: " + question.getQuestion(), ex);
      txtOptC.setText(R.string.failedToRetrieve);
    }

    try {
      if (!hideOptD) {
        txtOptD.setText((CharSequence) optList.get(optList.size() - 1));
        lbOptD.setTag(optList.get(optList.size() - 1));
        lbOptD.setTextColor(ColorPalette.randomMaterial());
        cdOptD.setVisibility(View.VISIBLE);
      } else {
        cdOptD.setVisibility(View.INVISIBLE);
      }
    } catch (IndexOutOfBoundsException ex) {
      Log.d("QuestionFragment", "Question opt d: test id" + question.getTestId() + " \n question id: " + question.getId() + "\n ques: " + question.getQuestion(), ex);
      txtOptD.setText(R.string.failedToRetrieve);
    }

    // Option E is never shuffled, and a missing E is GONE (no space) rather than INVISIBLE like C
    // and D.
    if (question.getOptE() == null || question.getOptE().equals("") || question.getOptE().equals("null")) {
      cdOptE.setVisibility(View.GONE);
    } else {
      txtOptE.setText(question.getOptE());
      lbOptE.setTag(question.getOptE());
      lbOptE.setTextColor(ColorPalette.randomMaterial());
      cdOptE.setVisibility(View.VISIBLE);
    }

    // The question id stored here is the key that calculateResult and showAnswer read back.
    btnShowAnswer.setTag(question.getId());
    mBtnCopy.setTag(question);
    mBtnShare.setTag(question);
    btnRepeatForm.setTag(question);

    // The subject title is found through two lookups: question's test, then that test's subject
    // id.
    mQuesType.setText(SubjectDao.getInstance(null).findById(TestDao.getInstance(null).findById(question.getTestId()).getSubjectId()).getTitle());

    RepeatMcqModel rptQues = new RepeatMcqDao().findByQuesId(question.getId());
    if (rptQues != null) {
      mTextRepeated.setText(rptQues.getTags());
      mTextUsers.setText(rptQues.getUsers());
    } else {
      // With no repeat record, the whole repeat section is removed from layout.
      mScRepeat.setVisibility(View.GONE);
    }

  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // userSession must be set before onRepeatClick can run.
    userSession = SessionPreferences.getInstance(getContext());
    Question parcelable = null;
    try {
      // requireArguments throws if the fragment has no arguments. A null question makes
      // bindQuestion throw a NullPointerException, which is caught below: it is logged and
      // MainActivity is started.
      if (Build.VERSION.SDK_INT >= 19) {
        parcelable = (Question) requireArguments().getParcelable("question");
        bindQuestion(parcelable);
      } else if (getArguments() != null) {
        parcelable = (Question) getArguments().getParcelable("question");
        bindQuestion(parcelable);
      }
    } catch (NullPointerException e) {
      Log.e(QuestionPageFragment.class.getSimpleName(), "Question Is null", e);
      Intent MainIntent = new Intent(getContext(), MainActivity.class);
      startActivity(MainIntent);
    }
    // Runs even after the catch, so the repeat button is always wired.
    bindRepeatButton(view);
  }

  public void onRepeatClick(View v) {
    // Shows the repeat dialog when isUpdateVersion is false; otherwise shows an ad.
    if (!userSession.isUpdateVersion())
      RepeatedMcqDialog.showRepeatDialog(v, this);
    else {
      AdManager.show(getContext());
    }
  }

  @OnClick
  public void QuestionToSpeach(TextView textView) {
    try {
      if (this.speechHelper != null) {
        // Reads the view's visible text aloud; a NullPointerException on the way ends in a short
        // toast instead.
        this.speechHelper.showMessage(textView.getText().toString());
      }
    } catch (NullPointerException e) {
      Toast.makeText(this.getContext(), "Sorry something bad happened", Toast.LENGTH_SHORT).show();
    }
  }

  @OnClick
  public void calculateResult(View v) {
    TextView txtAns = (TextView) v;
    // The key is the question id set on btnShowAnswer in bindQuestion.
    String key = this.btnShowAnswer.getTag().toString();
    String answer = AnswerDao.getInstance(getContext()).getOptAnswer(key);

    Log.i("question", txtAns.getText().toString().trim().toLowerCase() + " = " + answer.trim().toLowerCase());

    // Both sides are trimmed and lower-cased before an exact comparison, so " Paris " matches
    // "paris".
    if (txtAns.getText().toString().trim().toLowerCase().contentEquals(answer.trim().toLowerCase())) {

      txtAns.setTextColor(Color.GREEN);

      if (this.listener != null) {
        // Only the first tap is reported to the listener; later taps are judged but not reported.
        if (!this.answerRecorded) {
          this.answerRecorded = true;
          this.listener.onSuccess(key);
        }
      }

      ViewAnimator.animate(v)
              .shake()
              .interpolator(new LinearInterpolator())
              .start();

    } else {
      txtAns.setTextColor(Color.RED);
      if (this.listener != null) {
        if (!this.answerRecorded) {
          this.answerRecorded = true;
          this.listener.onFailure(key);
        }
      }

      ViewAnimator.animate(v)
              .shake()
              .interpolator(new LinearInterpolator())
              .start();
    }
  }

  @OnClick
  public void copyToClip(View view) {

    AnalyticsLogger.logFlowEvent(view.getContext(), "Question Fragment", "Question Copied");

    // The tag is the Question that bindQuestion set on the copy button.
    String result = this.buildShareText((Question) view.getTag());
    ClipboardHelper.copyToClipboard(view.getContext(), result);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof QuestionViewer) {
      // A QuestionViewer host must also implement ResultCallback and MessageCallback for these
      // casts to succeed.
      this.listener = (ResultCallback) context;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.speechHelper = (MessageCallback) context;
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.question_page_fragment, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  public void onClick(View v) {
    // Only the repeat button is handled; clicks from any other id are ignored.
    if (v.getId() == R.id.repeat_mcqs) {
      this.onRepeatClick(v);
      return;
    }
  }

  @OnClick
  public void optionsToSpeach(View textView) {
    TextView options = (TextView) textView;
    if (this.speechHelper != null) {
      try {
        // Reads aloud the option text stored in the label's tag; a label with no tag throws a
        // NullPointerException, and "Empty Answer" is read instead.
        this.speechHelper.showMessage(options.getTag().toString());
      } catch (NullPointerException e) {
        this.speechHelper.showMessage("Empty Answer");
      }
    }
  }

  @OnClick
  public void reportQuestion(View button) {
    SessionPreferences preferences = SessionPreferences.getInstance(getContext());
    if (!preferences.isUpdateVersion()) {
      Intent reportIntent = new Intent(button.getContext(), ReportActivity.class);
      // The Question comes from the button's tag and travels under the extra key "question".
      reportIntent.putExtra("question", (Question) button.getTag());
      startActivity(reportIntent);
    } else {
      AdManager.show(getContext());
    }
  }

  @OnClick
  public void shareQuestion(View view) {
    Question quest = (Question) view.getTag();
    String text = this.buildShareText(quest);
    // The question id is passed along with the text built by buildShareText.
    ShareHelper.shareQuestion(getActivity(), text, quest.getId());
  }

  @OnClick
  public void showAnswer(View keyView) {
    try {
      AnswerDao answerDao = AnswerDao.getInstance(getContext());
      // Looks the answer up by the question id in the button's tag. A missing record throws a
      // NullPointerException, which is caught and sends the user to MainActivity.
      Answer answer = answerDao.findByQuestionId(keyView.getTag().toString());
      this.txtAnswer.setText(answer.getOptAnswer());
      this.txtExplanation.setText(answer.getExplanation());

      ViewAnimator.animate(keyView)
              .pulse()
              .start();

    } catch (NullPointerException e) {
      Intent MainIntent = new Intent(getContext(), MainActivity.class);
      startActivity(MainIntent);
    }

  }

  @OnLongClick
  public boolean showShareLabel(View view) {
    // Reuses the answer-editor row to show install text. Returning false leaves the long click
    // unconsumed.
    if (c_user_ans != null) {
      c_user_ans.setVisibility(View.VISIBLE);
      c_user_ans.setBackgroundColor(Color.parseColor("#F5FFFA"));
      mTextLabel.setText(getString(R.string.install_this));
      mTextLabel.setTextSize(16f);
      ans_updated_by.setText(getString(R.string.nts_year));
      ans_updated_by.setTextSize(18f);
    }
    return false;
  }
}
