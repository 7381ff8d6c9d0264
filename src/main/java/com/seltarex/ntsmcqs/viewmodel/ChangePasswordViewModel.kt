/*
 * Handles login, signup, password change, reset-code and password-reset requests by calling
 * PasswordRepository in a coroutine on viewModelScope and publishing the outcome through LiveData.
 * Every action follows the same path: a successful response body goes to that action's LiveData,
 * while a failed status or an IOException sets errorMessage instead. Login also copies token,
 * email and username into the shared LoginSession singleton before publishing, so observers of
 * loginResponse can read the saved session.
 */
package com.seltarex.ntsmcqs.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltarex.ntsmcqs.database.model.LoginModel
import com.seltarex.ntsmcqs.database.model.UserModel
import com.seltarex.ntsmcqs.login.LoginSession
import com.seltarex.ntsmcqs.network.model.PassResetModel
import com.seltarex.ntsmcqs.network.response.GeneralResponse
import com.seltarex.ntsmcqs.network.response.LoginResponse
import com.seltarex.ntsmcqs.network.response.SignupResponse
import com.seltarex.ntsmcqs.repository.PasswordRepository
import kotlinx.coroutines.launch
import java.io.IOException

class ChangePasswordViewModel(
    val repository: PasswordRepository
) : ViewModel() {

    /**
     * Receives the body of a successful login, which may be null; it is set only after saveSession
     * has run.
     */
    val loginResponse = MutableLiveData<LoginResponse>()
    val signupResponse = MutableLiveData<SignupResponse>()
    /**
     * Shared by changePassword and sendResetCode, so an observer cannot tell from this value alone
     * which call produced it.
     */
    val generalResponse = MutableLiveData<GeneralResponse>()
    val resetResponse = MutableLiveData<GeneralResponse>()
    /**
     * Single error channel for all five actions; it holds either the HTTP message with the status
     * code or the IOException message, which may be null.
     */
    val errorMessage = MutableLiveData<String>()


    /**
     * Writes to LoginSession only when the body is non-null and its login field equals "success";
     * otherwise it only logs, leaving any earlier session values untouched.
     */
    private fun saveSession(response: LoginResponse?) {
        response?.run {
            if (login == "success") {
                LoginSession.INSTANCE.tokenKey = token
                LoginSession.INSTANCE.email = email
                LoginSession.INSTANCE.username = username

                Log.i("LoginViewModel", "session saved")
            } else {
                Log.i("LoginViewModel", "session failed")
            }


        }
    }


    fun changePassword(model: PassResetModel) {
        viewModelScope.launch {
            try {

                val response = repository.changePassword(model)

                if (response.isSuccessful) {
                    generalResponse.value = response.body()

                } else {
                    // For a reply with message "Not Found" and code 404 this yields "Not Found
                    // ({404)"; every action here builds its error text the same way.
                    errorMessage.value =
                        response.message() + "  ({" + response.code() + ")"
                }


            } catch (e: IOException) {
                // Only IOException is caught, so other exceptions thrown by the repository are not
                // turned into errorMessage.
                errorMessage.value = e.message
            }
        }
    }

    fun login(model: LoginModel) {

        viewModelScope.launch {

            try {

                val response = repository.login(model)

                if (response.isSuccessful) {
                    // The session is saved before loginResponse changes, so code reacting to the
                    // response already sees the new token.
                    saveSession(response.body())
                    loginResponse.value = response.body()
                } else {
                    errorMessage.value =
                        response.message() + "  ({" + response.code() + ")"
                }


            } catch (e: IOException) {
                errorMessage.value = e.message
            }

        }
    }

    fun resetPassword(model: PassResetModel) {

       viewModelScope.launch {

           try {

               val response = repository.resetPassword(model)


               if (response.isSuccessful) {

                  resetResponse.value = response.body()
               } else {
                   errorMessage.value =
                       response.message() + "  ({" + response.code() + ")"
               }


           } catch (e: IOException) {
               errorMessage.value = e.message
           }

       }

   }


    fun sendResetCode( model: PassResetModel) {

       viewModelScope.launch {
           try {
               val response = repository.sendResetCode(model)

               if (response.isSuccessful) {
                   generalResponse.value = response.body()
               } else {
                   errorMessage.value =
                       response.message() + "  ({" + response.code() + ")"
               }
           } catch (e: IOException) {
               errorMessage.value = e.message
           }

       }
   }



    fun signup(model: UserModel) {
        viewModelScope.launch {
            try{
                val response = repository.signUp(model)
                if(response.isSuccessful){
                    signupResponse.value = response.body()
                }else{
                    errorMessage.value = response.message() + "  ({" + response.code() + ")"
                }

            }catch(e:IOException) {
errorMessage.value = e.message
            }

        }


    }



}
