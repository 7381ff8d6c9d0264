/*
 * Opens learn mode for a test, a subject or repeated questions, then hands off to QuestionViewer.
 * onCreate reads the intent extras to choose a mode, sets the title and shows LearnFragment with
 * the same values. It also starts loading a Facebook interstitial ad. Both the start button and
 * back press go through showInterstitialOrFinish. That method shows the ad when it is ready, and
 * the ad's dismissal then calls openQuestions; otherwise it calls openQuestions straight away.
 * openQuestions uses backPressed to choose between leaving the screen and starting QuestionViewer.
 * onStart saves the opened test as a read-tracker entry and asks RpViewModel for repeated
 * questions.
 */
package com.seltarex.ntsmcqs.learnmode

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.seltarex.ntsmcqs.BaseModelActivity
import com.seltarex.ntsmcqs.R
import com.seltarex.ntsmcqs.ViewIds
import com.seltarex.ntsmcqs.database.readertracker.ReaderTrackerStore
import com.seltarex.ntsmcqs.database.readertracker.ReadTrackerModel
import com.seltarex.ntsmcqs.database.model.Subject
import com.seltarex.ntsmcqs.helpers.TestDao
import com.seltarex.ntsmcqs.question.QuestionViewer
import com.seltarex.ntsmcqs.repository.QuizRepository
import com.seltarex.ntsmcqs.viewmodel.QuizViewModelFactory
import com.seltarex.ntsmcqs.viewmodel.RpViewModel
import androidx.core.content.ContextCompat
import com.jaeger.library.StatusBarUtil

class LearnActivity : BaseModelActivity() {
    private var testId: String? = null
    private var subjectId: String? = null
    /**
     * Stays -1 until onCreate picks 0, 1 or 2; it is passed to the fragment and to QuestionViewer
     * as repeatedFlag.
     */
    private var mode: Int = -1
    private val TAG = "LearnActivity"
    private lateinit var interstitialAd: InterstitialAd
    /**
     * Set by the ad's onError; showInterstitialOrFinish then skips showing the ad.
     */
    private var adFailed = false
    private var backPressed = false

    fun getLogTag(): String {
        return TAG
    }

    override fun onBackPressed() {
        // Set before the ad shows, so its later dismissal also ends in a normal back instead of
        // opening questions.
        backPressed = true
        showInterstitialOrFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.nts_color), 1)
        setContentView(R.layout.activity_learn)

        // Loading starts early so the ad may be ready when start is tapped.
        loadInterstitialAd()

        // extras!! requires the launching intent to carry extras.
        testId = intent.extras!!.getString("test_id", null)
        // The repeated check comes first, so it wins even when test_id is also present.
        if (intent.extras!!.getBoolean("repeatedFlag", false)) {
            mode = 2
            findViewById<TextView>(ViewIds.test_title_text).setText("Repeated Questions")
            val extras: Bundle? = intent.extras
            subjectId = extras?.getString("subjectId")
        } else {
            // An empty test id counts as no test and falls through to subject mode.
            if(testId != null && testId != "") {
                val textView = findViewById<TextView>(ViewIds.test_title_text)
                val test = TestDao.getInstance(null).findById(testId)
                textView.text = test.title
                mode = 1
            } else {
                try {
                    subjectId = intent.extras!!.getString("subjectId", null)
                    val subject: Subject? = intent.extras?.getParcelable("subject")
                    // The parcelable subject's id replaces the subjectId read from the string
                    // extra.
                    subjectId = subject!!.getId()
                    findViewById<TextView>(ViewIds.test_title_text).setText(subject.title)
                    mode = 0
                } catch (e: TypeCastException) {
                }
            }
        }
        
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.learn_frag_container, LearnFragment.newInstance(testId,subjectId, mode))
            .commit()

        findViewById<Button>(ViewIds.start_btn).setOnClickListener {
            showInterstitialOrFinish()
        }
    }

    override fun onDestroy() {
        destroyAd()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Every start, including a return to this screen, saves an entry; id and subjectId both
        // take the test's subject id, which the tracker row's questions button looks up.
        if(testId != null) {
            val test = TestDao.getInstance(null).findById(testId)
            val model = ReadTrackerModel().apply {
                this.id = test.subjectId
                this.subjectId = test.subjectId
                this.testId = test.id
                this.title = test.title
            }
            ReaderTrackerStore().save(model)
        }
        val repository = QuizRepository()
        // ViewModelProvider returns the same RpViewModel for this activity each time, so
        // hasObservers below can see an observer from an earlier start.
        val viewModel = ViewModelProvider(this, QuizViewModelFactory(repository)).get(RpViewModel::class.java)
        // Loads only when a subject id was set, which mode 1 does not do.
        subjectId?.let { viewModel.loadRepeatMcqsBySubjectId(it) }

        // One observer for the activity's life: it stays registered while the activity is stopped.
        if (!viewModel.repeatMcqsResult.hasObservers()) viewModel.repeatMcqsResult.observe(this, Observer {
            if(it.isSuccessful) {
                Log.i(getLogTag(), "onStart: ${it.body()}")
            } else {
                Toast.makeText(this,it.message(), Toast.LENGTH_SHORT). show()
            }
        })
    }

    private fun loadInterstitialAd() {
        // Create the interstitial unit with a placement ID.
        interstitialAd = InterstitialAd(this, getString(R.string.fb_inters_ad))
        
        // Create listeners for the Interstitial Ad
        var interstitialAdListener: InterstitialAdListener = object: InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                Log.e(TAG, "Interstitial ad displayed.")
            }
            
            override fun onInterstitialDismissed(ad: Ad) {
                Log.d(TAG, "Interstitial ad dismissed")
                // Continues whichever action the ad interrupted: start opens questions, back
                // leaves the screen.
                openQuestions()
            }

            override fun onError(ad: Ad, adError: AdError?) {
                Log.e(TAG,"Interstitial ad failed to load: " + adError?.getErrorMessage())
                // Only records the failure; the next start or back press then skips the ad.
                adFailed = true
            }

            // Readiness is checked later through isAdLoaded, so nothing is needed here.
            override fun onAdLoaded(ad: Ad) {
            }

            override fun onAdClicked(ad: Ad) {
                Log.d(TAG, "Interstitial ad clicked")
            }

            override fun onLoggingImpression(ad: Ad) {
                Log.d(TAG, "Interstitial ad impression logged!")
            }
        }

        interstitialAd?.loadAd(
            interstitialAd!!.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build())

    }

    /**
     * Only a valid, loaded ad with no error is shown, and control waits for its dismissal; an
     * invalidated, unloaded or failed ad goes straight to openQuestions.
     */
    private fun showInterstitialOrFinish() {
        try {
            if(!interstitialAd.isAdInvalidated) {
                if(interstitialAd.isAdLoaded) {
                    if(!adFailed) {
                        interstitialAd.show()
                        return
                    } else {
                        openQuestions()
                        return
                    }
                }
            }
            openQuestions()
        } catch (e: UninitializedPropertyAccessException) {
            openQuestions()
        }
    }

    private fun openQuestions() {
        if(backPressed) {
            // Calls the superclass directly, because this class's onBackPressed would route
            // through the ad again.
            super.onBackPressed()
        } else {
            val intent = Intent(this, QuestionViewer::class.java)
            intent.putExtra("test_id", testId)
            // Passes the Int mode under repeatedFlag, so 0, 1 or 2 reaches QuestionViewer.
            intent.putExtra("repeatedFlag", mode)
            intent.putExtra("subjectId", subjectId)
            startActivity(intent)
        }
    }

    private fun destroyAd() {
        try {
            // Also guarded because the lateinit ad may never have been set.
            interstitialAd.destroy()
        } catch (e: UninitializedPropertyAccessException) {
        }
    }
}
