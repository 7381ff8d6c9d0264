/*
 * Stores and reads quiz answers in Realm through one shared AnswerDao. Each read or write method
 * calls openRealm to put a fresh Realm into the shared field, works on it and closes it again, so
 * calls on the one instance must not overlap. Reads copy the found Answer out of Realm before the
 * close so callers can still use it.
 */
package com.seltarex.ntsmcqs.helpers;

import android.content.Context;

import com.seltarex.ntsmcqs.database.model.Answer;
import com.seltarex.ntsmcqs.realm.RealmProvider;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;

import java.util.List;

public class AnswerDao  {


	private static AnswerDao instance;
	private Realm realm;

	public AnswerDao(Context context){
		openRealm();
	}

	public static AnswerDao getInstance(Context context) {
		if(instance == null)
			instance = new AnswerDao(context);

		return instance;
	}

	public void closeRealm() {
		realm.close();
	}

	public void deleteByTestIds(String[] testIds) {
		openRealm();
		RealmResults<Answer> results = realm.where(Answer.class)
										.in("test_id",testIds)
										.findAll();

		realm.beginTransaction();
		results.deleteAllFromRealm();
		realm.commitTransaction();
		realm.close();
	}


	public Answer findByQuestionId(String questionId) {
		Answer answer = null;
		try{
			openRealm();
			answer = realm.where(Answer.class)
					.equalTo("question_id", questionId)
					.findFirst();
			// Copying before closeRealm in finally detaches the object; a managed one could not be
			// read once its Realm is closed.
			if (answer != null)
				answer = realm.copyFromRealm(answer);
		}catch (RealmException e){
			e.printStackTrace();
		}
		finally {
			closeRealm();
		}
		return  answer;
	}


	public String getOptAnswer(String questionId) {
		Answer answer = findByQuestionId(questionId);
		if(answer != null)
			return answer.getOptAnswer();
		return null;
	}




	public void saveAnswers(List<Answer> answers) {
		// Null or empty lists return without opening the Realm; stored answers with the same
		// primary key are overwritten by insertOrUpdate.
		if(answers != null)
			if(!answers.isEmpty())
				try {
					openRealm();
					realm.beginTransaction();
					realm.insertOrUpdate(answers);
					realm.commitTransaction();
				} catch (RealmException e) {
					e.printStackTrace();
				}finally {
					closeRealm();
				}
	}


	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		closeRealm();
	}

	public void openRealm() {
		realm = new RealmProvider().getRealm();
	}
}
