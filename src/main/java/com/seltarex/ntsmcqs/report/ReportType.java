/*
 * Holds three report type codes: 1 for a wrong question, 2 for an added explanation and 3 for an
 * out-of-date question. They are exposed through the single static Companion instance, and
 * ReportViewHolder compares a report's stored type against them to pick its label.
 */
package com.seltarex.ntsmcqs.report;

public final class ReportType {
    private static final int TYPE_OUT_OF_DATED = 3;
    private static final int TYPE_EXPLANATION_ADDED = 2;
    private static final int TYPE_WRONG_QUESTION = 1;
    public static final Companion Companion = new Companion();

    static int getTYPE_OUT_OF_DATED() {
        return TYPE_OUT_OF_DATED;
    }

    static int getTYPE_EXPLANATION_ADDED() {
        return TYPE_EXPLANATION_ADDED;
    }

    static int getTYPE_WRONG_QUESTION() {
        return TYPE_WRONG_QUESTION;
    }

    public static final class Companion {
        private Companion() {
        }

        public final int explanationAddedType() {
            return ReportType.getTYPE_EXPLANATION_ADDED();
        }

        public final int outOfDatedType() {
            return ReportType.getTYPE_OUT_OF_DATED();
        }

        public final int wrongQuestionType() {
            return ReportType.getTYPE_WRONG_QUESTION();
        }
    }
}
