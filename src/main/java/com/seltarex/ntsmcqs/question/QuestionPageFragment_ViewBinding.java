/*
 * Connects the question page's layout to a QuestionPageFragment. The constructor looks up each
 * required view in the source layout and stores it in the fragment's fields. It also attaches
 * click handlers that forward to the fragment's methods for reporting, revealing the answer,
 * reading text aloud, choosing an option, copying and sharing. Every view that gets a listener is
 * also kept in this object's own fields, so unbind can null the fragment's fields and then detach
 * those listeners. unbind must follow the constructor and may run only once, because a second call
 * throws.
 */
package com.seltarex.ntsmcqs.question;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltarex.ntsmcqs.R;

/**
 * The target stays set until unbind, and a null target is how a second unbind is detected.
 */
public class QuestionPageFragment_ViewBinding implements Unbinder {
  private QuestionPageFragment target;

  /**
   * These fields keep each view that was given a listener, so unbind can still reach those views
   * after it has nulled the fragment's fields that point to the same views.
   */
  private View viewBtnQuesReport;

  private View viewBtnShowAnswer;

  private View viewTxtQuestion;

  private View viewTxtOptA;

  private View viewTxtOptB;

  private View viewTxtOptC;

  private View viewTxtOptD;

  private View viewTxtOptE;

  private View viewLbOptA;

  private View viewLbOptB;

  private View viewLbOptC;

  private View viewLbOptD;

  private View viewBtnCopy;

  private View viewBtnShare;

  public QuestionPageFragment_ViewBinding(final QuestionPageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.cdOptE = Utils.findRequiredViewAsType(source, R.id.cdOptE, "field 'cdOptE'", CardView.class);
    target.cdOptC = Utils.findRequiredViewAsType(source, R.id.cdOptC, "field 'cdOptC'", CardView.class);
    target.cdOptD = Utils.findRequiredViewAsType(source, R.id.cdOptD, "field 'cdOptD'", CardView.class);
    // For views that also get a handler, the view is found first and cast separately, and the
    // description names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.btn_ques_report, "field 'mBtnQuesReport' and method 'reportQuestion'");
    target.mBtnQuesReport = Utils.castView(view, R.id.btn_ques_report, "field 'mBtnQuesReport'", Button.class);
    viewBtnQuesReport = view;
    // The debouncing listener ignores taps on any debounced view until the main thread has run a
    // re-enable posted by the current tap, so a quick double tap calls reportQuestion once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reportQuestion(v);
      }
    });
    target.llOptE = Utils.findRequiredViewAsType(source, R.id.llOptE, "field 'llOptE'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnShoAnswer, "field 'btnShowAnswer' and method 'showAnswer'");
    target.btnShowAnswer = Utils.castView(view, R.id.btnShoAnswer, "field 'btnShowAnswer'", Button.class);
    viewBtnShowAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAnswer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtQuestion, "field 'txtQuestion' and method 'QuestionToSpeach'");
    target.txtQuestion = Utils.castView(view, R.id.txtQuestion, "field 'txtQuestion'", TextView.class);
    viewTxtQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to TextView before calling QuestionToSpeach and throws,
        // naming the method and parameter, if it is of another type; here the clicked view is the
        // txtQuestion TextView.
        target.QuestionToSpeach(Utils.castParam(v, "doClick", 0, "QuestionToSpeach", 0, TextView.class));
      }
    });
    // All five option texts, A to E, share calculateResult, and the clicked view passed in is the
    // only thing that tells those calls apart.
    view = Utils.findRequiredView(source, R.id.txtOptA, "field 'txtOptA' and method 'calculateResult'");
    target.txtOptA = Utils.castView(view, R.id.txtOptA, "field 'txtOptA'", TextView.class);
    viewTxtOptA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.calculateResult(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtOptB, "field 'txtOptB' and method 'calculateResult'");
    target.txtOptB = Utils.castView(view, R.id.txtOptB, "field 'txtOptB'", TextView.class);
    viewTxtOptB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.calculateResult(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtOptC, "field 'txtOptC' and method 'calculateResult'");
    target.txtOptC = Utils.castView(view, R.id.txtOptC, "field 'txtOptC'", TextView.class);
    viewTxtOptC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.calculateResult(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtOptD, "field 'txtOptD' and method 'calculateResult'");
    target.txtOptD = Utils.castView(view, R.id.txtOptD, "field 'txtOptD'", TextView.class);
    viewTxtOptD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.calculateResult(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtOptE, "field 'txtOptE' and method 'calculateResult'");
    target.txtOptE = Utils.castView(view, R.id.txtOptE, "field 'txtOptE'", TextView.class);
    viewTxtOptE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.calculateResult(v);
      }
    });
    target.txtAnswer = Utils.findRequiredViewAsType(source, R.id.txtAnswer, "field 'txtAnswer'", TextView.class);
    target.txtExplanation = Utils.findRequiredViewAsType(source, R.id.txtExplanation, "field 'txtExplanation'", TextView.class);
    // Labels A to D send taps to optionsToSpeach, while label E further down is bound as a field
    // only and gets no listener.
    view = Utils.findRequiredView(source, R.id.lbOptA, "field 'lbOptA' and method 'optionsToSpeach'");
    target.lbOptA = Utils.castView(view, R.id.lbOptA, "field 'lbOptA'", TextView.class);
    viewLbOptA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsToSpeach(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lbOptB, "field 'lbOptB' and method 'optionsToSpeach'");
    target.lbOptB = Utils.castView(view, R.id.lbOptB, "field 'lbOptB'", TextView.class);
    viewLbOptB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsToSpeach(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lbOptC, "field 'lbOptC' and method 'optionsToSpeach'");
    target.lbOptC = Utils.castView(view, R.id.lbOptC, "field 'lbOptC'", TextView.class);
    viewLbOptC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsToSpeach(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lbOptD, "field 'lbOptD' and method 'optionsToSpeach'");
    target.lbOptD = Utils.castView(view, R.id.lbOptD, "field 'lbOptD'", TextView.class);
    viewLbOptD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsToSpeach(v);
      }
    });
    target.lbOptE = Utils.findRequiredViewAsType(source, R.id.lbOptE, "field 'lbOptE'", TextView.class);
    target.ans_updated_by = Utils.findRequiredViewAsType(source, R.id.ans_updated_by, "field 'ans_updated_by'", TextView.class);
    target.exp_updated_by = Utils.findRequiredViewAsType(source, R.id.exp_updated_by, "field 'exp_updated_by'", TextView.class);
    target.c_user_ans = Utils.findRequiredViewAsType(source, R.id.c_user_ans, "field 'c_user_ans'", LinearLayout.class);
    // Some field names differ from their layout ids, so btnRepeatForm maps to repeat_mcqs and
    // mTextLabel to txtlable; renaming either side breaks the lookup.
    target.btnRepeatForm = Utils.findRequiredViewAsType(source, R.id.repeat_mcqs, "field 'btnRepeatForm'", ImageButton.class);
    target.c_user_exp = Utils.findRequiredViewAsType(source, R.id.c_user_exp, "field 'c_user_exp'", LinearLayout.class);
    target.mQuesType = Utils.findRequiredViewAsType(source, R.id.ques_type, "field 'mQuesType'", TextView.class);
    target.mTextUsers = Utils.findRequiredViewAsType(source, R.id.txtUsers, "field 'mTextUsers'", TextView.class);
    target.mTextRepeated = Utils.findRequiredViewAsType(source, R.id.txtRepeated, "field 'mTextRepeated'", TextView.class);
    target.mScRepeat = Utils.findRequiredViewAsType(source, R.id.sc_repeat, "field 'mScRepeat'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCopy, "field 'mBtnCopy' and method 'copyToClip'");
    target.mBtnCopy = Utils.castView(view, R.id.btnCopy, "field 'mBtnCopy'", Button.class);
    viewBtnCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyToClip(v);
      }
    });
    // The share button carries two handlers: a debounced tap calls shareQuestion, and a long press
    // calls showShareLabel.
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'mBtnShare', method 'shareQuestion', and method 'showShareLabel'");
    target.mBtnShare = Utils.castView(view, R.id.btnShare, "field 'mBtnShare'", Button.class);
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareQuestion(v);
      }
    });
    // The long press is not debounced and returns showShareLabel's result; returning true marks
    // the press as consumed, so no click fires on release.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.showShareLabel(v);
      }
    });
    target.mTextLabel = Utils.findRequiredViewAsType(source, R.id.txtlable, "field 'mTextLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing, so any later
    // unbind hits the guard and throws IllegalStateException.
    QuestionPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the layout, and the fragment must
    // not touch these fields after unbind.
    target.cdOptE = null;
    target.cdOptC = null;
    target.cdOptD = null;
    target.mBtnQuesReport = null;
    target.llOptE = null;
    target.btnShowAnswer = null;
    target.txtQuestion = null;
    target.txtOptA = null;
    target.txtOptB = null;
    target.txtOptC = null;
    target.txtOptD = null;
    target.txtOptE = null;
    target.txtAnswer = null;
    target.txtExplanation = null;
    target.lbOptA = null;
    target.lbOptB = null;
    target.lbOptC = null;
    target.lbOptD = null;
    target.lbOptE = null;
    target.ans_updated_by = null;
    target.exp_updated_by = null;
    target.c_user_ans = null;
    target.btnRepeatForm = null;
    target.c_user_exp = null;
    target.mQuesType = null;
    target.mTextUsers = null;
    target.mTextRepeated = null;
    target.mScRepeat = null;
    target.mBtnCopy = null;
    target.mBtnShare = null;
    target.mTextLabel = null;

    // Removing each stored view's click listener also drops that listener's reference to the
    // fragment, and the share view needs its long-click listener cleared as well.
    viewBtnQuesReport.setOnClickListener(null);
    viewBtnQuesReport = null;
    viewBtnShowAnswer.setOnClickListener(null);
    viewBtnShowAnswer = null;
    viewTxtQuestion.setOnClickListener(null);
    viewTxtQuestion = null;
    viewTxtOptA.setOnClickListener(null);
    viewTxtOptA = null;
    viewTxtOptB.setOnClickListener(null);
    viewTxtOptB = null;
    viewTxtOptC.setOnClickListener(null);
    viewTxtOptC = null;
    viewTxtOptD.setOnClickListener(null);
    viewTxtOptD = null;
    viewTxtOptE.setOnClickListener(null);
    viewTxtOptE = null;
    viewLbOptA.setOnClickListener(null);
    viewLbOptA = null;
    viewLbOptB.setOnClickListener(null);
    viewLbOptB = null;
    viewLbOptC.setOnClickListener(null);
    viewLbOptC = null;
    viewLbOptD.setOnClickListener(null);
    viewLbOptD = null;
    viewBtnCopy.setOnClickListener(null);
    viewBtnCopy = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare.setOnLongClickListener(null);
    viewBtnShare = null;
  }
}
