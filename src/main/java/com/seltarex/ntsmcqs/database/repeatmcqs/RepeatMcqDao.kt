package com.seltarex.ntsmcqs.database.repeatmcqs

import android.util.Log

import com.seltarex.ntsmcqs.realm.RealmProvider

import io.realm.Realm
import io.realm.exceptions.RealmException

class RepeatMcqDao {

    private fun createRealm(): Realm {
        return RealmProvider().getRealm()
    }

    fun countBySubject(subjectId: String): Long {
        return createRealm().where(RepeatMcqModel::class.java).equalTo("subjectId", subjectId).count()
    }

    fun deleteBySubject(id: String) {
        val realm = createRealm()
        val list = realm.where(RepeatMcqModel::class.java).equalTo("subjectId", id).findAll()
        realm.beginTransaction()
        list.deleteAllFromRealm()
        realm.commitTransaction()

    }

    fun getDistinctSubjects(): List<Any> {
        val realm = createRealm()
        return realm.copyFromRealm(
            realm.where(RepeatMcqModel::class.java).distinct("subjectId").findAll().toList()
        )
    }

    fun findByQuesId(id: String): RepeatMcqModel? {
        return createRealm().where(RepeatMcqModel::class.java).equalTo("quesId", id).findFirst()
    }

    fun getQuesIdsBySubject(subjectId: String): Array<String> {
        val list = mutableListOf<String>()
        try {
            val it =
                createRealm().where(RepeatMcqModel::class.java).equalTo("subjectId", subjectId)
                    .findAll().iterator()
            while (it.hasNext()) {
                val repeatMcqModel = it.next() as RepeatMcqModel
                list.add(repeatMcqModel.quesId)
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            Log.e("Repeated", e.message, e)
        }
        return list.toTypedArray()
    }

    fun findRepeatByQuesId(id: String): RepeatMcqModel? {
        return createRealm().where(RepeatMcqModel::class.java).equalTo("quesId", id).findFirst()
    }

    fun getUnsynced(): List<RepeatMcqModel> {
        val realm = createRealm()
        return realm.copyFromRealm(
            realm.where(RepeatMcqModel::class.java).distinct("quesId").equalTo(
                "sync",
                false
            ).findAll()
        )
    }

    fun save(model: RepeatMcqModel) {
        val realm = createRealm()
        try {
            realm.beginTransaction()
            realm.copyToRealmOrUpdate(model)
            realm.commitTransaction()
        } catch (e: RealmException) {
            //it may be unsaved
        }

    }

    fun saveAll(models: List<RepeatMcqModel>) {
        Log.i("MyWorker", "updating repeat mcqs: ${models.size}")
        if (models.isNotEmpty()) {
            val realm = createRealm()
            realm.beginTransaction()
            realm.insertOrUpdate(models)
            realm.commitTransaction()
            realm.close()
        }
    }

    fun markSynced(quesIds: List<String>) {
        val realm = createRealm()
        val list = mutableListOf<RepeatMcqModel>()
        quesIds.forEach { id ->
            val model = findByQuesId(id)!!
            val unManaged = realm.copyFromRealm(model)
            unManaged.sync = true
            list.add(unManaged)
        }
        saveAll(list)
    }
}
