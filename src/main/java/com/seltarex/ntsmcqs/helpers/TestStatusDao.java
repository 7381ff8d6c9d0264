/*
 * Finds the creator of a test from its stored TestStatus through one shared TestStatusDao, falling
 * back to a default name when no status exists.
 */
package com.seltarex.ntsmcqs.helpers;

import android.content.Context;

import com.seltarex.ntsmcqs.database.model.TestStatus;
import com.seltarex.ntsmcqs.realm.RealmProvider;

import io.realm.Realm;
import io.realm.exceptions.RealmException;

public class TestStatusDao  implements CreatorLookup {


	private static TestStatusDao instance;
	private Realm realm;

	private TestStatusDao(Context context){
		openRealm();
	}

	public static TestStatusDao getInstance(Context context) {

		if(instance == null)
			instance = new TestStatusDao(context);

		return instance;
	}

	private void openRealm() {
		realm = new RealmProvider().getRealm();
	}

	public void closeRealm() {
		realm.close();
	}

	
	@Override
	public String getCreatedBy(String testId) {


		TestStatus status = null;
		try {
			openRealm();
			status = realm.where(TestStatus.class)
									.equalTo("test_id", testId)
									.findFirst();
			// Copied out before closeRealm so getCreatedBy can still be read after the close; a
			// RealmException leaves status null and so gives the default.
			if (status != null)
				status = realm.copyFromRealm(status);

		}catch (RealmException e){
			e.printStackTrace();
		}finally {
			closeRealm();
		}


		if(status != null)
			return status.getCreatedBy();

		// default creator when no status is stored
		return "@QUIZADMIN";
	}


}
