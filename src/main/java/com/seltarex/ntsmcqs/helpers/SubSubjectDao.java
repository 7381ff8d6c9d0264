/*
 * Reads and saves SubSubject records in Realm through one shared SubSubjectDao. Both getInstance
 * overloads return the same instance, the Context being unused. Each method opens a fresh Realm
 * into the shared field and closes it in finally.
 */
package com.seltarex.ntsmcqs.helpers;

import android.content.Context;

import com.seltarex.ntsmcqs.database.model.SubSubject;
import com.seltarex.ntsmcqs.realm.RealmProvider;

import io.realm.Realm;
import io.realm.exceptions.RealmException;

import java.util.ArrayList;
import java.util.List;

public class SubSubjectDao  {


	private static SubSubjectDao instance;
	private Realm realm;

	private SubSubjectDao(){
		openRealm();
	}

	public static SubSubjectDao getInstance() {
		if(instance == null)
			instance = new SubSubjectDao();

		return instance;
	}

	public static SubSubjectDao getInstance(Context context) {
		if(instance == null)
			instance = new SubSubjectDao();

		return instance;
	}

	public void closeRealm() {
		realm.close();
	}


	public List<SubSubject> findBySubjectId(String id) {
		List<SubSubject> list = new ArrayList<>();

		try{
			openRealm();
			realm.beginTransaction();
			// The query runs inside a transaction and the matches are copied out, so the returned
			// list outlives the close; a RealmException yields an empty list.
			list = realm.copyFromRealm(realm.where(SubSubject.class).equalTo("subject_id", id).findAll());
			realm.commitTransaction();
		}catch (RealmException e){
			e.printStackTrace(); 
		}
		finally {
			closeRealm();
		}

		return  list;
	}




	public void saveAll(List<SubSubject> subSubjects) {
		// Null or empty input does nothing.
		if(subSubjects != null)
			if(!subSubjects.isEmpty())
			try{
				openRealm();

				realm.beginTransaction();
				realm.insertOrUpdate(subSubjects);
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
