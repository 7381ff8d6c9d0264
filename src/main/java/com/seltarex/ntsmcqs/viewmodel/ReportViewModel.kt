/*
 * Turns four ReportRepository calls into LiveData updates for the UI: each public method launches
 * one coroutine in viewModelScope, waits for a single repository call, then puts a successful body
 * into that operation's own field or the HTTP status message into errorMessage. All four
 * operations write to the shared errorMessage, so that field alone does not show which call
 * failed. Connection failures become a fixed text and the exception itself is discarded.
 */
package com.seltarex.ntsmcqs.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltarex.ntsmcqs.repository.ReportRepository
import com.seltarex.ntsmcqs.network.response.GeneralResponse
import com.seltarex.ntsmcqs.network.response.ReportResponse
import com.seltarex.ntsmcqs.network.response.StatisticsResponse
import com.seltarex.ntsmcqs.report.MyReportModel
import java.io.IOException
import kotlinx.coroutines.launch

class ReportViewModel(val repo: ReportRepository): ViewModel() {

    val reportedQuestions     = MutableLiveData<List<ReportResponse>>()
    val reports               = MutableLiveData<List<MyReportModel>>()
    val statistics            = MutableLiveData<StatisticsResponse>()
    val reportMessage         = MutableLiveData<String>()
    val voteResult            = MutableLiveData<GeneralResponse>()
    val errorMessage          = MutableLiveData<String>()


    fun loadReportedQuestions(filter: String) {
        // viewModelScope runs on the main dispatcher, so setting .value directly is allowed; the
        // coroutine is cancelled when the ViewModel is cleared, and any result still pending is
        // then dropped.
        viewModelScope.launch {
            try {
                val response = repo.getReports(filter)
                // A successful filtered list is published to reports.
                if (response.isSuccessful) reports.value = response.body()
                else errorMessage.value = response.message()

            } catch (e: IOException) {
                // Only IOException, such as no network or a socket timeout, is caught here. It is
                // replaced by a fixed message, and any other exception is left uncaught.
                errorMessage.value = "please check your connection...!"
            }
        }
    }



    fun loadReportedQuestionStatistics(username: String) {
        viewModelScope.launch {
            try {
                val response = repo.getStatistics(username)
                if (response.isSuccessful) statistics.value = response.body()
                else errorMessage.value = response.message()
            } catch (e: IOException) {
                errorMessage.value = "please check your connection...!"
            }
        }
    }

    fun reportQuestion(model: MyReportModel) {
        viewModelScope.launch {
            try {
                val response = repo.submitReport(model)
                // The server's reply body goes to reportMessage for display, while a failed HTTP
                // status sends its status message to errorMessage.
                if (response.isSuccessful) reportMessage.value = response.body()
                else errorMessage.value = response.message()
            } catch (e: IOException) {
                errorMessage.value = "please check your connection...!"
            }
        }
    }

    fun voteReport(vote: String, id: String) {
        viewModelScope.launch {
            try {
                // vote and id are passed through unchanged, and this class does not check their
                // values.
                val response = repo.updateReport(vote, id)
                if (response.isSuccessful) voteResult.value = response.body()
                else errorMessage.value = response.message()
            } catch (e: IOException) {
                errorMessage.value = "please check your connection...!"
            }
        }
    }
}
