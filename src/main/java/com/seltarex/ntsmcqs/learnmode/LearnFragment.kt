/*
 * Loads a list of questions chosen by the repeatedFlag argument and shows it through LearnAdapter.
 * Flag 0 loads the questions of every test in a subject, flag 2 loads the questions whose ids
 * RepeatMcqDao holds for a subject, and any other flag loads a single test's questions. Arguments
 * must be set up by newInstance before the view is created. The fragment passes itself to the
 * adapter as the callback that the repeat dialog reports to.
 */
package com.seltarex.ntsmcqs.learnmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltarex.ntsmcqs.R
import com.seltarex.ntsmcqs.RepeatMarkingFragment
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqDao
import com.seltarex.ntsmcqs.helpers.QuestionDao
import com.seltarex.ntsmcqs.helpers.TestDao

class LearnFragment : RepeatMarkingFragment() {

    /**
     * This must match the "test_id" literal written in newInstance.
     */
    private val testIdKey = "test_id"
    private var questions: List<Any>? = null
    companion object {
        /**
         * Only one of testId or subjectId is read, depending on the flag, but the one that is read
         * must be non-null or its cast to String fails.
         */
        fun newInstance(testId: String?, subjectId:String?, repeatedFlag: Int):LearnFragment {
            val args = Bundle().apply {
                putSerializable("test_id", testId)
                putSerializable("repeatedFlag", repeatedFlag)
                putSerializable("subjectId", subjectId)
            }
            val fragment = LearnFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?  {
        return inflater.inflate(R.layout.fragment_learn, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing flag would make this cast fail, so the fragment needs arguments created by
        // newInstance.
        val flag = requireArguments().get("repeatedFlag") as Int
        val learnRecycler = view.findViewById<RecyclerView>(R.id.learn_rc)
        learnRecycler.layoutManager = LinearLayoutManager(context)

        // For example, flag 2 with subject "s" fetches the repeated question ids for "s" and then
        // loads those questions.
        questions = if (flag == 0) {
            val subjId = requireArguments().get("subjectId") as String
            val tests = TestDao.getInstance(null).getTestIdsBySubject(subjId)
            QuestionDao.getInstance(null).findAllByTestIds(tests)
        } else if (flag == 2) {
            val subjId = requireArguments().get("subjectId") as String
            val ids = RepeatMcqDao().getQuesIdsBySubject(subjId)
            QuestionDao.getInstance(null).findAllByIds(ids)
        }else {
            val testId = requireArguments().get(testIdKey) as String
            QuestionDao.getInstance(null).findAllByTestId(testId)
        }

        // The list goes to the adapter exactly as returned by the DAO, and this fragment is the
        // ResultCallback for its favourite icon.
        learnRecycler.adapter = LearnAdapter(questions!!, this)
    }
}
