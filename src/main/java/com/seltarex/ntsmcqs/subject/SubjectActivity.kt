/*
 * Shows a list of subjects in a RecyclerView. onCreate sets up the list view and title, then
 * loadSubjects reads the "msubject" and "mtitle" intent extras, fetches root or child subjects
 * from SubjectDao, and appends them to the subjects field. That field is passed through
 * AdInserter.interleaveAsList, and the result goes to SubjectAdapter. loadSubjects must run after
 * titleOfActivity is assigned, because it sets the title text.
 */
package com.seltarex.ntsmcqs.subject

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltarex.ntsmcqs.R
import com.seltarex.ntsmcqs.ads.AdInserter
import com.seltarex.ntsmcqs.database.model.Subject
import com.seltarex.ntsmcqs.extras.ColorPalette
import com.seltarex.ntsmcqs.extras.SessionPreferences
import com.seltarex.ntsmcqs.helpers.SubjectDao

class SubjectActivity : AppCompatActivity() {

    private lateinit var spManager: SessionPreferences

    private val logTag = "SubjectActivity"

    lateinit var rcSubject: RecyclerView

    lateinit var titleOfActivity: TextView

    /**
     * Filled only through addSubjects, which appends, so a second load would add duplicates.
     */
    private val subjects = ArrayList<Any>()

    private fun addSubjects(list: List<Subject>) {

        for (s in list) {
            subjects.add(s)
        }

    }

    private fun setupFirstRun() {
    }

    private fun loadSubjects() {

        // This local shadows the field; addSubjects then copies its items into the field.
        val subjects: List<Subject>

        val subject_id = intent.extras?.getString("msubject", null)

        // "none" marks a request for the top-level subjects
        val roots = "none"

        // The !! throws if the intent has no extras at all; a missing "mtitle" falls back to
        // "NTS".
        val title = intent.extras!!.getString("mtitle", "NTS")

        // A missing "msubject" gives null, which is not "none", so findChildSubjects then receives
        // null. Only the child branch changes the title text.
        if (subject_id == roots) {
            subjects = SubjectDao.getInstance(null).findRootSubjects()
        } else {
            titleOfActivity.text = title
            subjects = SubjectDao.getInstance(this).findChildSubjects(subject_id)
        }

        addSubjects(subjects)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subject_single)

        rcSubject = findViewById(R.id.rc_singlesubject)

        spManager = SessionPreferences.getInstance(this)

        titleOfActivity = findViewById(R.id.subject_title)

        titleOfActivity.setBackgroundColor(ColorPalette.randomPastel())
        titleOfActivity.setTextColor(Color.WHITE)

        val layoutManager = LinearLayoutManager(this)
        val itemAnimator = DefaultItemAnimator()

        rcSubject.layoutManager = layoutManager
        rcSubject.itemAnimator = itemAnimator

        loadSubjects()

        if (!spManager.isEnabled) setupFirstRun()

        // The adapter shows this interleaved list, not the subjects field itself.
        val withAds = AdInserter.interleaveAsList(subjects, -1, false)

        val adapter = SubjectAdapter(this, withAds)

        rcSubject.adapter = adapter

    }
}
