/*
 * Works out a weighted aggregate from marks typed into ten groups of obtained, total and
 * percentage fields. Each text-change handler reads its group's three fields through
 * findCachedView and gets obtained / total * percentage from calculateMerit. It stores that value
 * in the group's float field, shows it through formatMerit, then calls updateFinalAggregate to add
 * up all ten stored values. Those float fields are the shared state, and a group never edited
 * keeps its default 0. onCreate must set the layout before ButterKnife binds the views.
 */
package com.seltarex.ntsmcqs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;

public final class NTSCalculatorActivity extends AppCompatActivity {
   /**
    * Result labels: lbFinalAggregate shows the total and each other label shows one group's
    * contribution. ButterKnife fills these in onCreate, so they stay null until ButterKnife.bind
    * succeeds and cannot be private.
    */
   @BindView(R.id.lbFinalAggregate) public TextView mFinalAggregate;
   @BindView(R.id.lbSSCMerit) public TextView mSSCMerit;
   @BindView(R.id.lbFaMerit) public TextView mFSCMerit;
   @BindView(R.id.lbBAMerit) public TextView mBSCMerit;
   @BindView(R.id.lbBSMerit) public TextView mBSMerit;
   @BindView(R.id.lbBedMerit) public TextView mBedMerit;
   @BindView(R.id.lbNTSMerit) public TextView mNTSMerit;
   @BindView(R.id.lbMSMerit) public TextView mMSMerit;
   @BindView(R.id.lbMAMerit) public TextView mMSCMerit;
   @BindView(R.id.lbMedMerit) public TextView mMedMerit;
   @BindView(R.id.lbInterMerit) public TextView mInterMErit;

   /**
    * Each group has three inputs (obtained marks, total marks and a percentage weight), passed to
    * calculateMerit in that order.
    */
   @BindView(R.id.sscOMarks) public EditText mSSCOMarks;
   @BindView(R.id.sscTMarks) public EditText mSSCTMarks;
   @BindView(R.id.sscPerscent) public EditText mSSCPer;

   @BindView(R.id.fscOMarks) public EditText mFSCOMarks;
   @BindView(R.id.fscTMarks) public EditText mFSCTMarks;
   @BindView(R.id.fscPerscent) public EditText mFSCPer;

   @BindView(R.id.bscOMarks) public EditText mBSCOMarks;
   @BindView(R.id.bscTMarks) public EditText mBSCTMarks;
   @BindView(R.id.bscPercent) public EditText mBSCPer;

   @BindView(R.id.bsOMarks) public EditText mBSOMarks;
   @BindView(R.id.bsTMarks) public EditText mBSTMarks;
   @BindView(R.id.bsPercent) public EditText mBSPer;

   @BindView(R.id.ntsOMarks) public EditText mNTSOMarks;
   @BindView(R.id.ntsTMarks) public EditText mNTSTMarks;
   @BindView(R.id.ntsPercent) public EditText mNTSPer;

   @BindView(R.id.bedOMarks) public EditText mBedOMarks;
   @BindView(R.id.bedTMarks) public EditText mBedTMarks;
   @BindView(R.id.bedPercent) public EditText mBedPer;

   @BindView(R.id.msOMarks) public EditText mMSOMarks;
   @BindView(R.id.msTMarks) public EditText mMSTMarks;
   @BindView(R.id.msPercent) public EditText mMSPer;

   @BindView(R.id.mscOMarks) public EditText mMSCOMarks;
   @BindView(R.id.mscTMarks) public EditText mMSCTMarks;
   @BindView(R.id.mscPercent) public EditText mMSCPer;

   @BindView(R.id.medOMarks) public EditText mMedOMarks;
   @BindView(R.id.medTMarks) public EditText mMedTMarks;
   @BindView(R.id.medPercent) public EditText mMedPer;

   @BindView(R.id.interOMarks) public EditText mInterOMarks;
   @BindView(R.id.interTMarks) public EditText mInterTMarks;
   @BindView(R.id.interPercent) public EditText mInterPer;

   /**
    * Last computed contribution of each group, read together by updateFinalAggregate; each stays 0
    * until its own handler runs.
    */
   private float ntsMerit ;
   private float bedMerit ;
   private float medMerit ;
   private float msMerit ;
   private float mscMerit ;
   private float bscMerit ;
   private float bsMerit ;
   private float interMerit ;
   private float fscMerit ;
   private float sscMerit ;
   /**
    * Raw map from boxed view id to View, created lazily by findCachedView on its first call.
    */
   private HashMap viewCache;

   /**
    * Float.parseFloat throws NumberFormatException for empty or non-numeric text, so a blank field
    * is not read as 0 here.
    */
   private final float parseMarks(String value) {
      return Float.parseFloat(value);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout has to be in place first, because ButterKnife.bind looks up every @BindView id
      // in the current view hierarchy.
      this.setContentView( R.layout.activity_ntscalculator);

      try {
         ButterKnife.bind(this);
      } catch (IllegalStateException e) {
         // On a bind failure the user sees a short toast and is sent to MainActivity. With
         // CLEAR_TOP, activities above an existing MainActivity in the task are finished.
         Toast.makeText(this, "sorry problem accrued", Toast.LENGTH_SHORT).show();
         e.printStackTrace();
         Intent intent = new Intent(this, MainActivity.class);
         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         this.startActivity(intent);
      }

   }

   /**
    * Text-change handler for the bed group, shown in lbBedMerit. The merit field is assigned
    * before updateFinalAggregate runs so that the sum already includes the new value.
    */
   @OnTextChanged
   public final void bedPersentage() {
      try {
         EditText obtainedMarks = (EditText)this.findCachedView(ViewIds.bedOMarks);
         EditText totalMarks = (EditText)this.findCachedView(ViewIds.bedTMarks);
         EditText percentage = (EditText)this.findCachedView(ViewIds.bedPercent);
         this.bedMerit = this.calculateMerit(obtainedMarks, totalMarks, percentage);
         TextView meritLabel = (TextView)this.findCachedView(ViewIds.lbBedMerit);
         meritLabel.setText(this.formatMerit(this.bedMerit));
         this.updateFinalAggregate();
      } catch (NumberFormatException e) {
         ;
      }

   }

   /**
    * Same flow as bedPersentage for the bs fields, shown in lbBSMerit.
    */
   @OnTextChanged
   public final void bsPersentage() {
      try {
         EditText obtainedMarks = (EditText)this.findCachedView(ViewIds.bsOMarks);
         EditText totalMarks = (EditText)this.findCachedView(ViewIds.bsTMarks);
         EditText percentage = (EditText)this.findCachedView(ViewIds.bsPercent);
         this.bsMerit = this.calculateMerit(obtainedMarks, totalMarks, percentage);
         TextView meritLabel = (TextView)this.findCachedView(ViewIds.lbBSMerit);
         meritLabel.setText(this.formatMerit(this.bsMerit));
         this.updateFinalAggregate();
      } catch (NumberFormatException e) {
         ;
      }

   }

   /**
    * Same flow for the bsc fields; the result is shown in lbBAMerit.
    */
   @OnTextChanged
   public final void bscPersentage() {
      try {
         EditText obtainedMarks = (EditText)this.findCachedView(ViewIds.bscOMarks);
         EditText totalMarks = (EditText)this.findCachedView(ViewIds.bscTMarks);
         EditText percentage = (EditText)this.findCachedView(ViewIds.bscPercent);
         this.bscMerit = this.calculateMerit(obtainedMarks, totalMarks, percentage);
         TextView meritLabel = (TextView)this.findCachedView(ViewIds.lbBAMerit);
         meritLabel.setText(this.formatMerit(this.bscMerit));
         this.updateFinalAggregate();
      } catch (NumberFormatException e) {
         ;
      }

   }

   /**
    * Same flow for the fsc fields, reading fscPerscent and writing lbFaMerit.
    */
   @OnTextChanged
   public final void fscPersentage() {
      try {
         EditText obtainedMarks = (EditText)this.findCachedView(ViewIds.fscOMarks);
         EditText totalMarks = (EditText)this.findCachedView(ViewIds.fscTMarks);
         EditText percentage = (EditText)this.findCachedView(ViewIds.fscPerscent);
         this.fscMerit = this.calculateMerit(obtainedMarks, totalMarks, percentage);
         TextView meritLabel = (TextView)this.findCachedView(ViewIds.lbFaMerit);
         meritLabel.setText(this.formatMerit(this.fscMerit));
         this.updateFinalAggregate();
      } catch (NumberFormatException e) {
         ;
      }

   }

   /**
    * Clears the current task and starts MainActivity as its new root, so pressing Back does not
    * return to this calculator.
    */
   @OnClick
   public final void homeButton() {
      Intent intent = new Intent(this, MainActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      this.startActivity(intent);
   }

   /**
    * Same flow for the inter fields, shown in lbInterMerit.
    */
   @OnTextChanged
   public final void interPersentage() {
      try {
         EditText obtainedMarks = (EditText)this.findCachedView(ViewIds.interOMarks);
         EditText totalMarks = (EditText)this.findCachedView(ViewIds.interTMarks);
         EditText percentage = (EditText)this.findCachedView(ViewIds.interPercent);
         this.interMerit = this.calculateMerit(obtainedMarks, totalMarks, percentage);
         TextView meritLabel = (TextView)this.findCachedView(ViewIds.lbInterMerit);
         meritLabel.setText(this.formatMerit(this.interMerit));
         this.updateFinalAggregate();
      } catch (NumberFormatException e) {
         ;
      }

   }

   /**
    * Same flow for the med fields, shown in lbMedMerit.
    */
   @OnTextChanged
   public final void medPersentage() {
      try {
         EditText obtainedMarks = (EditText)this.findCachedView(ViewIds.medOMarks);
         EditText totalMarks = (EditText)this.findCachedView(ViewIds.medTMarks);
         EditText percentage = (EditText)this.findCachedView(ViewIds.medPercent);
         this.medMerit = this.calculateMerit(obtainedMarks, totalMarks, percentage);
         TextView meritLabel = (TextView)this.findCachedView(ViewIds.lbMedMerit);
         meritLabel.setText(this.formatMerit(this.medMerit));
         this.updateFinalAggregate();
      } catch (NumberFormatException e) {
         ;
      }

   }

   /**
    * Same flow for the ms fields, shown in lbMSMerit.
    */
   @OnTextChanged
   public final void msPersentage() {
      try {
         EditText obtainedMarks = (EditText)this.findCachedView(ViewIds.msOMarks);
         EditText totalMarks = (EditText)this.findCachedView(ViewIds.msTMarks);
         EditText percentage = (EditText)this.findCachedView(ViewIds.msPercent);
         this.msMerit = this.calculateMerit(obtainedMarks, totalMarks, percentage);
         TextView meritLabel = (TextView)this.findCachedView(ViewIds.lbMSMerit);
         meritLabel.setText(this.formatMerit(this.msMerit));
         this.updateFinalAggregate();
      } catch (NumberFormatException e) {
         ;
      }

   }

   /**
    * Same flow for the msc fields; the result goes to lbMAMerit.
    */
   @OnTextChanged
   public final void mscPersentage() {
      try {
         EditText obtainedMarks = (EditText)this.findCachedView(ViewIds.mscOMarks);
         EditText totalMarks = (EditText)this.findCachedView(ViewIds.mscTMarks);
         EditText percentage = (EditText)this.findCachedView(ViewIds.mscPercent);
         this.mscMerit = this.calculateMerit(obtainedMarks, totalMarks, percentage);
         TextView meritLabel = (TextView)this.findCachedView(ViewIds.lbMAMerit);
         meritLabel.setText(this.formatMerit(this.mscMerit));
         this.updateFinalAggregate();
      } catch (NumberFormatException e) {
         ;
      }

   }

   /**
    * Same flow for the nts fields, shown in lbNTSMerit.
    */
   @OnTextChanged
   public final void ntsPersentage() {
      try {
         EditText obtainedMarks = (EditText)this.findCachedView(ViewIds.ntsOMarks);
         EditText totalMarks = (EditText)this.findCachedView(ViewIds.ntsTMarks);
         EditText percentage = (EditText)this.findCachedView(ViewIds.ntsPercent);
         this.ntsMerit = this.calculateMerit(obtainedMarks, totalMarks, percentage);
         TextView meritLabel = (TextView)this.findCachedView(ViewIds.lbNTSMerit);
         meritLabel.setText(this.formatMerit(this.ntsMerit));
         this.updateFinalAggregate();
      } catch (NumberFormatException e) {
         ;
      }

   }

   /**
    * Same flow for the ssc group, except that the percentage field and the label come from the
    * ButterKnife fields mSSCPer and mSSCMerit rather than findCachedView.
    */
   @OnTextChanged
   public final void sscPersentage() {
      try {
         EditText obtainedMarks = (EditText)this.findCachedView(ViewIds.sscOMarks);
         EditText totalMarks = (EditText)this.findCachedView(ViewIds.sscTMarks);
         EditText percentage = this.mSSCPer;

         this.sscMerit = this.calculateMerit(obtainedMarks, totalMarks, percentage);
         TextView meritLabel = this.mSSCMerit;

         meritLabel.setText(this.formatMerit(this.sscMerit));
         this.updateFinalAggregate();
      } catch (NumberFormatException e) {
         ;
      }

   }

   private final void updateFinalAggregate() {
      // Adds every group's stored value, including stale values from groups edited earlier. For
      // example, 7.727 in one group and 0 in the other nine gives 7.727, which is shown as 7.73.
      float aggregate = this.sscMerit + this.fscMerit + this.bscMerit + this.bsMerit + this.mscMerit + this.bedMerit + this.medMerit + this.msMerit + this.ntsMerit + this.interMerit;

      this.mFinalAggregate.setText(this.formatMerit(aggregate));
   }

   // Obtained / total * percentage; 0 when a field does not hold a number or the total is 0.
   private final float calculateMerit(EditText obtainedMarks, EditText totalMarks, EditText percentage) {
      float merit;
      try {
         // Evaluated left to right: the obtained marks are divided by the total and then
         // multiplied by the weight. For example, 850, 1100 and 10 give 0.7727 * 10 = 7.727. A
         // blank field makes parseMarks throw, and the catch below turns that into 0.
         merit = this.parseMarks(obtainedMarks.getText().toString()) / this.parseMarks(totalMarks.getText().toString()) * this.parseMarks(percentage.getText().toString());
         // 0 / 0 is NaN and a nonzero value over 0 is Infinity. Either one would make every later
         // aggregate NaN or infinite, so both are replaced by 0.
         if (Float.isNaN(merit) || Float.isInfinite(merit)) merit = 0.0F;
      } catch (NumberFormatException e) {
         merit = 0.0F;
      }

      return merit;
   }

   private final String formatMerit(float merit) {
      // The pattern keeps at most two decimals and drops trailing zeros, so 5.0 prints as 5. The
      // separator symbols follow the default locale.
      DecimalFormat format = new DecimalFormat("#.##");
      // CEILING rounds toward positive infinity, so 7.721 prints as 7.73 rather than 7.72.
      format.setRoundingMode(RoundingMode.CEILING);
      return format.format(merit);
   }

   /**
    * Runs findViewById once per id and then returns the cached View on later calls with the same
    * id.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      // A null result is stored too, but get returns null for it again, so a missing id is looked
      // up anew on every call.
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
