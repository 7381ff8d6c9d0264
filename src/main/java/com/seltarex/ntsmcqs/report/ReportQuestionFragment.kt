/*
 * A read-only panel that shows a question, its options, its answer and its explanation inside the
 * report screen. newInstance stores the question and answer as arguments, and onCreate reads them
 * back. onViewCreated then writes them into text views found through a per-view cache, which
 * onDestroyView empties.
 */
package com.seltarex.ntsmcqs.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.seltarex.ntsmcqs.R
import com.seltarex.ntsmcqs.ViewIds
import com.seltarex.ntsmcqs.database.model.Answer
import com.seltarex.ntsmcqs.database.model.Question
import java.util.HashMap

class ReportQuestionFragment : Fragment() {
    private var question: Question? = null
    private var answer: Answer? = null
    /**
     * Filled by findCachedView and emptied in onDestroyView.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Each option that is non-null and non-empty, whitespace-only included, gets its letter and a
     * blank line. For optA="x", optB=null and optC="y", the result is "A. x\n\nC. y" once trim
     * removes the trailing newlines.
     */
    private fun buildOptionsText(question: Question): String {
        var text = ""
        if (!question.optA.isNullOrBlank() || !question.optA.isNullOrEmpty()) {
            text = "A. " + question.optA + "\n\n"
        }
        if (!question.optB.isNullOrBlank() || !question.optB.isNullOrEmpty()) {
            text += "B. " + question.optB + "\n\n"
        }
        if (!question.optC.isNullOrBlank() || !question.optC.isNullOrEmpty()) {
            text += "C. " + question.optC + "\n\n"
        }
        if (!question.optD.isNullOrBlank() || !question.optD.isNullOrEmpty()) {
            text += "D. " + question.optD + "\n\n"
        }
        if (!question.optE.isNullOrBlank() || !question.optE.isNullOrEmpty()) {
            text += "E. " + question.optE + "\n"
        }
        return text.trim()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // question and answer come from the arguments read in onCreate, which runs before this
        // method.
        if (question != null) {
            val questionText = findCachedView(ViewIds.txt_question) as TextView
            questionText.text = question?.question.toString()
            val explanation = findCachedView(ViewIds.txt_explanation) as TextView
            explanation.text = answer?.explanation
            val answerText = findCachedView(ViewIds.txt_answer) as TextView
            answerText.text = answer?.optAnswer.toString()
            val options = findCachedView(ViewIds.txt_options) as TextView
            options.text = buildOptionsText(question!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // These keys must match the ones written by newInstance.
            question = bundle.getParcelable("question")
            answer = bundle.getParcelable("answer")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_report_question, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache here stops views of the destroyed hierarchy from being returned after
        // the view is recreated.
        clearViewCache()
    }

    fun clearViewCache() {
        if (viewCache != null) viewCache!!.clear()
    }

    /**
     * Returns null without caching while the fragment has no view, so calls before onCreateView or
     * after onDestroyView find nothing.
     */
    fun findCachedView(id: Int): View? {
        var viewCache = viewCache
        if (viewCache == null) {
            viewCache = HashMap()
            this.viewCache = viewCache
        }
        var `val` = viewCache[id]
        if (`val` != null) return `val`
        val v = view
        if (v == null) {
            return null
        }
        `val` = v.findViewById(id)
        viewCache[id] = `val`
        return `val`
    }

    companion object Factory {
        /**
         * Packs both objects as Parcelables under the keys that onCreate reads back.
         */
        fun newInstance(question: Question, ans:Answer): ReportQuestionFragment {
            val fragment = ReportQuestionFragment()
            val bundle = Bundle()
            bundle.putParcelable("question", question)
            bundle.putParcelable("answer", ans)
            fragment.arguments = bundle
            return fragment
        }
    }
}
