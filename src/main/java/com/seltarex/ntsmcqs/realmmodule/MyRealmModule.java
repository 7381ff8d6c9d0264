/*
 * Lists the Realm model classes that make up one schema: the voted-report, repeat and read-tracker
 * records, the subject hierarchy, tests, questions, answers and test status.
 */
package com.seltarex.ntsmcqs.realmmodule;

import com.seltarex.ntsmcqs.database.model.Answer;
import com.seltarex.ntsmcqs.database.model.MajorSubject;
import com.seltarex.ntsmcqs.database.model.Question;
import com.seltarex.ntsmcqs.database.model.SubSubject;
import com.seltarex.ntsmcqs.database.model.Subject;
import com.seltarex.ntsmcqs.database.model.Test;
import com.seltarex.ntsmcqs.database.model.TestStatus;
import com.seltarex.ntsmcqs.database.model.VotedReport;
import com.seltarex.ntsmcqs.database.readertracker.ReadTrackerModel;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqModel;

import io.realm.annotations.RealmModule;

/**
 * A Realm configuration built with this module sees only these ten classes, so a new model class
 * must be added to this list to be stored.
 */
@RealmModule(classes = { VotedReport.class, RepeatMcqModel.class, ReadTrackerModel.class,
		MajorSubject.class, Subject.class, SubSubject.class, Test.class, Question.class, Answer.class, TestStatus.class })
public final class MyRealmModule {
}
