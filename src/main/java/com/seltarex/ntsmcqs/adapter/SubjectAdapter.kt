/*
 * Shows a list of subjects, with an ad row wherever a Placeholder sits in items and one footer row
 * after the last item. getItemViewType picks 0 for a subject, 1 for an ad and 10 for the footer.
 * onCreateViewHolder inflates a layout for each type, and onBindViewHolder fills it. Assigning
 * items redraws every row, and removeItem keeps the footer row consistent with the count. Subject
 * rows store their MajorSubject as view tags, so a tap hands it to the listener.
 */
package com.seltarex.ntsmcqs.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltarex.ntsmcqs.R
import com.seltarex.ntsmcqs.database.model.MajorSubject
import com.seltarex.ntsmcqs.extras.ColorPalette
import com.seltarex.ntsmcqs.extras.DateUtils
import com.seltarex.ntsmcqs.extras.Placeholder
import com.seltarex.ntsmcqs.helpers.QuestionCounter
import com.seltarex.ntsmcqs.viewholders.MainMenuViewHolder
import com.seltarex.ntsmcqs.viewholders.NativeAdViewHolder

class SubjectAdapter(private val listener: SubjectSelectionListener, private val models : ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing the list calls notifyDataSetChanged, so every visible row is rebound; removeItem
     * changes this same list in place.
     */
    var items: ArrayList<Any> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
    }

    companion object {
        private const val TYPE_SUBJECT = 0
        private const val TYPE_AD = 1
    }

    override fun getItemCount(): Int {
        // An empty list gives zero rows, so the footer never shows on its own; 3 items give 4
        // rows, with the footer at position 3.
        if (items.isEmpty()) return 0
        // one extra row for the footer
        return items.size + 1
    }

    /**
     * Ids follow position, so a row's id changes when a row above it is removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // This check comes before indexing, since items[items.size] would be out of range.
        return if (position == items.size) {
            10
        } else {
            val item: Any = items[position]
            if (item is Placeholder) TYPE_AD else TYPE_SUBJECT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // The ad is loaded again on every bind, including when a recycled row is rebound.
        if (TYPE_AD == viewType) {
            val adViewHolder = holder as NativeAdViewHolder
            adViewHolder.loadAd()
            return
        }
        // Anything that is not an ad or the footer is cast to MajorSubject, so an item of another
        // type throws ClassCastException here.
        if (holder is MainMenuViewHolder) {
            holder.bindClickListeners()
        } else {
            (holder as SubjectViewHolder).bind(items[position] as MajorSubject)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_AD) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.fb_native_ad_container, viewGroup, false)
            return NativeAdViewHolder(view)
        } else if (viewType == 10) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.dowload_footer_view, viewGroup, false)
            return MainMenuViewHolder(view)
        } else {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.subject_cardview, viewGroup, false)
            return SubjectViewHolder(listener, view)
        }
    }

    /**
     * The removed slot is notified and the rows after it shift up one position; the footer goes
     * with the last item.
     */
    fun removeItem(position: Int) {
        // Position must lie inside items, or removeAt throws.
        items.removeAt(position)
        notifyItemRemoved(position)
        // After the last item goes, the footer left at position 0 is reported removed too, which
        // matches getItemCount now returning 0.
        if (items.isEmpty()) notifyItemRemoved(0)
    }

    inner class SubjectViewHolder(private val listener: SubjectSelectionListener, itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val titleView: TextView = itemView.findViewById(R.id.txtTitle)
        private val subtitleView: TextView = itemView.findViewById(R.id.txtSubTitle)
        private val dateView: TextView = itemView.findViewById(R.id.txtSubjectDate)
        private val countView = itemView.findViewById<TextView>(R.id.txtCount)
        fun bind(ms: MajorSubject) {
            titleView.text = ms.title
            // A new random colour is picked on each bind, so a row's title colour changes whenever
            // it is rebound.
            titleView.setTextColor(ColorPalette.randomFlat())
            // The tags on both clickable views carry the subject through to onClick.
            titleView.tag = ms
            subtitleView.text = ms.disc
            subtitleView.tag = ms
            dateView.text = DateUtils.formatTimestamp(ms.timestamp, true)
            // The question count is worked out at bind time for each row shown.
            countView.text = QuestionCounter.countQuestionsForMajorSubject(ms.id).toString()
            titleView.setOnClickListener(this)
            subtitleView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Passes the tapped view's MajorSubject tag, or null when no view is given.
            listener.accept(v?.tag)

        }
    }

}
