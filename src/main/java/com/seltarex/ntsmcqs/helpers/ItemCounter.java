/*
 * Reports how many questions, subjects and tests are stored, each by asking a fresh DAO from its
 * getInstance, whose constructor opens the Realm the count reads.
 */
package com.seltarex.ntsmcqs.helpers;

import android.content.Context;

public final class ItemCounter {
    private final Context context;


    public ItemCounter(Context context) {
        this.context = context;
    }


    public final int countQuestions() {
        return QuestionDao.getInstance(this.context).countQuestions();
    }


    public final int countSubjects() {
        SubjectDao subjectDao = SubjectDao.getInstance(this.context);
        return subjectDao.countSubjects();
    }


    public final int countTests() {
        TestDao testDao = TestDao.getInstance(this.context);
        return testDao.countTests();
    }
}
