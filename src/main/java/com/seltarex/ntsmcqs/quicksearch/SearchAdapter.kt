/*
 * Shows search results as rows of question and answer, with the first match of the current query
 * highlighted, and connects each row's buttons to learn, test, report and repeat actions. The
 * activity sets query and items before attaching the adapter, and every bind reads both. Row views
 * carry the test id or question entity in their tags, which click handlers read back when tapped.
 * Report and repeat only proceed when SessionPreferences.isUpdateVersion() is false; otherwise
 * AdManager.show is called. Repeat hands the listener to RepeatedMcqDialog, which is how a chosen
 * question gets back to the activity's onResult.
 */
package com.seltarex.ntsmcqs.quicksearch

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.seltarex.ntsmcqs.R
import com.seltarex.ntsmcqs.ViewIds
import com.seltarex.ntsmcqs.ads.AdManager
import com.seltarex.ntsmcqs.database.model.Question
import com.seltarex.ntsmcqs.database.model.SearchModel
import com.seltarex.ntsmcqs.database.model.Test
import com.seltarex.ntsmcqs.extras.ResultCallback
import com.seltarex.ntsmcqs.extras.SessionPreferences
import com.seltarex.ntsmcqs.helpers.TestDao
import com.seltarex.ntsmcqs.learnmode.LearnActivity
import com.seltarex.ntsmcqs.question.QuestionViewer
import com.seltarex.ntsmcqs.repeatedmcq.RepeatedMcqDialog
import com.seltarex.ntsmcqs.report.ReportActivity

class SearchAdapter() : RecyclerView.Adapter<SearchAdapter.SearchViewHolder>() {
    private var spanCount = 3
    /**
     * Read at bind time, so a new query only affects rows bound after it is set.
     */
    var query = ""
    /**
     * Typed as Any, but every element must be a SearchModel, or the cast in onBindViewHolder
     * throws.
     */
    var items: List<Any> = ArrayList()
    var listener: ResultCallback? = null

    inner class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val learnButton: Button = itemView.findViewById(ViewIds.btnLearn)
        private val testButton: Button = itemView.findViewById(ViewIds.btnTest)
        private val reportButton: Button = itemView.findViewById(ViewIds.btnReport)
        private val repeatButton: ImageButton = itemView.findViewById(ViewIds.btnRepeat)
        /**
         * Nullable, unlike the buttons, so a row layout without these views still binds and just
         * skips their text.
         */
        private var questionText: TextView? = itemView.findViewById(R.id.stxtQuestion)
        private var answerText: TextView? = itemView.findViewById(R.id.stxtAnswer)
        private fun openLearn(testId:String, context: Context) {
            openLearnActivity(context,testId)
        }
        private fun reportQuestion(question: Question, context: Context) {
            openReportOrUpgrade(question,context = context)
        }
        private fun openRepeatQuiz(testId:String, context: Context) {
            openQuestionViewer(testId = testId, context = context)
        }

        private fun highlightMatch(textView: TextView?, text: String, query: String) {
            // indexOf compares character by character without regard to case, so the offsets are
            // those of the text itself in any locale. Only the first match is highlighted. For
            // example, "Quiz: Water" with the query "wat" gives start 6 and end 9, which highlights "Wat".
            if (text.contains(query, ignoreCase = true)) {
                val startIndex = text.indexOf(query, ignoreCase = true)
                val endIndex = startIndex + query.length
                val spannable = SpannableString(text)
                val backgroundColorSpan = BackgroundColorSpan(Color.parseColor("#C8E6C9")) // Custom color
                spannable.setSpan(backgroundColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView?.text = spannable
            } else {
                textView?.text = text
            }
        }


        /**
         * Uses the same "test_id" extra key as openQuestionViewer.
         */
        private fun openLearnActivity(context: Context, testId: String) {
            val intent = Intent(context, LearnActivity::class.java)
            intent.putExtra("test_id", testId)
            context.startActivity(intent)
        }
        private fun openReportOrUpgrade(question: Question, context: Context) {
            val preferences = SessionPreferences.getInstance(context)
            if (!preferences.isUpdateVersion()) {
                val intent = Intent(context, ReportActivity::class.java)
                // Question must be Serializable or Parcelable for this putExtra overload to
                // compile.
                intent.putExtra("question", question)
                context.startActivity(intent)
            } else {
                AdManager.show(context)
            }
        }

        private fun openQuestionViewer(testId: String, context: Context) {
            val intent = Intent(context, QuestionViewer::class.java)
            intent.putExtra("test_id", testId)
            // A flag of 1 opens QuestionViewer on this one test's questions.
            intent.putExtra("repeatedFlag", 1)
            context.startActivity(intent)
        }
        /**
         * Called again for each recycled holder, so it resets every tag, text and listener; the
         * click lambdas capture this row's searchModel.
         */
        fun bind(searchModel: SearchModel) {
            // The "Quiz: " prefix is part of the searched text. For example, with the query "qu",
            // the first match is the prefix's "Qu" at index 0 rather than a match inside the
            // question.
            val quiz = "Quiz: "+searchModel.questionText
            val ans = "Ans: "+searchModel.answer
            // These tags are read back with toString() by the click handlers and by
            // TestTitleLongClickListener.
            learnButton.tag = searchModel.testId
            testButton.tag = searchModel.testId
            questionText?.tag = searchModel.testId
            // Stored on the button view that is later passed to RepeatedMcqDialog.
            repeatButton.tag = searchModel.questionEntity
            highlightMatch(questionText,quiz,query)
            answerText?.text = ans
            questionText?.setOnLongClickListener(TestTitleLongClickListener)
            learnButton.setOnClickListener { view ->
                val testId = view.tag.toString()
                openLearn(testId, view.context)
            }
            testButton.setOnClickListener { view ->
                val testId = view.tag.toString()
                openRepeatQuiz(testId, view.context)
            }
            reportButton.setOnClickListener { view ->
                val question = searchModel.questionEntity!!
                reportQuestion(question,view.context)
            }
            repeatButton.setOnClickListener { view ->
                val preferences = SessionPreferences.getInstance(view.context)
                if (!preferences.isUpdateVersion()) {
                    // Nothing happens if the activity has not yet set the listener.
                    listener?.let { RepeatedMcqDialog.showRepeatDialog(view, it) }
                } else {
                    AdManager.show(view.context)
                }
            }
        }
    }
    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val item = items[position]
        val searchModel = item as SearchModel
        holder.bind(searchModel)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.search_row, parent, false)
        return SearchViewHolder(view)
    }
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * One shared instance serves every row; it holds no state and reads the test id from the
     * tapped view's tag.
     */
    object TestTitleLongClickListener : View.OnLongClickListener {
        override fun onLongClick(view: View): Boolean {
            // Shows the title and id of the test stored in the view's tag
            val testDao = TestDao(null)
            val test: Test = testDao.findById(view.tag.toString())
            val message = "Test Title: ${test.title}\nId: ${test.id}"
            Toast.makeText(view.context, message, Toast.LENGTH_LONG).show()
            // Returning false leaves the long click unconsumed, so other long-click handling on
            // the view can still run.
            return false
        }
    }
}
