/*
 * Runs an account signup screen: it can prefill fields from a UserModel passed as the "model"
 * extra, checks the form, asks for confirmation and sends the built UserModel through a
 * ChangePasswordViewModel. Replies come back through three streams observed in observeViewModel:
 * errors, signup results and login results. After a successful signup, the password saved at
 * submit time and the returned email feed a dialog that can log in straight away. Both choices in
 * that dialog lead to MainActivity. The progress dialog is created in onStart, before any button
 * can send a request.
 */
package com.seltarex.ntsmcqs.login

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.seltarex.ntsmcqs.BaseModelActivity
import com.seltarex.ntsmcqs.MainActivity
import com.seltarex.ntsmcqs.R
import com.seltarex.ntsmcqs.database.model.LoginModel
import com.seltarex.ntsmcqs.database.model.UserModel
import com.seltarex.ntsmcqs.extras.LoadingDialog
import com.seltarex.ntsmcqs.repository.PasswordRepository
import com.seltarex.ntsmcqs.util.ToastUtil
import com.seltarex.ntsmcqs.viewmodel.ChangePasswordViewModel
import com.seltarex.ntsmcqs.viewmodel.ReflectiveViewModelFactory
import kotlinx.android.synthetic.main.signup_activity.*

class SignupActivity : BaseModelActivity() {
    // Recreated on each onStart. Each request path sets its message before calling the view model,
    // and the observers call applyVisibility when a reply arrives (the login observer only on
    // success).
    private var progressHelper: LoadingDialog? = null
    private var authViewModel: ChangePasswordViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.signup_activity)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Only email, username and names are prefilled. Password, province and gender are left for
        // the user to enter.
        val model = intent.extras?.getParcelable<UserModel>("model")
        if (model != null) {
            populateFields(model)
        }
        observeViewModel()

        btn_signup.setOnClickListener {
            if(validateForm()){
                MaterialDialog(this).show {
                    message(R.string.pleasecheckbefore)
                    positiveButton(R.string.yes) {
                        val user = buildUserModel()
                        // Saved on the activity because the signup reply is read only for its
                        // email and status. The password is needed later to offer an immediate
                        // login.
                        password = user.password

                        // Shown before the request: a reply can come back before signup returns,
                        // and the progress shown after it would then stay over the login offer.
                        progressHelper?.setMessage("creating account wait...")

                        authViewModel?.signup(user)
                        it.dismiss()
                    }
                    negativeButton(R.string.no) {
                        it.dismiss()
                    }
                }

            }
        }

        // Suggest a username from the part of the email before '@'
        edt_user_email.setOnFocusChangeListener { view, hasFocus ->
            if(!hasFocus){
                val string = (view as TextView).text.toString()
                try{
                    val username = string.split("@")[0]
                    edt_username.setText(username)
                }catch (e:Exception){

                }
            }
        }

    }
    // Only checks that the part before '@' has at least five characters
    private fun isValidEmail(email:String):Boolean{
        return try{
            email.split("@")[0].length>=5
        }catch (e:Exception){
            false
        }
    }


    override fun onStart() {
        super.onStart()
        // Made here rather than in onCreate, so a fresh dialog is bound to each start of the
        // activity.
        progressHelper = LoadingDialog(this)
    }
    override fun onBackPressed() {
        MaterialDialog(this).show {
            message(R.string.areyousure)
            positiveButton(R.string.yes){
                // This calls the activity's own back handling, so the screen closes only after the
                // user confirms.
                super.onBackPressed()
                it.dismiss()
            }
            negativeButton(R.string.no) {
                it.dismiss()
            }
        }

    }
    private fun isFieldFilled(field:String,fieldName: String):Boolean{
        if(field.isBlank()){
            ToastUtil.showShortToast(this, "$fieldName is required")
            return false
        }
        return true
    }

    private fun populateFields(model: UserModel){
        edt_user_email.setText(model.email)
        edt_username.setText(model.username)
        edt_user_first_name.setText(model.firstName)
        edt_user_last_name.setText(model.lastName)

    }
    private fun getSelectedGender(id:Int): String {
        // The checked button's label text becomes the gender value sent with the UserModel.
        val radio = findViewById<RadioButton>(id)
        return radio.text.toString()
    }
    private fun buildUserModel(): UserModel {
        val  email = edt_user_email.text.toString().trim()
        val  username = edt_username.text.toString().trim()
        val  password = edt_user_password.text.toString().trim()
        // The spinner's visible entry is used as the province. validateForm rejects the
        // placeholder entry.
        val  province = sp_provinces.selectedItem.toString()
        val  firstName = edt_user_first_name.text.toString().trim()
        val  lastName = edt_user_last_name.text.toString().trim()
        val  gid = rdGender
        val gender = getSelectedGender(gid.checkedRadioButtonId)
        return UserModel(email = email, username = username, password = password, firstName = firstName, lastName = lastName, province = province, gender = gender)

    }

    private var password:String? = null
    fun isRealName(name: String):Boolean{
        // Case-insensitive. The name must start with a letter, followed by 2 to 24 letters, each
        // of which may come after one space or dot. So "Ali" and "Mary Ann" match, while "Al",
        // "O'Neil" and "Mary  Ann" do not.
        val regex = """(?i)(^[a-z])((?![? .,'-]$)[ .]?[a-z]){2,24}${'$'}""".toRegex()
        return regex.matches(name)
    }
    // Checks run in a fixed order and stop at the first failure: password length and match, then
    // email, username, last name, name format, email format, first name and province. Only that
    // first failure shows a toast.
    private fun validateForm():Boolean{
        val string: String
        if (edt_user_password.text.length >= 6) {
            if (edt_user_password.text.length >= 6) {
                if (edt_user_password.text.toString().equals(edt_user_password2.text.toString())) {
                    if (isFieldFilled(edt_user_email.text.toString(), "email")) {
                        if (isFieldFilled(edt_username.text.toString(), "username")) {
                        if (isFieldFilled(edt_user_last_name.text.toString(), "last name")) {
                        if (isRealName(edt_user_last_name.text.toString())) {


                        // A blank first name passes this format check but is then rejected by the
                        // filled check below.
                        if (edt_user_first_name.text.isBlank() || isRealName(edt_user_first_name.text.toString())) {
                    if (isValidEmail(edt_user_email.text.toString())) {
                    if (isFieldFilled(edt_user_first_name.text.toString(), "first name")) {

                    // The placeholder spinner entry counts as no province chosen.
                    if ((sp_provinces.selectedItem as String) != "select you province") {
                        return true
                    }
                        string = "Please select your province/city."
                        ToastUtil.showShortToast(this, string)
                        return false
                    }
                        // isFieldFilled has already shown its own toast, so this branch only
                        // returns false.
                        return false
                    }
                        string = "Please use valid email"
                        ToastUtil.showShortToast(this, string)
                        return false
                    }
                        ToastUtil.showShortToast(this, "Please use your real name.")
                        return false
                    }
                        ToastUtil.showShortToast(this, "Please use your real name.")
                        return false
                    }
                        return false
                    }
                        return false
                    }
                        return false
                } else {
                    string = "Password not matched!"
                }
            } else {
                string = "Password must be 6 characters"
            }
        } else {
            string = "Password must be 6 characters"
        }
        // Only the password branches reach this point, each having set its own message.
        ToastUtil.showShortToast(this, string)
        return false
    }
    fun observeViewModel(){
        // The provider keeps the view model across configuration changes. Observers are tied to
        // this activity's lifecycle, so replies are delivered only while it is active.
        authViewModel = ViewModelProvider(this, ReflectiveViewModelFactory(PasswordRepository()))
            .get(ChangePasswordViewModel::class.java)
        authViewModel?.errorMessage?.observe(this, Observer {
            ToastUtil.showShortToast(this, it)
            progressHelper?.applyVisibility()
        })
        authViewModel?.loginResponse?.observe(this, Observer {
            // Any login value other than "success" is ignored here. Failures are expected to
            // arrive on errorMessage.
            if(it.login=="success"){
                progressHelper?.applyVisibility()
                ToastUtil.showShortToast(this, "logged in successfully.")
                val intent = Intent(this, MainActivity::class.java)
                // If MainActivity is already in the task, the activities above it, including this
                // one, are finished. Otherwise a new MainActivity is placed on top.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        })
        authViewModel?.signupResponse?.observe(this, Observer {
            if(!it.failed){
                ToastUtil.showShortToast(this, "Account created successfully")
                val savedPassword = password
                // The login offer appears only when both a saved password and a returned email
                // exist. Otherwise the user stays on this screen after the success toast.
                if (savedPassword != null && it.email != null) {
                    showLoginConfirmDialog(it.email, savedPassword)
                }
            }else{
                ToastUtil.showShortToast(this, "${it.message}")
            }
            // Runs after both success and failure, so the progress set before signup is always
            // handled.
            progressHelper?.applyVisibility()
        })
    }
    private fun showLoginConfirmDialog(email:String,password:String){
        MaterialDialog(this)
            .show {
                message(R.string.youwanttologin)
                positiveButton(R.string.yes) {
                    progressHelper?.setMessage("logging to nts app..")
                    // The result arrives through the loginResponse observer, which opens
                    // MainActivity on success.
                    authViewModel?.login(LoginModel(email, password))
                    it.dismiss()
                }
                negativeButton(R.string.no) {
                    // Declining skips login and goes straight to MainActivity.
                    val intent = Intent(this@SignupActivity, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    it.dismiss()
                }
            }
    }
}
