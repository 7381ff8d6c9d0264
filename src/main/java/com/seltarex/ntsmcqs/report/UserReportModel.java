/*
 * Holds one user's report on a question as seven fields, set only through constructors and exposed
 * through getters. Equality and hashing cover all seven fields and compare nulls safely. The main
 * constructor rejects null strings. The no-arg constructor goes through the mask constructor, so
 * every field starts as an empty string or zero.
 */
package com.seltarex.ntsmcqs.report;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserReportModel {

  private String name;
  private String answer;
  private int reportType;
  private String explanation;
  private String comment;
  private String reference;
  private String email;

  public final String getAnswer() {
    return this.answer;
  }

  public final String getComment() {
    return this.comment;
  }

  public final String getEmail() {
    return this.email;
  }

  public final String getExplanation() {
    return this.explanation;
  }

  public final String getName() {
    return this.name;
  }

  @Override
  public boolean equals(Object other) {
    if(this != other) {
      if(other instanceof UserReportModel) {
        UserReportModel that = (UserReportModel)other;
        if(Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.answer, that.answer)
            && this.reportType == that.reportType && Intrinsics.areEqual(this.explanation,
            that.explanation) && Intrinsics.areEqual(this.comment, that.comment) &&
            Intrinsics.areEqual(this.reference, that.reference) && Intrinsics.areEqual(this.email,
            that.email)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public final String getReference() {
    return this.reference;
  }

  public final int getReportType() {
    return this.reportType;
  }

  @Override
  public int hashCode() {
    String value = this.name;
    int hash = (value != null ? value.hashCode() : 0) * 31;
    value = this.answer;
    hash = ((hash + (value != null ? value.hashCode() : 0)) * 31 + this.reportType) * 31;
    value = this.explanation;
    hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
    value = this.comment;
    hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
    value = this.reference;
    hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
    value = this.email;
    return hash + (value != null ? value.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "UserReportModel(name=" + this.name + ", answer=" + this.answer + ", reportType=" + this
        .reportType + ", explanation=" + this.explanation + ", comment=" + this.comment +
        ", reference=" + this.reference + ", email=" + this.email + ")";
  }

  /**
   * Each string argument is checked and the constructor throws on the first null one; reportType
   * gets no range check.
   */
  public UserReportModel(String name, String answer, int reportType,
      String explanation, String comment, String reference,
      String email) {
    super();
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(answer, "answer");
    Intrinsics.checkNotNullParameter(explanation, "explanation");
    Intrinsics.checkNotNullParameter(comment, "comment");
    Intrinsics.checkNotNullParameter(reference, "reference");
    Intrinsics.checkNotNullParameter(email, "email");
    this.name = name;
    this.answer = answer;
    this.reportType = reportType;
    this.explanation = explanation;
    this.comment = comment;
    this.reference = reference;
    this.email = email;
  }

  // each set bit in mask replaces the matching argument with its default value
  public UserReportModel(String name, String answer, int reportType, String explanation, String comment,
      String reference, String email, int mask, DefaultConstructorMarker marker) {
    // For example, mask 5 (bits 1 and 4) turns name into "" and reportType into 0 and keeps the
    // other arguments.
    this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : answer, (mask & 4) != 0 ? 0 : reportType,
        (mask & 8) != 0 ? "" : explanation, (mask & 16) != 0 ? "" : comment,
        (mask & 32) != 0 ? "" : reference, (mask & 64) != 0 ? "" : email);
  }

  /**
   * 127 sets all seven mask bits (1+2+4+8+16+32+64), so every null passed here becomes "" or 0
   * before the main constructor's null checks run.
   */
  public UserReportModel() {
    this((String)null, (String)null, 0, (String)null, (String)null, (String)null, (String)null, 127,
        (DefaultConstructorMarker)null);
  }
}
