/*
 * Shows a list in which Placeholder entries become banner rows and every other entry is cast to
 * Question and drawn as a question card. Binding a card looks up the question's answer and test
 * title through the AnswerDao and TestDao singletons. It stores the question and answer as keyed
 * tags on the copy and share icons, and the click listeners read them back to build the copied or
 * shared text. The favourite icon either opens RepeatedMcqDialog with the adapter's callback or
 * shows an ad, depending on a session preference.
 */
package com.seltarex.ntsmcqs.learnmode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltarex.ntsmcqs.R
import com.seltarex.ntsmcqs.ViewIds
import com.seltarex.ntsmcqs.ads.AdManager
import com.seltarex.ntsmcqs.database.model.Answer
import com.seltarex.ntsmcqs.database.model.Question
import com.seltarex.ntsmcqs.extras.AnalyticsLogger
import com.seltarex.ntsmcqs.extras.ClipboardHelper
import com.seltarex.ntsmcqs.extras.Placeholder
import com.seltarex.ntsmcqs.extras.ResultCallback
import com.seltarex.ntsmcqs.extras.SessionPreferences
import com.seltarex.ntsmcqs.extras.ShareHelper
import com.seltarex.ntsmcqs.helpers.AnswerDao
import com.seltarex.ntsmcqs.helpers.TestDao
import com.seltarex.ntsmcqs.repeatedmcq.RepeatedMcqDialog

/**
 * items may mix Placeholder and Question entries; any other type would fail the cast in
 * onBindViewHolder. clickListener is handed to the repeat dialog from the favourite icon.
 */
public class LearnAdapter(private val items: List<Any>, val clickListener:
ResultCallback)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var viewTypeQuestion: Int = 0
    private val viewTypeBanner: Int = 1

    override fun getItemViewType(position: Int): Int {
        // The row kind depends only on the entry's runtime type, so anything that is not a
        // Placeholder is treated as a question.
        return if (items[position] is Placeholder) viewTypeBanner else viewTypeQuestion
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == viewTypeBanner) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.a_rec_banner_view, parent, false)
            BannerViewHolder(view)
        }else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.learn_item, parent, false)
            QuestionViewHolder(view)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Banner rows are left as inflated and get no binding.
        if (getItemViewType(position) == viewTypeQuestion) {
            holder as QuestionViewHolder
            // The counter shows adjustPosition's result rather than the raw adapter position.
            holder.bind(items[position] as Question, adjustPosition(position))
        }
    }

    /**
     * The class is inner so its listeners can reach the adapter's clickListener.
     */
    inner class QuestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val txtQuestion: TextView = itemView.findViewById(ViewIds.txt_ques)
        private val txtAnswer: TextView = itemView.findViewById(ViewIds.txt_ans)
        private val txtExplanation: TextView = itemView.findViewById(ViewIds.txt_explanation)
        private val txtOptions: TextView = itemView.findViewById(ViewIds.txt_options)
        private val imgShare: ImageView = itemView.findViewById(ViewIds.img_share)
        private val imgCopy: ImageView = itemView.findViewById(ViewIds.img_copy)
        private val imgFavourite: ImageView = itemView.findViewById(ViewIds.img_fvt)
        private val counter: TextView = itemView.findViewById(ViewIds.counter)
        private val typeLabel: TextView = itemView.findViewById(ViewIds.qType)

        /**
         * View.setTag with a key requires an application resource id, which these string ids
         * satisfy.
         */
        val questionTagKey = R.string.ques_key
        val answerTagKey = R.string.ans_key

        fun bind(quest: Question, position: Int) {
            // Both lookups run again each time a holder is bound, including when a recycled holder
            // scrolls back into view.
            val ans = AnswerDao.getInstance(null).findByQuestionId(quest.id)
            val type = TestDao.getInstance(null).findById(quest.testId).title

            txtQuestion.text = quest.question
            txtAnswer.text = ans.optAnswer
            txtExplanation.text = ans.explanation
            txtOptions.text = formatOptions(quest)
            // Tags are rewritten on every bind because holders are recycled; the listeners read
            // the current item from the tags instead of capturing bind's arguments.
            imgCopy.setTag(questionTagKey, quest)
            imgCopy.setTag(answerTagKey, ans)
            imgShare.setTag(questionTagKey, quest)
            imgShare.setTag(answerTagKey, ans)
            // The favourite icon carries the question as its plain tag, and this view is what the
            // dialog receives.
            imgFavourite.setTag(quest)
            counter.text = position.toString()
            typeLabel.text = type

            setupClickListeners()
        }

        // Lists the non-empty options, each labelled with its letter.
        private fun formatOptions(question: Question): String {
            // Null or empty options are skipped, and the final trim drops trailing newlines; for
            // example, A = "x", B = "" and C = "y" give "A. x\n\nC. y".
            val builder = StringBuilder()
            question.optA?.takeIf { it.isNotEmpty() }?.let { builder.append("A. $it\n\n") }
            question.optB?.takeIf { it.isNotEmpty() }?.let { builder.append("B. $it\n\n") }
            question.optC?.takeIf { it.isNotEmpty() }?.let { builder.append("C. $it\n\n") }
            question.optD?.takeIf { it.isNotEmpty() }?.let { builder.append("D. $it\n\n") }
            question.optE?.takeIf { it.isNotEmpty() }?.let { builder.append("E. $it\n") }
            return builder.toString().trim()
        }

        private fun setupClickListeners() {
            imgCopy.setOnClickListener { view->
                val context = view.context
                AnalyticsLogger.logFlowEvent(context, "Learn Fragment", "Question Copied")
                val question: Question = view.getTag(questionTagKey) as Question
                val answer: Answer = view.getTag(answerTagKey) as Answer
                val text = formatFullText(question, answer)
                ClipboardHelper.copyToClipboard(view.context, text)
            }

            imgFavourite.setOnClickListener { view->
                val updateAvailable = SessionPreferences.getInstance(view.context).isUpdateVersion()

                // The dialog opens only when isUpdateVersion returns false; otherwise an ad is
                // shown instead.
                if (!updateAvailable) {
                    RepeatedMcqDialog.showRepeatDialog(view, clickListener)
                } else {
                    AdManager.show(view.context)
                }
            }

            imgShare.setOnClickListener { view->
                val question = view.getTag(questionTagKey) as Question
                val answer = view.getTag(answerTagKey) as Answer
                val text = formatFullText(question, answer)
                // The question id is passed along with the text.
                ShareHelper.shareQuestion(view.context, text, question.id)
            }
        }

        private fun formatFullText(question: Question, answer: Answer) : String {
            // Unlike formatOptions, this writes options A to D without filtering empty ones and
            // leaves option E out.
            val test = TestDao.getInstance(null).findById(question.testId)
            return "${test.title}\n${question.question}\nA: ${question.optA}\n" +
                    "B: ${question.optB}\nC: ${question.optC}\nD: ${question.optD}\n\nAns: " +
                    "${answer.optAnswer}\nExplanation:${answer.explanation}\nfind us on play store: NTS MCQs 2020"
        }
    }

    // Maps an adapter position to the number shown in the counter.
    private fun adjustPosition(position: Int): Int {
        val offset = 4
        val rm = position % offset

        // Positions up to 4 are returned unchanged (when rm is 0, position - rm is still
        // position), and larger positions are reduced by one: 3 gives 3, 4 gives 4, 5 gives 4 and
        // 6 gives 5.
        return when {
            position > offset -> {
                position - 1
            }
           else -> {
               if (rm == 0) {
                   position - rm
               } else {
                   position
               }
           }
       }
    }
}
