package com.seltarex.ntsmcqs.helpers;

import android.util.Log;

import com.seltarex.ntsmcqs.database.model.SubSubject;
import com.seltarex.ntsmcqs.database.model.Subject;

import java.util.List;

public class QuestionCounter {
    public static int countQuestionsForTest(String subjectId) {
        int testCount = new TestDao(null).getDurationBySubject(subjectId);

        if (testCount == 0) {
            for (SubSubject subSubject : SubSubjectDao.getInstance().findBySubjectId(subjectId)) {
                testCount += new TestDao(null).getDurationBySubject(subSubject.getId());
            }
        }

        return testCount;
    }

    public static int countQuestionsForSubject(String mSubjectId) {
        int questionCount = 0;

        Log.i(QuestionCounter.class.getSimpleName(), "Major Subject Id: " + mSubjectId);


        List<Subject> subjects = SubjectDao.getInstance(null).findChildSubjects(mSubjectId);


        if (subjects.size() > 0) {
            for (Subject subject : subjects) {
                questionCount += countQuestionsForTest(subject.getId());
            }

        } else {
            List<SubSubject> subSubjects = SubSubjectDao.getInstance().findBySubjectId(mSubjectId);

            for (SubSubject subSubject : subSubjects) {
                questionCount += countQuestionsForTest(subSubject.getId());
            }
        }

        return questionCount;
    }
}
