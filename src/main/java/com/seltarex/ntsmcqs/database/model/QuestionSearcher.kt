/*
 * Loads every stored Question and keeps those whose text contains the query in any case. Each
 * match is paired with its option answer from AnswerDao, or an empty string when it has none.
 */
package com.seltarex.ntsmcqs.database.model

import com.seltarex.ntsmcqs.helpers.AnswerDao
import com.seltarex.ntsmcqs.realm.RealmProvider

/**
 * Finds the stored questions whose text contains the query, ignoring case.
 */
class QuestionSearcher {

    fun searchQuestions(query: String): List<Any> {
        val realm = RealmProvider().getRealm()
        val questions = realm.where(Question::class.java).findAll()
            .filter { it.question?.contains(query, ignoreCase = true) == true }
        realm.close()
        val answers = AnswerDao.getInstance(null)
        return questions.map { SearchModel(it.question, answers.getOptAnswer(it.id).orEmpty(), it.testId, it) }
    }
}
