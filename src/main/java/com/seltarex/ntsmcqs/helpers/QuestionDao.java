/*
 * Reads, counts and saves quiz questions in Realm. Most methods call openRealm to put a fresh
 * Realm into the instance field and close it in finally, while countQuestions and deleteByTestIds
 * use whatever Realm the field already holds; the constructor opens one, and getInstance returns a
 * newly built QuestionDao on every call so that Realm is fresh. getQuestionOfTheDay picks a random
 * stored question or falls back to a fixed one.
 */
package com.seltarex.ntsmcqs.helpers;

import android.content.Context;
import android.util.Log;

import com.seltarex.ntsmcqs.database.model.Question;
import com.seltarex.ntsmcqs.realm.RealmProvider;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class QuestionDao  {



	private static QuestionDao instance;
	private Realm realm;

	public QuestionDao(Context context) {
		openRealm();
	}

	public static QuestionDao getInstance(Context context) {

		if(instance == null)
			instance = new QuestionDao(context);

		// The cached instance is filled on first use, but a new QuestionDao is returned, so each
		// caller gets its own Realm.
		return  new QuestionDao(context);
	}

	public void closeRealm() {
		realm.close();
	}

	public void deleteByTestIds(String[] testIds) {
		RealmResults<Question> results =realm.where(Question.class).in("test_id",testIds).findAll();


		realm.beginTransaction();
		results.deleteAllFromRealm();
		realm.commitTransaction();
		closeRealm();
	}

	public Question findById(String id) {
		Question question = null;
		try{
			openRealm();
			question = realm.where(Question.class).equalTo("id", id).findFirst();
		}catch (RealmException e){
			e.printStackTrace();
		}
		finally {
			closeRealm();
		}
		return  question;
	}


	public int countQuestions() {
		int count = 0;
		// Needs the Realm in the field to be open; it is not closed here.
		count = (int) realm.where(Question.class).count();
		return  count;
	}

	public Question getQuestionOfTheDay() {

		// Index used when the random draw below fails.
		int count = 12;

		try {
			// Draws from 0 up to count minus 11: with 50 questions, indexes 0 to 39. With 10 or
			// fewer, nextInt gets a bound of zero or less and throws IllegalArgumentException,
			// leaving the index at 12.
			count = new Random().nextInt(countQuestions() - 10);
		}catch (IllegalArgumentException e) {
			Log.d("QuestionDaoImpl", "getQuestionOfTheDay: ", e);
		}


		Question question = null;
		try{
			openRealm();
			RealmResults<Question> result =  realm.where(Question.class).findAll();

			question = result.get(count);

		}catch (RealmException | IndexOutOfBoundsException e){
			Log.d("QuestionDaoImpl", "getQuestionOfTheDay: ", e);
			// built-in fallback question
			question = new Question();
			question.setId("a3de889d-0531-4069-89cd-a7d31bba0337");
			question.setOptA("4");
			question.setOptB("7");
			question.setOptC("12");
			question.setOptD("None of above");
			question.setOptE("");
			question.setTestId("74d8006e-db9b-4fee-9e0b-dd135d4afba9");
			question.setQuestion("In slide layout panel how many layouts are available for text layout by default?");

		}
		finally {
			closeRealm();
		}

		return  question;
	}


	public List<Question> findAllByIds(String[] ids) {
		List<Question> questionList = new ArrayList<>();

		try{
			openRealm();
			questionList = realm.where(Question.class).in("id",ids).findAll();

		}catch (RealmException e){
			e.printStackTrace();
		}
		finally {
			closeRealm();
		}

		return  questionList;
	}

	public List<Question> findAllByTestId(String id) {
		List<Question> questionList = new ArrayList<>();

		try{
			openRealm();
			questionList = realm.where(Question.class).equalTo("test_id", id).findAll();

		}catch (RealmException e){
			e.printStackTrace();
		}
		finally {
			closeRealm();
		}

		return  questionList;
	}


	public void saveAll(List<Question> questions) {

		// Null and empty lists are skipped without opening the Realm.
		boolean valid = questions != null;

		if(valid && !questions.isEmpty())
			try{
				openRealm();

				realm.beginTransaction();
				realm.insertOrUpdate(questions);
				realm.commitTransaction();
			}catch (RealmException e){
				e.printStackTrace();
			}finally {
				closeRealm();
			}
	}

	public List<Question> findAllByTestIds(String[] ids) {
		List<Question> questionList = new ArrayList<>();

		try{
			openRealm();
			questionList = realm.where(Question.class).in("test_id",ids).findAll();

		}catch (RealmException e){
			e.printStackTrace();
		}
		finally {
			closeRealm();
		}

		return  questionList;
	}


	public void openRealm() {
		realm = new RealmProvider().getRealm();
	}
}
