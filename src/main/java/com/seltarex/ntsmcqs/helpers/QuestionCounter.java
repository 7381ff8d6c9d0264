/*
 * Estimates question counts for subjects by counting their tests through TestDao, which reckons a
 * fixed number of questions per test, and walks the subject tree via SubjectDao and SubSubjectDao
 * when a level has no tests of its own.
 */
package com.seltarex.ntsmcqs.helpers;

import android.util.Log;

import com.seltarex.ntsmcqs.database.model.SubSubject;
import com.seltarex.ntsmcqs.database.model.Subject;

import java.util.List;

public class QuestionCounter {
    public static int countQuestionsForSubject(String subjectId) {
        int questionCount = new TestDao(null).countQuestionsBySubject(subjectId);

        // Only a subject with no tests of its own falls back to its sub-subjects: sub-subjects
        // with 2 and 3 tests give 30 + 45 = 75.
        if (questionCount == 0) {
            for (SubSubject subSubject : SubSubjectDao.getInstance().findBySubjectId(subjectId)) {
                questionCount += new TestDao(null).countQuestionsBySubject(subSubject.getId());
            }
        }

        return questionCount;
    }

    public static int countQuestionsForMajorSubject(String mSubjectId) {
        int questionCount = 0;

        Log.i(QuestionCounter.class.getSimpleName(), "Major Subject Id: " + mSubjectId);


        List<Subject> subjects = SubjectDao.getInstance(null).findChildSubjects(mSubjectId);


        // Child subjects found by p_id take precedence; sub-subjects linked by subject_id are used
        // only when there are none.
        if (subjects.size() > 0) {
            for (Subject subject : subjects) {
                questionCount += countQuestionsForSubject(subject.getId());
            }

        } else {
            List<SubSubject> subSubjects = SubSubjectDao.getInstance().findBySubjectId(mSubjectId);

            for (SubSubject subSubject : subSubjects) {
                questionCount += countQuestionsForSubject(subSubject.getId());
            }
        }

        return questionCount;
    }
}
