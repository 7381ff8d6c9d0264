/*
 * Lists major subjects from an online source, filters them by search, and downloads a chosen
 * subject into the local DAOs. onCreate wires the views, creates the view model and its observers,
 * and sends the FCM token to the server. Tapping a subject needs a LoginSession username; without
 * one a LoginBottomSheet opens, and its success result calls startDownload. The JSON that comes
 * back through jsonResult is saved on a background coroutine. One non-cancelable MaterialDialog
 * with a status label is shared: showStatus always shows it, and setLoadingDialog(false) hides it.
 */
package com.seltarex.ntsmcqs.onlinedata

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SearchView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.seltarex.ntsmcqs.R
import com.seltarex.ntsmcqs.ViewIds
import com.seltarex.ntsmcqs.ads.AdManager
import com.seltarex.ntsmcqs.network.RetrofitClient
import com.seltarex.ntsmcqs.database.model.MajorSubject
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqDao
import com.seltarex.ntsmcqs.extras.SessionPreferences
import com.seltarex.ntsmcqs.helpers.AnswerDao
import com.seltarex.ntsmcqs.helpers.MajorSubjectDao
import com.seltarex.ntsmcqs.helpers.QuestionDao
import com.seltarex.ntsmcqs.helpers.SubjectDao
import com.seltarex.ntsmcqs.helpers.TestDao
import com.seltarex.ntsmcqs.login.LoginBottomSheet
import com.seltarex.ntsmcqs.login.LoginListener
import com.seltarex.ntsmcqs.login.LoginSession
import com.seltarex.ntsmcqs.network.response.LoginResponse
import com.seltarex.ntsmcqs.repository.AccountRepository
import com.seltarex.ntsmcqs.util.ToastUtil
import com.seltarex.ntsmcqs.viewmodel.OnlineDataViewModel
import com.seltarex.ntsmcqs.viewmodel.SessionViewModelFactory

import java.io.IOException

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OnlineDataActivity : AppCompatActivity(), OnlineDataView, LoginListener {
    private var viewModel: OnlineDataViewModel?=null
    private var adapter: SubjectAdapter?=null
    private lateinit var dialog: MaterialDialog
    private var statusText: TextView?=null
    /**
     * Never set in this class, so it stays false, and every setLoadingDialog(loading) call
     * dismisses the dialog.
     */
    private var loading:Boolean=false
    private var selectedSubject:MajorSubject?=null
    /**
     * Constant true, so each showStatus call also shows the dialog.
     */
    private val dialogEnabled: Boolean = true



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_data)

        initSearchView()
        initRecyclerView()
        initObserver()
        initProgressDialog()
        initSwipeRefresh()
        fetchFcmToken()
    }

    /**
     * Requests the JSON for the chosen subject's id; the data arrives later in the jsonResult
     * observer, not here.
     */
    private fun startDownload() {
        if (selectedSubject != null) {
            showStatus("Download started...wait few secs!")
            viewModel?.loadJsonBySubjectId(selectedSubject!!.id)
        } else {
            ToastUtil.showShortToast(this, "No subject selected for download")
        }
    }


    private fun fetchFcmToken() {
        val firebaseMessaging = FirebaseMessaging.getInstance()
        // Fetching the token is asynchronous; on failure it is logged and nothing is sent.
        firebaseMessaging.token.addOnCompleteListener(object : OnCompleteListener<String> {
            override fun onComplete(task: Task<String>) {
                if (!task.isSuccessful) {
                    Log.w("firebase_token", "Fetching FCM registration token failed", task.exception)
                    return
                }
                val token = task.result
                sendFCMTokenToServer(token)
            }
        })
    }

    private fun initProgressDialog() {
        dialog = MaterialDialog(this)
            .customView(R.layout.progress_bar_overly, scrollable = false)
            .cancelable(false)
            .cornerRadius(16f)
        // The label lives inside the dialog's custom view, and showStatus writes into it.
        statusText = dialog.getCustomView().findViewById<View>(R.id.lb_status_message) as TextView

        showStatus("loading...")

    }

    /**
     * Registers three observers for subject lists, errors and subject JSON, then starts the first
     * load at the end.
     */
    private fun initObserver() {
        viewModel =
            ViewModelProvider(this, SessionViewModelFactory(AccountRepository()))[OnlineDataViewModel::class.java]

        viewModel?.subjects?.observe(this, object : Observer<List<MajorSubject>> {
            override fun onChanged(t: List<MajorSubject>) {
                adapter?.setItems(t)
                setLoadingDialog(loading)
                // Clears the pull-to-refresh spinner once new data lands, so it does not keep
                // spinning after a swipe.
                val sw:SwipeRefreshLayout = findViewById(ViewIds.swipeRefreshLayout)
                if (sw.isRefreshing) {
                    findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = false
                }


            }
        })

        // On any error message the dialog is shown and then hidden at once, so the toast is what
        // the user actually sees; the list is emptied.
        viewModel?.errorMessage?.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                showStatus("Please check your internet connection fail/slow!")
                setLoadingDialog(loading)
                ToastUtil.showShortToast(this@OnlineDataActivity,
                    "Please check your internet connection fail/slow!"
                )
                adapter?.setItems(emptyList())
                val sw:SwipeRefreshLayout = findViewById(ViewIds.swipeRefreshLayout)
                if (sw.isRefreshing) {
                    findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = false
                }


            }

        })

        viewModel?.jsonResult?.observe(this, object : Observer<JsonModel> {
            override fun onChanged(t: JsonModel) {
                showStatus("Subject saving started...")

                // The DAO writes run off the main thread in this order: major subject, subjects,
                // tests, questions, answers, then repeated MCQs. Dialog and toast calls are sent
                // back through runOnUiThread.
                GlobalScope.launch {
                    //saving subject into database
                    MajorSubjectDao().saveAll(listOf(t.msubject))
                    SubjectDao.getInstance(null).saveAll(t.subject)
                    TestDao.getInstance(null).saveAll(t.tests)
                    QuestionDao.getInstance(null).saveAll(t.ques)
                    AnswerDao.getInstance(null).saveAnswers(t.answers)
                    //save new repeated mcqs
                    RepeatMcqDao().saveAll(t.repeated_mcqs)
                    this@OnlineDataActivity.runOnUiThread {
                        showStatus("Subject saved successfully")
                    }
                    // the status shows for a second, waited here and not on the main thread
                    delay(1000)
                    this@OnlineDataActivity.runOnUiThread {
                        setLoadingDialog(loading)
                        ToastUtil.showShortToast(this@OnlineDataActivity, "Subject saved successfully")

                    }
                }
            }
        })

        // The result goes to the subjects observer, which fills the adapter and hides the dialog.
        viewModel?.loadAllSubjects()
    }

    private fun initSwipeRefresh() {
        // A swipe only reloads; the spinner is reset by the subjects or error observer.
        findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                viewModel?.loadAllSubjects()
            }
        })
    }


    private fun initRecyclerView() {
        adapter = SubjectAdapter(this)

        findViewById<RecyclerView>(ViewIds.rc_online_data).run {
            adapter = this@OnlineDataActivity.adapter
            layoutManager = LinearLayoutManager(this@OnlineDataActivity)
        }
    }


    private fun initSearchView() {

        findViewById<SearchView>(ViewIds.searchView).setOnQueryTextListener(object : android.widget.SearchView.OnQueryTextListener{
            // Each query registers a fresh observer on the LiveData that searchSubjects returns.
            // Returning true tells the SearchView the event was handled.
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let {
                    viewModel?.searchSubjects(it)?.observe(this@OnlineDataActivity,object : Observer<List<MajorSubject>>{
                        override fun onChanged(t: List<MajorSubject>) {
                            adapter?.setItems(t)
                        }
                    })
                }
                return true
            }

            // Filters on every keystroke, not only on submit; a null text is ignored.
            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let {
                    viewModel?.searchSubjects(it)?.observe(this@OnlineDataActivity,object : Observer<List<MajorSubject>>{
                        override fun onChanged(t: List<MajorSubject>) {
                            adapter?.setItems(t)
                        }
                    })
                }
                return true
            }

        })

    }
    /**
     * Sends the token as a JSON object with one fcm_token field. IOException is swallowed, but
     * other exceptions are not caught here.
     */
    private fun sendFCMTokenToServer(token: String) {
        GlobalScope.launch {
            val fields = JsonObject()
            fields.addProperty("fcm_token", token)
            try {
                RetrofitClient.INSTANCE.fcmApi.saveFcmToken(fields)
            } catch (e: IOException) {
                // network failures are ignored
            }
        }
    }
    /**
     * invalidate forces the label to redraw before the dialog is shown.
     */
    private fun showStatus(text:String){
        statusText?.text=text
        statusText?.invalidate()

        setLoadingDialog(dialogEnabled)
    }

    /**
     * Hiding calls showStatus(""), which shows the dialog again, so dismiss must come after it.
     * The dialog is left closed with an empty label.
     */
    private fun setLoadingDialog(enable: Boolean) {
        if (!enable){
            showStatus("")
            dialog.dismiss()
        }else{
            // If the lateinit dialog is not built yet, show throws. initProgressDialog then builds
            // it, and its own showStatus shows it.
            try {
                dialog.show()
            }catch (ex: UninitializedPropertyAccessException){
                // dialog not created yet
                initProgressDialog()
            }
        }

    }



    /**
     * Only the exact string "success" counts as a login; it then downloads the subject saved in
     * selectedSubject by onItemClick.
     */
    override fun onLoginResult(model: LoginResponse) {
        Log.i("logging", model.message)
        if (model.login == "success"){
            startDownload()

        }else{
            ToastUtil.showShortToast(this, "Sorry failed to login. Register yourself to download subjects")
            setLoadingDialog(loading)
        }
    }

    /**
     * The model must be a MajorSubject or the cast throws. It is stored first so that a later
     * login result can download it.
     */
    override fun onItemClick(model: Any) {
        selectedSubject=model as MajorSubject
        if (LoginSession.INSTANCE.username==null){
            LoginBottomSheet().run {
                setLoginListener(this@OnlineDataActivity)
                show(supportFragmentManager, "login_fragment")
            }

        }else{
            val sessionPreferences = SessionPreferences.getInstance(this)
            val updateAvailable =  sessionPreferences.isUpdateVersion()
            // When the update flag is set, an ad is shown and no download starts on this path.
            if (updateAvailable){
               AdManager.show(this)
            }else{
                startDownload()
            }
        }
    }

    /**
     * Opens the dialog while the login sheet works; onLoginResult later starts the download or
     * hides the dialog.
     */
    override fun onLoginStarted() {
        showStatus("logging...")
    }
}
