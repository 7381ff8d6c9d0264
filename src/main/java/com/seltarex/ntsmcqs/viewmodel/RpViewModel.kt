/*
 * Loads and saves repeat MCQs through QuizRepository, with each call launched in viewModelScope.
 * The methods report results differently: loadFilteredRepeatMcqs unwraps a successful body into
 * repeatMcqs, loadRepeatMcqsBySubjectId hands the raw Response to repeatMcqsResult, and
 * saveRepeatMcq publishes both the raw Response and a Boolean. errorMessage is written only by the
 * two load paths.
 */
package com.seltarex.ntsmcqs.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqModel
import com.seltarex.ntsmcqs.repository.QuizRepository
import com.google.gson.JsonElement
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.Response

class RpViewModel (private val repo: QuizRepository): ViewModel() {

    private val tag = "RpViewModel"
    val saveSuccess           = MutableLiveData<Boolean>()
    val repeatMcqsResult    = MutableLiveData<Response<List<RepeatMcqModel>>>()
    val saveResult          = MutableLiveData<Response<JsonElement>>()
    val errorMessage        = MutableLiveData<String>()
    val repeatMcqs          = MutableLiveData<List<RepeatMcqModel>>()

    fun loadFilteredRepeatMcqs(filter: String) {
        viewModelScope.launch {
            try {
                val response = repo.getRepeatMcqs(filter)
                if (response.isSuccessful) repeatMcqs.value = response.body()
                else errorMessage.value = response.message()

            } catch (e: IOException) {
                errorMessage.value = "please check your connection...!"
            }
        }
    }

    fun loadRepeatMcqsBySubjectId(subjectId: String) {
        viewModelScope.launch {
            try {
                val response = repo.getRepeatMcqsById( subjectId )

                // The Response is stored even when it is not successful, so observers must check
                // isSuccessful and read the body themselves. errorMessage is set here only on
                // IOException.
                repeatMcqsResult.value = response
            } catch (e: IOException) {
                Log.d("viewmodel", "getRpMcqsBySubjectId: ${e.message}")
                errorMessage.value = "please check your connection...!"
            }
        }
    }

    fun saveRepeatMcq(model: RepeatMcqModel) {
        // Clears the previous save's result, so an observer added now waits for this one.
        saveSuccess.value = null
        viewModelScope.launch {
            try {
                val response = repo.saveRepeatMcq(model)
                // saveResult is set before saveSuccess, so an observer of saveSuccess can read the
                // matching Response from saveResult.
                saveResult.value = response
                saveSuccess.value = response.isSuccessful
            } catch (e: IOException) {
                // On a connection failure saveResult keeps the previous attempt's Response, so
                // only saveSuccess shows that this attempt failed.
                saveSuccess.value = false
            }
        }
    }
}
