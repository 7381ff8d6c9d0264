package com.seltarex.ntsmcqs.database.model

/**
 * One search hit: the question's text, its answer and its test, with the question itself.
 */
data class SearchModel(
    val questionText: String,
    val answer: String,
    val testId: String,
    val questionEntity: Question?
)
