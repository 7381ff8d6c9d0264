/*
 * Groups one online data payload: lists of questions, answers, repeated MCQs, tests and subjects,
 * plus a single major subject; @Keep stops code shrinking from removing or renaming the class, so
 * property names such as repeated_mcqs survive.
 */
package com.seltarex.ntsmcqs.onlinedata

import androidx.annotation.Keep
import com.seltarex.ntsmcqs.database.model.Answer
import com.seltarex.ntsmcqs.database.model.MajorSubject
import com.seltarex.ntsmcqs.database.model.Question
import com.seltarex.ntsmcqs.database.model.Subject
import com.seltarex.ntsmcqs.database.model.Test
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqModel

@Keep
data class JsonModel(
    val ques: List<Question>,
    val answers: List<Answer>,
    val repeated_mcqs: List<RepeatMcqModel>,
    val tests: List<Test>,
    val subject: List<Subject>,
    val msubject: MajorSubject,
)
