/*
 * Shows a form for reporting a problem with one question. It loads the question passed in the
 * intent, then that question's test and answer, shows them in ReportQuestionFragment and prefills
 * the form. On submit, onClick validates the name and correct answer and builds a UserReportModel
 * from the form fields and the selected radio option. It wraps that model with the subject id,
 * answer and question, then either sends it through ReportViewModel when a network is up or saves
 * it through ReportDao. Results and errors come back as LiveData that observeViewModel turns into
 * toasts, and views are looked up through findCachedView, which stores each id's view in a lazily
 * created map.
 */
package com.seltarex.ntsmcqs.report

import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.seltarex.ntsmcqs.R
import com.seltarex.ntsmcqs.ViewIds
import com.seltarex.ntsmcqs.database.model.Answer
import com.seltarex.ntsmcqs.database.model.Question
import com.seltarex.ntsmcqs.database.model.Test
import com.seltarex.ntsmcqs.extras.SessionPreferences
import com.seltarex.ntsmcqs.helpers.AnswerDao
import com.seltarex.ntsmcqs.helpers.ReportDao
import com.seltarex.ntsmcqs.helpers.TestDao
import com.seltarex.ntsmcqs.login.LoginSession
import com.seltarex.ntsmcqs.network.response.ReportResponse
import com.seltarex.ntsmcqs.repository.ReportRepository
import com.seltarex.ntsmcqs.util.ToastUtil
import com.seltarex.ntsmcqs.viewmodel.ReflectiveViewModelFactory
import com.seltarex.ntsmcqs.viewmodel.ReportViewModel
import com.jaeger.library.StatusBarUtil
import java.util.HashMap

class ReportActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Created in onCreate through ReflectiveViewModelFactory; observeViewModel and onClick reach
     * it only through safe calls.
     */
    private var viewModel: ReportViewModel? = null
    /**
     * question comes from the intent extras, and test and answer are looked up from it in
     * onCreate; onClick does nothing while any of the three is null.
     */
    private var question: Question? = null
    private var answer: Answer? = null
    private var test: Test? = null
    /**
     * Set by validateInputs to the trimmed name when that name is not blank.
     */
    private var userName: String = ""
    private var userEmail: String = ""
    /**
     * Set by validateInputs to the trimmed correct answer when it is not blank.
     */
    private var correctAnswer: String = ""
    private var explanation: String = ""
    private var reference: String= ""

    private val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * Created on the first findCachedView call; maps a view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View>? = null


    /**
     * Reads the tag of the selected radio button as an Int, so a button tagged "3" yields 3; the
     * tag must hold a decimal integer.
     */
    private val checkedOption: Int
        get() {
            val radioGroup = findCachedView(ViewIds.rdReport) as RadioGroup
            val radioBtnId = radioGroup.checkedRadioButtonId
            val radioButton = findViewById<View>(radioBtnId) as RadioButton
            val tag = radioButton.tag
            return tag.toString().toInt()
        }

    private fun observeViewModel() {
        // Each observer is bound to this activity's lifecycle, so its toast appears only while the
        // activity is started. reportedQuestions shows a fixed success text, errorMessage shows
        // its message unchanged, and reportMessage adds a prefix.
        viewModel?.reportedQuestions?.observe(this, object :
            Observer<List<ReportResponse>> {
            override fun onChanged(reportedQuestions: List<ReportResponse>) {
                ToastUtil.showShortToast(this@ReportActivity, "Successfully Question Reported");
            }
        })
        viewModel?.errorMessage?.observe(this, object : Observer<String> {
            override fun onChanged(errMessage: String) { ToastUtil.showShortToast(this@ReportActivity, errMessage);
            }
        })
        viewModel?.reportMessage?.observe(this, object : Observer<String> {
            override fun onChanged(reportMessage: String) {
                ToastUtil.showShortToast(this@ReportActivity, "Out Question Reported: $reportMessage");
            }
        })
    }

    /**
     * True when an active network exists and is connected or still connecting; onClick uses it to
     * choose between sending the report and saving it locally.
     */
    private val isNetworkAvailable: Boolean
        get() {
            val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }

    /**
     * Trims every form field. Name and email are also written to SessionPreferences, so
     * populateAnswer can refill them next time when no user is logged in.
     */
    private fun buildReport(): UserReportModel {
        val pref = SessionPreferences.getInstance(this)
        val userName = findCachedView(ViewIds.rp_user_name) as EditText
        val userName2 =  userName.text.toString().trim()
        pref.rememberedUsername = userName2

        val userEmail = findCachedView(ViewIds.rp_user_email) as EditText
        val usEmail2 = userEmail.text.toString().trim()
        pref.rememberedEmail = usEmail2


        val correctAnswer = findCachedView(ViewIds.rp_correct_answer) as EditText
        val correctAnswer2 = correctAnswer.text.toString().trim()

        val explanation = findCachedView(ViewIds.rp_explanation) as EditText
        val explanation2 =  explanation.text.toString().trim()

        val refer = findCachedView(ViewIds.rp_reference) as EditText
        val refer2 =  refer.text.toString().trim()

        val problem = findCachedView(ViewIds.rp_user_comment) as EditText
        val problem2 = problem.text.toString().trim()

        // Arguments follow the UserReportModel constructor order: name, correct answer, chosen
        // option, explanation, problem, reference, email.
        return UserReportModel(userName2, correctAnswer2,checkedOption, explanation2, problem2, refer2, usEmail2)
    }

    private fun showToast(msg: String){
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns true only when both the name and the correct answer are non-blank. A toast is shown
     * for each blank field, so both toasts can appear on one tap.
     */
    private fun validateInputs(): Boolean {
        var isValid = false
        val userName = findCachedView(ViewIds.rp_user_name) as EditText
        val userName2 = userName.text.toString()

        val correctAnswer = findCachedView(ViewIds.rp_correct_answer) as EditText
        val correctAnswer2 = correctAnswer.text.toString()

        //check each valid data
        if (userName2.isEmpty() || userName2.isBlank()) {
            showToast("Please enter your name");
        } else {
            this.userName = userName2.trim();
        }

        if (correctAnswer2.isEmpty() || correctAnswer2.isBlank()) {
            showToast("Please enter correct answer");
        } else {
            this.correctAnswer = correctAnswer2.trim();
            // Reached only with a non-blank correct answer, so the result also depends on the name
            // check.
            isValid = !userName2.isBlank();
        }
        return isValid
    }

    /**
     * A found view is cached by its id. A null result is stored too, but a null entry reads as a
     * miss, so the next call searches again. This lookup only finds views after setContentView has
     * run.
     */
    fun findCachedView(id: Int): View? {
        var viewCache = viewCache
        if (viewCache == null) {
            viewCache = HashMap()
            this.viewCache = viewCache
        }
        var view = viewCache[id]
        if (view != null) return view

        view = findViewById(id)

        viewCache[id] = view
        return view
    }

    /**
     * Appends rather than replaces, so any text already in these fields is kept.
     */
    fun populateAnswer(ans: Answer) {
        val correctAnswer = findCachedView(ViewIds.rp_correct_answer) as EditText
        correctAnswer.append(ans.optAnswer)

        // The explanation is copied only when it has non-whitespace characters.
        val isEx = ans.explanation.isBlank()

        if(!isEx) (findCachedView(ViewIds.rp_explanation) as EditText).append(ans.explanation)

        /* POPULATE IF LOGGED IN */
        val loginSession = LoginSession.INSTANCE
        val fullName = loginSession.username

        // With a logged-in user, the name and email come from the session and the fields are
        // locked against edits. Otherwise the last values saved by buildReport are appended when
        // they are non-blank.
        if(fullName != null) {
            val userName = findCachedView(ViewIds.rp_user_name) as EditText
            userName.setText(fullName)
            userName.setEnabled(false)

            val userEmail = findCachedView(ViewIds.rp_user_email) as EditText
            userEmail.setText(loginSession.email)
            userEmail.setEnabled(false)

        } else {
            /* POPULATE/REMEMBER LAST USERNAME AND EMAIL USED */
            val pref = SessionPreferences.getInstance(this)
            val email = pref.rememberedEmail
            if(email != null && !email.isBlank()) {
                val userEmail = findCachedView(ViewIds.rp_user_email) as EditText
                userEmail.append(SessionPreferences.getInstance(this).rememberedEmail)
            }
            val username = SessionPreferences.getInstance(this).rememberedUsername
            if(username != null && !username.isBlank()) {
                val userName = findCachedView(ViewIds.rp_user_name) as EditText
                userName.append(SessionPreferences.getInstance(this).rememberedUsername)
            }
        }
    }

    /**
     * If validation passes but test, answer or question is missing, the method returns without any
     * message.
     */
    override fun onClick(v: View) {
        if (validateInputs()) {
            if (test == null || answer == null || question == null) return
            val subjectId = test!!.subjectId
            val reportRequest = ReportRequest(subjectId, answer!!, question!!, buildReport())
            if (isNetworkAvailable) {
                showToast("Reporting....")
                // The outcome arrives through the LiveData observed in observeViewModel.
                viewModel?.reportQuestion(reportRequest.toReportModel())
            } else {
                // The offline path stores the same model through ReportDao instead of sending it.
                val reportDao = ReportDao()
                reportDao.saveReport(reportRequest.toReportModel())
                showToast("saved locally, will be synced as connected.")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.nts_color))
        // setContentView must come before any findCachedView call, since the lookups search this
        // layout.
        setContentView(R.layout.activity_report)

        val viewModelFactory = ReflectiveViewModelFactory(ReportRepository())
        viewModel = ViewModelProvider(this, viewModelFactory).get(ReportViewModel::class.java)

        //lets listen to user submit event
        (findCachedView(ViewIds.btn_submit) as Button).setOnClickListener(this)
        val bundle = intent.extras
        // Requires the intent to carry extras holding a "question" entry; the !! fails when there
        // are no extras.
        question = bundle!!["question"] as Question
        if (question != null) {
            val testDao = TestDao.getInstance(null)
            // Both DAO lookups key off the question: its testId finds the test and its id finds
            // the answer. The answer must be found, because the fragment and populateAnswer both
            // need it.
            test = testDao.findById(question?.testId)
            val aDao = AnswerDao.getInstance(null)
            answer = aDao.findByQuestionId(question?.id)
            supportFragmentManager.beginTransaction()
                .replace(R.id.ques_frag_container, ReportQuestionFragment.newInstance(question!!, answer!!))
                .commit()
            populateAnswer(answer!!)
        }
        // Registered once the view model exists; LiveData still hands each observer the latest
        // value once the activity is started.
        observeViewModel()
    }
}
