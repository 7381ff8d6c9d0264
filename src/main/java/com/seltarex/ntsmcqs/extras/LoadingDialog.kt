package com.seltarex.ntsmcqs.extras

import android.content.Context
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.customview.customView
import com.seltarex.ntsmcqs.common.viewholder.ReadTrackerAdapter
import com.seltarex.ntsmcqs.database.readertracker.ReaderTrackerStore

/**
 * The app's dialogs on material-dialogs: a progress dialog with a message (one at a time per
 * helper), a yes/no confirmation, the list of reading markers, and a dialog around a layout.
 */
class LoadingDialog(private val context: Context) {
    private var progress: MaterialDialog? = null

    /** Shows the progress dialog with this message, replacing the one already shown. */
    fun showProgress(message: String) {
        hideProgress()
        progress = MaterialDialog(context).show {
            message(text = message)
            customView(view = ProgressBar(context))
            cancelable(false)
        }
    }

    fun setMessage(message: String) = showProgress(message)

    fun show(message: String) = showProgress(message)

    fun showLoading() = showProgress("loading...")

    fun hideProgress() {
        progress?.dismiss()
        progress = null
    }

    fun applyVisibility() = hideProgress()

    fun dismiss() = hideProgress()

    fun showConfirmDialog(listener: ItemActionListener) {
        MaterialDialog(context).show {
            title(text = "Delete")
            message(text = "Delete this subject with all its tests and questions?")
            positiveButton(text = "YES") { listener.onConfirm(it) }
            negativeButton(text = "NO") { listener.onCancel(it) }
            onCancel { listener.onCancel(it) }
        }
    }

    /** Lists the reading markers; each row reopens its test or subject, or deletes the marker. */
    fun showMarkerDialog() {
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = ReadTrackerAdapter(ReaderTrackerStore().getAll())
        MaterialDialog(context).show {
            title(text = "Last read")
            customView(view = list)
            negativeButton(text = "Close")
        }
    }

    fun createLayoutDialog(layoutRes: Int): MaterialDialog =
        MaterialDialog(context).customView(viewRes = layoutRes, scrollable = true)
}
