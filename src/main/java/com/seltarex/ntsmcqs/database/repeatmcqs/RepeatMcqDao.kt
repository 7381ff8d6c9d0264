/*
 * Reads and writes RepeatMcqModel records in Realm, with each method opening its own Realm from
 * RealmProvider and closing it before returning. Results that outlive a call are detached with
 * copyFromRealm, so callers can read and edit them after the Realm is closed. Records are grouped
 * by subjectId and looked up by quesId. A sync flag tracks which records still need sending, and
 * markSynced sets it by editing detached copies and writing them back through saveAll.
 */
package com.seltarex.ntsmcqs.database.repeatmcqs

import android.util.Log

import com.seltarex.ntsmcqs.realm.RealmProvider

import io.realm.Realm
import io.realm.exceptions.RealmException

class RepeatMcqDao {

    /**
     * Opens a fresh Realm, which the calling method closes before it returns.
     */
    private fun createRealm(): Realm {
        return RealmProvider().getRealm()
    }

    /**
     * The database does the count without loading any records, and the Realm closes even if the
     * query throws.
     */
    fun countBySubject(subjectId: String): Long {
        val realm = createRealm()
        try {
            return realm.where(RepeatMcqModel::class.java).equalTo("subjectId", subjectId).count()
        } finally {
            realm.close()
        }
    }

    fun deleteBySubject(id: String) {
        val realm = createRealm()
        // The results stay live, so the delete has to run inside a write transaction before the
        // Realm closes.
        val list = realm.where(RepeatMcqModel::class.java).equalTo("subjectId", id).findAll()
        realm.beginTransaction()
        list.deleteAllFromRealm()
        realm.commitTransaction()
        realm.close()
    }

    /**
     * Returns one record per distinct subjectId, copied out so the list survives the close.
     */
    fun getDistinctSubjects(): List<Any> {
        val realm = createRealm()
        try {
            return realm.copyFromRealm(
                realm.where(RepeatMcqModel::class.java).distinct("subjectId").findAll().toList()
            )
        } finally {
            realm.close()
        }
    }

    /**
     * A managed object is unusable once its Realm closes, so the first match is copied out.
     * Returns null when no record has that quesId.
     */
    fun findByQuesId(id: String): RepeatMcqModel? {
        val realm = createRealm()
        try {
            return realm.where(RepeatMcqModel::class.java).equalTo("quesId", id).findFirst()
                ?.let { realm.copyFromRealm(it) }
        } finally {
            realm.close()
        }
    }

    /**
     * Collects plain strings so the array stays valid after the close. If iteration throws
     * ArrayIndexOutOfBoundsException, the ids gathered so far are still returned.
     */
    fun getQuesIdsBySubject(subjectId: String): Array<String> {
        val list = mutableListOf<String>()
        val realm = createRealm()
        try {
            val it =
                realm.where(RepeatMcqModel::class.java).equalTo("subjectId", subjectId)
                    .findAll().iterator()
            while (it.hasNext()) {
                val repeatMcqModel = it.next()
                list.add(repeatMcqModel.quesId)
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            Log.e("Repeated", e.message, e)
        } finally {
            realm.close()
        }
        return list.toTypedArray()
    }

    fun findRepeatByQuesId(id: String): RepeatMcqModel? {
        return findByQuesId(id)
    }

    /**
     * Returns unsent records, one per quesId, as detached copies.
     */
    fun getUnsynced(): List<RepeatMcqModel> {
        val realm = createRealm()
        try {
            return realm.copyFromRealm(
                realm.where(RepeatMcqModel::class.java).distinct("quesId").equalTo(
                    "sync",
                    false
                ).findAll()
            )
        } finally {
            realm.close()
        }
    }

    /**
     * copyToRealmOrUpdate replaces a stored record with the same primary key instead of adding a
     * second one.
     */
    fun save(model: RepeatMcqModel) {
        val realm = createRealm()
        try {
            realm.beginTransaction()
            realm.copyToRealmOrUpdate(model)
            realm.commitTransaction()
        } catch (e: RealmException) {
            // not saved: the transaction is cancelled so that later writes can begin
            realm.cancelTransaction()
            Log.e("Repeated", e.message, e)
        } finally {
            realm.close()
        }

    }

    fun saveAll(models: List<RepeatMcqModel>) {
        Log.i("MyWorker", "updating repeat mcqs: ${models.size}")
        // An empty list opens no Realm and starts no transaction. Otherwise all models are written
        // in a single transaction.
        if (models.isNotEmpty()) {
            val realm = createRealm()
            realm.beginTransaction()
            realm.insertOrUpdate(models)
            realm.commitTransaction()
            realm.close()
        }
    }

    /**
     * Each id must already have a record, or the !! throws before anything is written. For
     * example, ids "a" and "b" yield two copies with sync set to true, which saveAll writes back
     * together.
     */
    fun markSynced(quesIds: List<String>) {
        val list = mutableListOf<RepeatMcqModel>()
        quesIds.forEach { id ->
            // findByQuesId hands back a copy, which can be changed outside a transaction
            val unManaged = findByQuesId(id)!!
            unManaged.sync = true
            list.add(unManaged)
        }
        saveAll(list)
    }
}
