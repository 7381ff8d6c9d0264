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
   @BindView public TextView mFinalAggregate;
   @BindView public TextView mSSCMerit;
   @BindView public TextView mFSCMerit;
   @BindView public TextView mBSCMerit;
   @BindView public TextView mBSMerit;
   @BindView public TextView mBedMerit;
   @BindView public TextView mNTSMerit;
   @BindView public TextView mMSMerit;
   @BindView public TextView mMSCMerit;
   @BindView public TextView mMedMerit;
   @BindView public TextView mInterMErit;

   @BindView public EditText mSSCOMarks;
   @BindView public EditText mSSCTMarks;
   @BindView public EditText mSSCPer;

   @BindView public EditText mFSCOMarks;
   @BindView public EditText mFSCTMarks;
   @BindView public EditText mFSCPer;

   @BindView public EditText mBSCOMarks;
   @BindView public EditText mBSCTMarks;
   @BindView public EditText mBSCPer;

   @BindView public EditText mBSOMarks;
   @BindView public EditText mBSTMarks;
   @BindView public EditText mBSPer;

   @BindView public EditText mNTSOMarks;
   @BindView public EditText mNTSTMarks;
   @BindView public EditText mNTSPer;

   @BindView public EditText mBedOMarks;
   @BindView public EditText mBedTMarks;
   @BindView public EditText mBedPer;

   @BindView public EditText mMSOMarks;
   @BindView public EditText mMSTMarks;
   @BindView public EditText mMSPer;

   @BindView public EditText mMSCOMarks;
   @BindView public EditText mMSCTMarks;
   @BindView public EditText mMSCPer;

   @BindView public EditText mMedOMarks;
   @BindView public EditText mMedTMarks;
   @BindView public EditText mMedPer;

   @BindView public EditText mInterOMarks;
   @BindView public EditText mInterTMarks;
   @BindView public EditText mInterPer;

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
   private HashMap viewCache;

   private final float parseMarks(String value) {
      return Float.parseFloat(value);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView( R.layout.activity_ntscalculator);

      try {
         ButterKnife.bind(this);
      } catch (IllegalStateException e) {
         Toast.makeText(this, "sorry problem accrued", Toast.LENGTH_SHORT).show();
         e.printStackTrace();
         Intent intent = new Intent(this, MainActivity.class);
         intent.addFlags(67108864);
         this.startActivity(intent);
      }

   }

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

   @OnClick
   public final void homeButton() {
      Intent intent = new Intent(this, MainActivity.class);
      intent.addFlags( 32768);
      this.startActivity(intent);
   }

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

   // The BS merit is not part of the aggregate.
   private final void updateFinalAggregate() {
      float aggregate = this.sscMerit + this.fscMerit + this.bscMerit + this.mscMerit + this.bedMerit + this.medMerit + this.msMerit + this.ntsMerit + this.interMerit;
      TextView aggregateLabel = this.mFinalAggregate;

      aggregateLabel.setText(this.formatMerit(aggregate));
   }

   // Obtained / total * percentage; 0 when a field does not hold a number.
   private final float calculateMerit(EditText obtainedMarks, EditText totalMarks, EditText percentage) {
      float merit;
      try {
         merit = this.parseMarks(obtainedMarks.getText().toString()) / this.parseMarks(totalMarks.getText().toString()) * this.parseMarks(percentage.getText().toString());
      } catch (NumberFormatException e) {
         merit = 0.0F;
      }

      return merit;
   }

   private final String formatMerit(float merit) {
      DecimalFormat format = new DecimalFormat("#.##");
      format.setRoundingMode(RoundingMode.CEILING);
      String formatted = format.format(Float.valueOf(merit));
      return formatted;
   }

   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
