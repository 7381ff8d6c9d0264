/*
 * Reads, counts, saves and deletes quiz Test records in Realm, each test linked to a subject by
 * subject_id. Instances are never shared: getInstance and the constructor each open a new Realm
 * into the field, and most methods reopen it and close it in finally. getNextTestId chains
 * findById and findAllBySubject to step through a subject's tests in number-aware title order,
 * wrapping from the last to the first.
 */
package com.seltarex.ntsmcqs.helpers;

import android.content.Context;

import com.seltarex.ntsmcqs.database.model.Test;
import com.seltarex.ntsmcqs.realm.RealmProvider;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TestDao  {



	private Realm realm;

	public TestDao(Context context){
		openRealm();
	}

	public static TestDao getInstance(Context context) {
		return new TestDao(context);
	}

	public void closeRealm() {
		realm.close();
	}


	public  String[] deleteBySubjectIds(String[] ids) {
		RealmResults<Test> testRealmResults = realm.where(Test.class).in("subject_id", ids).findAll();

		// Ids are read out before the delete, since deleted objects can no longer be read; they
		// are returned to the caller.
		String[] teIds = new String[testRealmResults.size()];
		int i = 0;
		for (Test test: testRealmResults) {
			teIds[i] = test.getId();
			i ++;
		}
		realm.beginTransaction();


		testRealmResults.deleteAllFromRealm();
		realm.commitTransaction();

		closeRealm();

		return teIds;
	}


	public String getNextTestId(String testId) {
		Test currentTest = findById(testId);
		List<Test> testList = findAllBySubject(currentTest.getSubjectId());
		String nextId;
		int index = indexOfTest(testId, testList);
		// Steps past the current test; if it was last, the index wraps to 0. With three tests and
		// the current one at 2, the index becomes 3, which equals the size, so the first test is
		// next. An unknown testId gives -1 + 1 = 0.
		index++;

		if (index == testList.size()) {
			index = 0;
		}
		try {
			nextId = testList.get(index).getId();
		} catch (IndexOutOfBoundsException e) {
			nextId = testList.get(0).getId();
		}

		return  nextId;
	}




	public int countQuestionsBySubject (String sid) {
		int testCount = 0;

		try {
			openRealm();
			// Counts tests, not questions; the return scales this by the per-test figure, so 4
			// tests give 60.
			testCount = (int) realm.where(Test.class).equalTo("subject_id", sid).count();
		}catch (RealmException e){
			e.printStackTrace();
		}finally {
			closeRealm();
		}


		// 15 per test
		return (testCount * 15);
	}

	public Test findById(String testId) {
		try {

			openRealm();
			return  realm.where(Test.class).equalTo("id",testId).findFirst();

		}catch (RealmException e){
			e.printStackTrace();
		}finally {
			closeRealm();
		}
		return  null;
	}

	public String[] getTestIdsBySubject(String sid) {
		List<Test> tests = findAllBySubject(sid);
		String[] testIds = new String[tests.size()];
		int i = 0;
		for (Test test: tests) {
			testIds[i] = test.getId();
			i++;
		}
		return testIds;
	}

	public List<Test> findAllBySubject(String subjectId) {
		List<Test> testList = new ArrayList<>();
		try {
			// Reads through the Realm in the field without reopening it, and copies the matches
			// out before the close in finally.
			testList = realm.copyFromRealm(realm.where(Test.class).equalTo("subject_id",subjectId).findAll());
			// titles that differ only in digits are ordered by their number
			Collections.sort(testList, new Comparator<Test>() {
				@Override
				public int compare(Test o1, Test o2) {
					if (o1.getTitle().replaceAll("\\d","")
							.equalsIgnoreCase(o2.getTitle().replaceAll("\\d","")))
						return parseNumber(o1.getTitle()) - parseNumber(o2.getTitle());
					else
						return o1.getTitle().compareTo(o2.getTitle());
				}
				// Joins all digits of the title; a title with no digits gives 0.
				int parseNumber(String title) {
					String numPart = title.replaceAll("\\D", "");
					return numPart.isEmpty() ? 0 : Integer.parseInt(numPart);
				}
			});
		}catch (RealmException e){
			e.printStackTrace();
		}finally {
			closeRealm();
		}


		return testList;
	}


	/**
	 * Returns the position of the first test whose id equals testId, or -1 if none does.
	 */
	private int indexOfTest(String testId, List<Test> testList) {
		for (Test test : testList) {
			if (testId.equals(test.getId())) {
				return testList.indexOf(test);
			}
		}

		return -1;
	}

	public int countTests() {
		int testCount = 0;

		try {
			openRealm();
			testCount = (int) realm.where(Test.class).count();
		}catch (RealmException e){
			e.printStackTrace();
		}
		finally {
			closeRealm();
		}
		return testCount;
	}

	public void saveAll(List<Test> testList) {
		if(testList != null)
			if(!testList.isEmpty())
			try {
				openRealm();

				realm.beginTransaction();
				realm.insertOrUpdate(testList);
				realm.commitTransaction();
			}catch (RealmException e){
				e.printStackTrace();
			}finally {
				closeRealm();
			}

	}
	public void openRealm() {
		realm = new RealmProvider().getRealm();
	}
}
