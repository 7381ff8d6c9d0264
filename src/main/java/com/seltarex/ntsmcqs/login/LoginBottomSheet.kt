/*
 * Shows a bottom sheet that signs the user in with a typed email and password or through Facebook.
 * Typed credentials are checked for blankness and sent to ChangePasswordViewModel.login. The view
 * model's LiveData results reach observers that update the loading dialog, notify the listener,
 * show a toast and dismiss the sheet. Facebook results come back through onActivityResult into
 * callbackManager, then a Graph "me" request builds a UserModel that is handed to SignupActivity.
 * observeViewModel runs in onViewCreated, before any click handler can use the view model it
 * creates.
 */
package com.seltarex.ntsmcqs.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seltarex.ntsmcqs.R
import com.seltarex.ntsmcqs.ViewIds
import com.seltarex.ntsmcqs.database.model.LoginModel
import com.seltarex.ntsmcqs.database.model.UserModel
import com.seltarex.ntsmcqs.extras.KeyboardPaddingHelper
import com.seltarex.ntsmcqs.extras.LoadingDialog
import com.seltarex.ntsmcqs.util.ToastUtil
import com.seltarex.ntsmcqs.repository.PasswordRepository
import com.seltarex.ntsmcqs.profile.ForgetPasswordActivity
import com.seltarex.ntsmcqs.viewmodel.ChangePasswordViewModel
import com.seltarex.ntsmcqs.viewmodel.ReflectiveViewModelFactory

import org.json.JSONObject

class LoginBottomSheet : BottomSheetDialogFragment() {

    /**
     * Stays null until observeViewModel runs, so every use goes through a safe call.
     */
    var viewModel: ChangePasswordViewModel?=null
        private set
    var listener:LoginListener?=null
    var userModel: UserModel?=null
    var progressDialog: LoadingDialog?=null
        private set
    /**
     * Created with the fragment; onActivityResult feeds it the Facebook login result so the
     * registered FacebookCallback fires.
     */
    private var callbackManager: CallbackManager = CallbackManager.Factory.create()

    fun setLoginListener(listener: LoginListener) {
        this.listener = listener
    }

    /**
     * Whitespace-only input such as "   " counts as blank and returns false. The toast is skipped
     * when the fragment is detached, but the method still returns false.
     */
    private fun validateField(value: String, fieldName: String): Boolean {
        if (value.isBlank()) {
            context?.let { ToastUtil.showShortToast(it, "$fieldName is required") }
            return false
        }
        return true
    }
    /**
     * A null token ends the Facebook flow with a toast and log entry instead of a profile request.
     */
    private fun handleFacebookToken(token: AccessToken?) {
        token?.let { requestFacebookProfile(it) }
            ?: showErrorAndLog("Fb id not found..!")
    }


    /**
     * The callback runs after executeAsync returns. A null JSON object only logs and skips the
     * signup screen.
     */
    private fun requestFacebookProfile(token: AccessToken) {
        val request = GraphRequest.newMeRequest(token) { obj, response ->
           var userName = ""
            if (obj == null) {
                Log.i("fb_login","json object not found")
                return@newMeRequest
            }
            val email = obj.optJsonString("email")
            val id = obj.optJsonString("id")

            // Username taken from the e-mail, falling back to the Facebook id
            val processedEmail = LoginSession.INSTANCE.getEmailPrefix(email)
            // A blank email prefix falls back to the Facebook id as the username.
            if (processedEmail.isNotBlank() && processedEmail.isNotEmpty()) userName = processedEmail else userName = id
            userModel = UserModel(
                email = email,
                username = userName,
                password = "123456",
                province = "",
                firstName = obj.optJsonString("first_name"),
                lastName = obj.optJsonString("last_name"),
                fbUserId = id,
                gender = obj.optJsonString("gender"),
                isFbUser = true
            )

            // The built model travels to SignupActivity under the "model" extra and is also kept
            // in userModel.
            val intent = Intent(requireContext(), SignupActivity::class.java)
            intent.putExtra("model", userModel)
            requireContext().startActivity(intent)
        }.apply {
            // The keys read above (email, id, first_name, last_name, gender) must be listed here,
            // or optJsonString returns "" for them.
            Bundle().apply {
                putString("fields", "id,name,last_name,first_name,email,gender")
                parameters = this
            }
            executeAsync()
        }
    }

    // Returns the value stored under the key, or an empty string when it is absent
    private fun JSONObject.optJsonString(key: String): String {
        // The has check keeps getString from throwing JSONException for a missing key.
        return if (has(key)) getString(key) else ""
    }
    private fun loginWithFacebook() {

        // The callback is registered after the login starts, but the result arrives later through
        // onActivityResult, so registration is in place by then. Each click registers it again on
        // the shared LoginManager.
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))

        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult?) {
                val token = result?.accessToken
                handleFacebookToken(token!!)
            }

            override fun onCancel() {

            }

            override fun onError(exception: FacebookException) {
                ToastUtil.showShortToast(requireContext(), "failed")
                Log.e("fb_login", "failed", exception)
                // The user sees two toasts: "failed" and then the exception message.
                showErrorAndLog(exception.message.toString())
            }
        })

    }
    private fun observeViewModel() {
        // Scoped to this fragment through ViewModelProvider(this), with a new PasswordRepository
        // given to the factory.
        viewModel = ViewModelProvider(this, ReflectiveViewModelFactory(PasswordRepository())).get(ChangePasswordViewModel::class.java)

        // Observers are bound to the fragment's own lifecycle rather than the view's.
        viewModel?.errorMessage?.observe(this@LoginBottomSheet) { error ->
            context?.let { ToastUtil.showShortToast(it, "login failed...") }
            progressDialog?.applyVisibility()
        }
        viewModel?.loginResponse?.observe(this@LoginBottomSheet) {
            progressDialog?.applyVisibility()
            listener?.onLoginResult(it)
            // Status 3 gets a fixed "facebook id not found" message, and any other status shows
            // the server message. Every login response dismisses the sheet.
            if (it.statusCode==3){
        showErrorAndLog("Sorry facebook id not found.create new id through signup")
    }else{
                showErrorAndLog(it.message)
            }
            dismiss()
        }
        viewModel?.signupResponse?.observe(this@LoginBottomSheet) { response ->
            if (response.statusCode == 2) {
                progressDialog?.setMessage("logging (inside signup)")
                viewModel?.login(LoginModel(response.email!!, "", response.username!!, true))

            } else {
                progressDialog?.applyVisibility()
               // Any other signup status clears the stored session before reporting and closing.
               LoginSession.INSTANCE.clearSession()
                showErrorAndLog("status: ${response.email} ${response.failed}  ${response.statusCode} ${response.username}")
                dismiss()
            }
        }
    }
    private fun logMessage(message: String) {
        Log.i(LoginBottomSheet::class.java.name, message)
    }
    /**
     * requireContext throws when detached, so this runs only while the fragment is attached.
     */
    private fun showErrorAndLog(message: String) {
        ToastUtil.showShortToast(requireContext(), message)
        logMessage(message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        view.findViewById<Button>(ViewIds.login_button)
            .setOnClickListener {

                // The password is checked only after the email passes, so at most one "required"
                // toast appears. Validation sees the raw text, but trimming before sending cannot
                // make an accepted field empty, since blank text is already rejected.
                val email = requireView().findViewById<EditText>(ViewIds.email_edit_text)
                if (validateField(email.text.toString(), "email")) {
                    val password = requireView().findViewById<EditText>(ViewIds.password_edit_text)
                    if (validateField(password.text.toString(), "password")) {
                        // The listener is told before the request is sent, and onLoginResult
                        // follows from the loginResponse observer.
                        listener?.onLoginStarted()
                        viewModel?.login(
                            LoginModel(
                                requireView().findViewById<EditText>(ViewIds.email_edit_text).text.toString().trim(),
                                requireView().findViewById<EditText>(ViewIds.password_edit_text).text.toString().trim()
                            )
                        )
                    }
                }

            }
        view.findViewById<Button>(ViewIds.facebook_login_button)
            .setOnClickListener {
                loginWithFacebook()
            }

        view.findViewById<Button>(ViewIds.signup_button)
            .setOnClickListener {
                // Opens signup with no extras, unlike the Facebook path, which supplies a
                // prefilled model.
                startActivity(Intent(context, SignupActivity::class.java))

            }
        view.findViewById<TextView>(ViewIds.forget_password_text)
            .setOnClickListener {
                startActivity(Intent(context, ForgetPasswordActivity::class.java).apply {
                   putExtra("frag", "forget_password")
                })
            }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarding first lets the Facebook SDK consume its own request codes before the default
        // handling.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
): View? {
    val view = inflater.inflate(R.layout.loginbottomfragment, container, false)
    KeyboardPaddingHelper(activity, view)
    // Created here, before onViewCreated registers the observers that call into it, so they find
    // it set.
    progressDialog= LoadingDialog(requireContext())
    return view
}

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
