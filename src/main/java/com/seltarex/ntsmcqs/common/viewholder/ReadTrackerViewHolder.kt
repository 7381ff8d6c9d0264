/*
 * Binds one read-tracker row and handles its three buttons. bindModel writes the title and
 * formatted time, then stores the model in each button's tag, so the shared listeners read the
 * model from the clicked view rather than from holder state. The test button opens QuestionViewer
 * for the model's test. The questions button looks up the subject and opens one of two screens.
 * The delete button asks for confirmation, deletes the record through ReaderTrackerStore and only
 * then reports to the OnDeletionListener, which the adapter implements.
 */
package com.seltarex.ntsmcqs.common.viewholder

import android.content.Intent
import android.text.format.DateFormat
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.seltarex.ntsmcqs.ViewIds
import com.seltarex.ntsmcqs.database.readertracker.ReaderTrackerStore
import com.seltarex.ntsmcqs.database.readertracker.ReadTrackerModel
import com.seltarex.ntsmcqs.extras.AnalyticsLogger
import com.seltarex.ntsmcqs.helpers.SubjectDao
import com.seltarex.ntsmcqs.question.QuestionViewer
import com.seltarex.ntsmcqs.subject.SubjectViewer
import com.seltarex.ntsmcqs.subsubject.SubSubjectActivity
import java.util.Date

class ReadTrackerViewHolder(view: View): RecyclerView.ViewHolder(view) {
    private val titleView: TextView = view.findViewById(ViewIds.tracker_title)
    private val testButton: Button = view.findViewById(ViewIds.test_btn)
    private val questionsButton: Button = view.findViewById(ViewIds.ques_btn)
    /**
     * Left non-private so DeleteClickListener can read its tag when clicked.
     */
    val deleteButton: Button = view.findViewById(ViewIds.delete_btn)
    private val dateTimeView: TextView = view.findViewById(ViewIds.date_time)

    fun bindModel(onFinishDeletion: OnDeletionListener, model: ReadTrackerModel) {
        titleView.text = model.title
        testButton.tag = model
        // timestemp is read as epoch milliseconds; hh with a gives 12-hour time with a marker, so
        // 14:05:09 shows as 02:05:09 PM.
        dateTimeView.text = DateFormat.format("dd-MM-yyyy hh:mm:ss a", Date(model.timestemp.toLong()))
        // One listener object is shared by every row; it holds no row state and gets the model
        // from the tag.
        testButton.setOnClickListener(TestClickListener)
        questionsButton.tag = model
        questionsButton.setOnClickListener(SubjectClickListener)
        deleteButton.tag = model
        // A new listener is made on each bind, capturing this holder and the deletion listener.
        deleteButton.setOnClickListener(DeleteClickListener(this, onFinishDeletion))
    }

    interface OnDeletionListener {
        fun onDeleted(model: ReadTrackerModel)
    }

    private object TestClickListener: View.OnClickListener {
        override fun onClick(view: View) {
            AnalyticsLogger.logFlowEvent(view.context, "RT Dialog", "test")
            val model = view.tag as ReadTrackerModel
            val intent = Intent(view.context, QuestionViewer::class.java)
            intent.putExtra("test_id", model.testId)
            intent.putExtra("repeatedFlag", 1)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the view's context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            view.context.startActivity(intent)
        }
    }

    private object SubjectClickListener: View.OnClickListener {
        override fun onClick(view: View) {
            val model = view.tag as ReadTrackerModel
            AnalyticsLogger.logFlowEvent(view.context, "RT Dialog", "subject")
            // Looks the subject up by the model's id, which LearnActivity fills with the test's
            // subject id.
            val subject = SubjectDao.getInstance(null).findById(model.id)
            val intent: Intent
            // Child subjects open SubSubjectActivity; all others open SubjectViewer.
            if(subject.isChild) {
                intent = Intent(view.context, SubSubjectActivity::class.java)
            } else {
                intent = Intent(view.context, SubjectViewer::class.java)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("subject", subject)
            view.context.startActivity(intent)
        }
    }

    private class DeleteClickListener(private val viewHolder: ReadTrackerViewHolder, private val onFinishDeletion: OnDeletionListener): View.OnClickListener {
        override fun onClick(view: View) {
            // The id comes from the tag at click time, so it belongs to the model of the latest
            // bind.
            val id = (viewHolder.deleteButton.tag as ReadTrackerModel).id
            val context = view.context
            val dialog = MaterialDialog(context)
            dialog.positiveButton(text = "YES")
            dialog.negativeButton(text = "No")
            dialog.positiveButton {
                // The store delete runs before the listener is told, because the adapter's
                // onDeleted looks for an entry that is no longer valid.
                ReaderTrackerStore().deleteById(id)
                onFinishDeletion.onDeleted(viewHolder.deleteButton.tag as ReadTrackerModel)
                dialog.dismiss()
            }

            dialog.negativeButton {
                dialog.dismiss()
            }
            dialog.title(text = "Tracker Deletion")
            dialog.message(text = "Are you sure to delete!")
            dialog.show()
        }
    }
}
