/*
 * Carries one test's outcome between activities as a Parcelable. The stored counts feed derived
 * values. The skip count is recomputed from total, correct and wrong, and the percentage is
 * correct over answered. computeMessage picks a grade message from that percentage and caches it.
 * Parcel writes and reads follow one fixed field order, and equality and hashing cover the seven
 * constructor fields but not the message.
 */
package com.seltarex.ntsmcqs.result;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResultModel implements Parcelable {

  private String testId;
  private int wrongQuestion;
  private int correctQuestion;
  /**
   * Stored, parcelled and compared, but getSkipQuestion ignores it and derives the count from the
   * other fields.
   */
  private int skipQuestion;
  private int totalQuestion;
  private int repeatedFlag;
  private String subjectId;
  /**
   * Holds the last result of computeMessage and stays empty until that runs; it is written to the
   * parcel along with the counts.
   */
  private String message;
  private final String excellentMessage;
  /**
   * Android looks up this public static field to rebuild instances from a Parcel.
   */
  public static final ResultModel.ResultModelCreator CREATOR = new ResultModel.ResultModelCreator(null);

  public final int getCorrectQuestion() {
    return this.correctQuestion;
  }

  /**
   * Checks the thresholds from the top down and stores the pick in message. For example, 75 fails
   * 90 and 80 but passes 70, giving "Good Work". 90 or more gives excellentMessage, and anything
   * below 40 gives the last message.
   */
  public final String computeMessage() {
    this.message = this.getPercentage() >= 90 ? this.excellentMessage : (this.getPercentage() >= 80
        ? "Welldone job" : (this.getPercentage() >= 70 ? "Good Work" : (this.getPercentage() >= 60
            ? "Fair" : (this.getPercentage() >= 50 ? "Try Again" : (this.getPercentage() >= 40 ?
            "Allasss you faild" : "very bad")))));
    return this.message;
  }

  /**
   * answered is total minus skip, which equals correct plus wrong. With 10 total, 6 correct and 2
   * wrong, skip is 2, answered is 8, and 600 / 8 gives 75.0. When nothing was answered it returns
   * 0 instead of dividing by zero.
   */
  public final float getPercentage() {
    int answered = this.totalQuestion - this.getSkipQuestion();
    if(answered == 0) {
      return 0.0F;
    } else {
      // integer division, so the percentage is truncated to a whole number
      return this.correctQuestion * 100 / answered;
    }
  }

  public final int getRepeatedFlag() {
    return this.repeatedFlag;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * With 10 total, 6 correct and 2 wrong this gives 2; the result is not clamped, so counts above
   * the total give a negative number.
   */
  public final int getSkipQuestion() {
    return this.totalQuestion - (this.correctQuestion + this.wrongQuestion);
  }

  @Override
  public boolean equals(Object other) {
    if(this != other) {
      if(other instanceof ResultModel) {
        ResultModel that = (ResultModel)other;
        if(Intrinsics.areEqual(this.testId, that.testId) && this.wrongQuestion == that.wrongQuestion
            && this.correctQuestion == that.correctQuestion && this.skipQuestion == that.skipQuestion &&
            this.totalQuestion == that.totalQuestion && this.repeatedFlag == that.repeatedFlag &&
            Intrinsics.areEqual(this.subjectId, that.subjectId)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public final String getSubjectId() {
    return this.subjectId;
  }

  public final String getTestId() {
    return this.testId;
  }

  public final int getWrongQuestion() {
    return this.wrongQuestion;
  }

  @Override
  public int hashCode() {
    String value = this.testId;
    int hash = ((((((value != null ? value.hashCode() : 0) * 31 + this.wrongQuestion) * 31 +
        this.correctQuestion) * 31 + this.skipQuestion) * 31 + this.totalQuestion) * 31 + this
        .repeatedFlag) * 31;
    value = this.subjectId;
    return hash + (value != null ? value.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "ResultModel(testId=" + this.testId + ", wrongQuestion=" + this.wrongQuestion +
        ", correctQuestion=" + this.correctQuestion + ", skipQuestion=" + this.skipQuestion +
        ", totalQuestion=" + this.totalQuestion + ", repeatedFlag=" + this.repeatedFlag +
        ", subjectId=" + this.subjectId + ")";
  }

  /**
   * This order must match the reads in the Parcel constructor: testId, the five ints, subjectId,
   * then message.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    parcel.writeString(this.testId);
    parcel.writeInt(this.wrongQuestion);
    parcel.writeInt(this.correctQuestion);
    parcel.writeInt(this.skipQuestion);
    parcel.writeInt(this.totalQuestion);
    parcel.writeInt(this.repeatedFlag);
    parcel.writeString(this.subjectId);
    parcel.writeString(this.message);
  }

  public ResultModel(String testId, int wrongQuestion, int correctQuestion, int skipQuestion,
      int totalQuestion, int repeatedFlag, String subjectId) {
    super();
    this.testId = testId;
    this.wrongQuestion = wrongQuestion;
    this.correctQuestion = correctQuestion;
    this.skipQuestion = skipQuestion;
    this.totalQuestion = totalQuestion;
    this.repeatedFlag = repeatedFlag;
    this.subjectId = subjectId;
    this.message = "";
    this.excellentMessage = "Excellent Work";
  }

  /**
   * Java evaluates arguments left to right, so the reads happen in write order; message, written
   * last, is read after the delegating call.
   */
  public ResultModel(Parcel parcel) {
    this(String.valueOf(parcel.readString()), parcel.readInt(), parcel.readInt(), parcel.readInt(),
        parcel.readInt(), parcel.readInt(), String.valueOf(parcel.readString()));
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    this.message = String.valueOf(parcel.readString());
  }

  public static final class ResultModelCreator implements Parcelable.Creator<ResultModel> {

    private ResultModelCreator() {
    }

    /**
     * CREATOR is built through this public constructor, which ignores its argument.
     */
    public ResultModelCreator(DefaultConstructorMarker marker) {
      this();
    }

    @Override
    public ResultModel createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new ResultModel(parcel);
    }

    /**
     * Returns an array of nulls for the framework to fill.
     */
    @Override
    public ResultModel[] newArray(int size) {
      return new ResultModel[size];
    }
  }
}
