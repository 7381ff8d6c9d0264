/*
 * Reads, saves, counts and deletes Subject records in Realm, where a subject with an empty p_id is
 * a root and others name their parent through p_id. Most methods open a fresh Realm into the
 * instance field and close it in finally; deleteByIds and countSubjects use the Realm the
 * constructor opened, and getInstance builds a new SubjectDao on every call. findChildSubjects
 * returns children in a number-aware title order.
 */
package com.seltarex.ntsmcqs.helpers;

import android.content.Context;

import com.seltarex.ntsmcqs.database.model.Subject;
import com.seltarex.ntsmcqs.realm.RealmProvider;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SubjectDao  {


	private static SubjectDao instance;
	private Realm realm;

	private SubjectDao(Context context){
		openRealm();
	}

	public static SubjectDao getInstance(Context context) {
		if(instance == null)
			instance = new SubjectDao(context);

		// The cached instance is set on first use, but each call returns a newly constructed
		// SubjectDao.
		return new SubjectDao(context);
	}

	private void openRealm() {
		realm = new RealmProvider().getRealm();
	}

	public void closeRealm() {
		realm.close();
	}

	public  String[] deleteByIds(String[] ids) {
		// Runs on the Realm opened by the constructor and leaves it open; the ids passed in are
		// returned unchanged.
		RealmResults<Subject> results = realm.where(Subject.class).in("id", ids).findAll();

		realm.beginTransaction();
		results.deleteAllFromRealm();
		realm.commitTransaction();

		return  ids;
	}


	public List<Subject> findRootSubjects() {
		List<Subject> subjectList = new ArrayList<>();

		try{
			openRealm();
			subjectList = realm.where(Subject.class).isEmpty("p_id").findAll();

		}catch (RealmException e){
			e.printStackTrace();
		}
		finally {
			closeRealm();
		}

		return  subjectList;
	}



	public Subject findById(String id) {
		Subject subject = null;
		try{
			openRealm();
			subject = realm.where(Subject.class).equalTo("id",id).findFirst();
            return subject;

		} catch (NullPointerException e){
			e.printStackTrace();
		}catch (RealmException e){
			e.printStackTrace();
		}
		finally {
			closeRealm();
		}
		return  subject;
	}

	public List<Subject> findChildSubjects(String p_id) {

		List<Subject> subjectList = new ArrayList<>();
		try{
			openRealm();

			RealmResults<Subject> subjectRealmResults = realm.where(Subject.class)
					.equalTo("p_id",p_id)
					.findAll()
					.sort("title", Sort.ASCENDING);

			subjectList = realm.copyFromRealm(subjectRealmResults);
			// titles that differ only in digits are ordered by their number
			Collections.sort(subjectList, new Comparator<Subject>() {
				@Override
				public int compare(Subject o1, Subject o2) {
					// 'Part 2' and 'Part 10' both become 'Part ' without digits, so 2 - 10 = -8
					// puts Part 2 first; titles that differ otherwise use plain, case-sensitive
					// compareTo.
					if (o1.getTitle().replaceAll("\\d","")
							.equalsIgnoreCase(o2.getTitle().replaceAll("\\d","")))
						return parseNumber(o1.getTitle()) - parseNumber(o2.getTitle());
					else
						return o1.getTitle().compareTo(o2.getTitle());
				}
				int parseNumber(String title) {
					// All digits in the title are joined, so 'Unit 1 Ch 2' gives 12; a title with
					// no digits counts as 0.
					String numPart = title.replaceAll("\\D", "");
					return numPart.isEmpty() ? 0 : Integer.parseInt(numPart);
				}
			});

			return subjectList;
		}catch (RealmException e){
			e.printStackTrace();
		}
		finally {
			closeRealm();
		}


		return  subjectList;
	}

	public List<Subject> findAllById(String id) {
		List<Subject> subjectList = new ArrayList<>();
		try{
			openRealm();
			subjectList = realm.where(Subject.class).equalTo("id",id).findAll();
		}catch (RealmException e){
			e.printStackTrace();
		}
		finally {
			closeRealm();
		}
		return  subjectList;
	}

	public String[] getChildIds(String pid) {

		List<Subject> subList = findChildSubjects(pid);
		// The array is sized from the number-aware list but filled from a second query in Realm's
		// title order, so the ids can follow a different order than findChildSubjects returns.
		String[] idArray = new String[subList.size()];
		try{
			openRealm();
			RealmResults<Subject> subjectRealmResults = realm.where(Subject.class)
					.equalTo("p_id",pid)
					.findAll()
					.sort("title", Sort.ASCENDING);
			int i = 0;
			for (Subject subject: subjectRealmResults) {

				idArray[i] = subject.getId();
				i++;
			}

			return idArray;
		}catch (RealmException e){
			e.printStackTrace();
		}
		finally {
			closeRealm();
		}
		return idArray;
	}



	public int countSubjects() {
		int subjectCount = 0;

		try {
			// Counts with the Realm opened by the constructor, then closes it.
			subjectCount = (int) realm.where(Subject.class).count();
		}catch (RealmException e){
			e.printStackTrace();
		}finally {
			closeRealm();
		}
		return  subjectCount;
	}

	public void saveAll(List<Subject> subjectList) {
		if(subjectList != null)
			if(!subjectList.isEmpty()){
			openRealm();

			realm.beginTransaction();
			realm.insertOrUpdate(subjectList);
			realm.commitTransaction();

			closeRealm();
		}
	}
}
