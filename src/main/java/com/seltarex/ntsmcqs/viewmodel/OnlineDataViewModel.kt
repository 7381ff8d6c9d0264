/*
 * Supplies major subjects and per-subject JSON to the UI through LiveData, loading subjects either
 * from the network or from local storage via AccountRepository. Both loaders write the same
 * subjects LiveData, so whichever finishes last wins, and every list returned by searchSubjects
 * refilters when that value changes. Network failures go to errorMessage.
 */
package com.seltarex.ntsmcqs.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltarex.ntsmcqs.database.model.MajorSubject
import com.seltarex.ntsmcqs.onlinedata.JsonModel
import com.seltarex.ntsmcqs.repository.AccountRepository
import kotlinx.coroutines.launch
import java.io.IOException

class OnlineDataViewModel(
    val repository: AccountRepository
) : ViewModel() {
    val subjects = MutableLiveData<List<MajorSubject>>()
    val errorMessage = MutableLiveData<String>()
    val jsonResult = MutableLiveData<JsonModel>()
    private val searchText = MutableLiveData<String>()

    /**
     * Each call returns a new mapped LiveData bound to the given query; the filter runs only while
     * it is observed and subjects holds a value.
     */
    fun searchSubjects(query: String): LiveData<List<MajorSubject>> {
        return Transformations.map(subjects, TitleFilter(query))
    }

    fun loadAllSubjects() {
        viewModelScope.launch {
            try {
                val response = repository.getMajorSubjects()

                if (response.isSuccessful) {
                    subjects.value = response.body()
                } else {

                    // errorBody() can be null, in which case errorMessage is set to null.
                    errorMessage.value = response.errorBody()?.string()
                }

            } catch (e: IOException) {

                errorMessage.value = e.message
            }

        }
    }

    fun loadSubjectsFromDb() {
        viewModelScope.launch {
            // No try/catch here, so an exception from the local query is not reported through
            // errorMessage.
            subjects.value = repository.getLocalMajorSubjects()
        }
    }


    fun loadJsonBySubjectId(id: String) {
        viewModelScope.launch {
            try {
                val response = repository.getSubjectJson(id)
                if (response.isSuccessful) {
                    jsonResult.value = response.body()
                } else {
                    errorMessage.value = response.errorBody()?.string()
                }

            } catch (e: IOException) {
                errorMessage.value = e.message
            }

        }
    }


    private class TitleFilter(
        private val query: String
    ) : Function<List<MajorSubject>, List<MajorSubject>> {
        /**
         * Keeps items whose title contains query ignoring case, in original order; for query
         * "phy", "Physics" and "Biophysics" pass, "Chemistry" does not, and an empty query keeps
         * every item.
         */
        override fun apply(list: List<MajorSubject>): List<MajorSubject> {
            val filteredList = mutableListOf<MajorSubject>()
            for (i in list.indices) {
                if (list[i].title.contains(query, true)) {
                    filteredList.add(list[i])
                }
            }
            return filteredList
        }
    }
}
