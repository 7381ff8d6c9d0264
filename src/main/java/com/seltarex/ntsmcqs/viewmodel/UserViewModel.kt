/*
 * Fetches one user's profile through ProfileRepository in viewModelScope, then publishes it to
 * userProfile or puts a failure text in errorMessage.
 */
package com.seltarex.ntsmcqs.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltarex.ntsmcqs.repository.ProfileRepository
import com.seltarex.ntsmcqs.network.response.UserResponse
import java.io.IOException
import kotlinx.coroutines.launch

class UserViewModel(val repo: ProfileRepository): ViewModel() {

    val userProfile = MutableLiveData<UserResponse>()
    val errorMessage = MutableLiveData<String>()

    fun loadUserProfile(username: String) {
        viewModelScope.launch {
            try {
                val response = repo.getUser(username)
                // On a non-2xx reply the text is the status message followed by the code, e.g.
                // status "Not Found" with code 404 gives "Not Found  ({404)", including the brace
                // the template adds.
                if (response.isSuccessful) userProfile.value = response.body()
                else errorMessage.value = response.message() + "  ({${response.code()})"
            } catch (e: IOException) {
                errorMessage.value = "Check you internet connection...!"
            }
        }
    }
}
