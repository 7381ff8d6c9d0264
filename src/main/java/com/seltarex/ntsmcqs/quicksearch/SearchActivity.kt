/*
 * Runs a question search screen in which a SearchView, set as the action bar's custom view, sends
 * typed text to a RecyclerView of matching questions. onCreate builds the views, and onStart then
 * attaches the layout manager and sets this activity as the adapter's listener. The adapter is
 * only attached once the text first changes. A row's repeat action calls back into onResult, which
 * saves the model through RpViewModel and stores it unsynced through RepeatMcqDao when that save
 * reports failure. The back action starts MainActivity instead of simply finishing.
 */
package com.seltarex.ntsmcqs.quicksearch

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.SearchView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltarex.ntsmcqs.MainActivity
import com.seltarex.ntsmcqs.R
import com.seltarex.ntsmcqs.ViewIds
import com.seltarex.ntsmcqs.database.model.QuestionSearcher
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqDao
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqModel
import com.seltarex.ntsmcqs.extras.ResultCallback
import com.seltarex.ntsmcqs.repository.QuizRepository
import com.seltarex.ntsmcqs.util.ToastUtil
import com.seltarex.ntsmcqs.viewmodel.ReflectiveViewModelFactory
import com.seltarex.ntsmcqs.viewmodel.RpViewModel

class SearchActivity : AppCompatActivity(), SearchView.OnQueryTextListener, ResultCallback {
    lateinit var searchRecycler: RecyclerView
    /**
     * Created once and kept for the life of the activity; its query, items and listener are
     * updated in place rather than replacing the adapter.
     */
    private val searchAdapter = SearchAdapter()
    private val TAG = "SearchActivity"

    private fun goToMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // Return to MainActivity, clearing the activities above it
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }
    private fun reset() {
    }
    private fun navigateBack() {
        goToMainActivity()
    }

    /**
     * Back does not pop this activity normally: it starts MainActivity with CLEAR_TOP, so if
     * MainActivity is already in the task, every activity above it, this one included, is removed.
     */
    override fun onBackPressed() {
        navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        reset()
        searchRecycler = findViewById(R.id.search_recycler)
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setBackgroundColor(Color.WHITE)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        val layoutParams = ActionBar.LayoutParams(
            ActionBar.LayoutParams.MATCH_PARENT,
            ActionBar.LayoutParams.MATCH_PARENT
        )
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so its size comes only from the MATCH_PARENT params passed to
        // setCustomView, which make it fill the action bar.
        val searchView = inflater.inflate(R.layout.custom_search_view, null)
        actionBar?.setDisplayShowCustomEnabled(true)
        actionBar?.setCustomView(searchView, layoutParams)

        val search_view = findViewById<SearchView>(R.id.searchview)
        // Keeps the query field expanded instead of collapsed to an icon.
        search_view.setIconifiedByDefault(false)
        search_view.setOnQueryTextListener(this)


    }


    override fun onQueryTextChange(newText: String?): Boolean {
        // Null text or text shorter than two characters leaves the previous query and items
        // unchanged, so deleting back to one letter keeps the last results on screen. For example,
        // "w" runs no search, while "wa" replaces both the highlight query and the result list.
        if(newText !=null && newText.length >= 2) {
            searchAdapter.query = newText
            searchAdapter.items = QuestionSearcher().searchQuestions(newText)
        }
        // Reattached on every change, even when nothing new was searched, which makes the
        // RecyclerView rebind all of its rows.
        searchRecycler.adapter = searchAdapter
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()
        // Must run before any row's repeat button is tapped, since a null listener makes that
        // button do nothing.
        searchAdapter.listener = this
        searchRecycler.layoutManager = LinearLayoutManager(this)
        searchRecycler.itemAnimator = DefaultItemAnimator()
    }

    override fun onResult(model: Any) {
        // Throws ClassCastException if the adapter ever passes anything other than a
        // RepeatMcqModel.
        val repeatMcqModel = model as RepeatMcqModel
        repeatMcqModel.appVersion =ToastUtil.getAppVersion(this)
        val viewModelFactory =
            ReflectiveViewModelFactory(QuizRepository())
        // ViewModelProvider returns the same RpViewModel for this activity on every call, so all
        // saves share one saveSuccess LiveData and the new factory is only used the first time.
        val rpViewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory
        )[RpViewModel::class.java]
        rpViewModel.saveRepeatMcq(repeatMcqModel)
        rpViewModel.saveSuccess.observe(this, object : Observer<Boolean?> {
            override fun onChanged(success: Boolean?) {
                // Null until this save answers; each save's observer then handles one result only.
                if (success == null) return
                rpViewModel.saveSuccess.removeObserver(this)
                if (success == true) {
                    ToastUtil.showShortToast(
                        this@SearchActivity,
                        "Repeated question marked successfully")
                } else {
                    // A failed save is kept on the device with its sync flag cleared, instead of
                    // being dropped.
                    repeatMcqModel.setSync(false)
                    RepeatMcqDao().save(repeatMcqModel)
                    ToastUtil.showShortToast(
                        this@SearchActivity,
                        "Saved locally, will be synced as connection back...!")

                }
            }
        })

    }

}
