/*
 * Wipes the Realm, then walks every JSON asset that JsonAssetLoader lists, parsing each one and
 * saving its sections through the matching DAO in a fixed order. The result of parseJson is not
 * used: the sections are then fetched by name from JsonAssetLoader, so each file must be parsed
 * before its sections are read.
 */
package com.seltarex.ntsmcqs;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.seltarex.ntsmcqs.database.model.Answer;
import com.seltarex.ntsmcqs.database.model.MajorSubject;
import com.seltarex.ntsmcqs.database.model.Question;
import com.seltarex.ntsmcqs.database.model.SubSubject;
import com.seltarex.ntsmcqs.database.model.Test;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqDao;
import com.seltarex.ntsmcqs.extras.JsonAssetLoader;
import com.seltarex.ntsmcqs.extras.McqJsonParser;
import com.seltarex.ntsmcqs.helpers.AnswerDao;
import com.seltarex.ntsmcqs.helpers.MajorSubjectDao;
import com.seltarex.ntsmcqs.helpers.QuestionDao;
import com.seltarex.ntsmcqs.helpers.SubSubjectDao;
import com.seltarex.ntsmcqs.helpers.SubjectDao;
import com.seltarex.ntsmcqs.helpers.TestDao;
import com.seltarex.ntsmcqs.network.BooleanAdapter;
import com.seltarex.ntsmcqs.network.LongAdapter;
import com.seltarex.ntsmcqs.realm.RealmProvider;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.realm.Realm;

/** The local store emptied and filled from the bundled question bank, section by section, as the first run does. */
public final class Bank {
    private Bank() {}

    public static void clear() {
        // deleteAll is a write, so it runs inside a transaction; the Realm is then closed to
        // release this instance.
        Realm realm = new RealmProvider().getRealm();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();
    }

    public static void load() throws Exception {
        clear();
        Context context = RuntimeEnvironment.getApplication();
        // The adapters are registered for the boxed Long and Boolean types only, so primitive long
        // and boolean fields fall back to Gson's built-in handling.
        Gson gson = new GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .registerTypeAdapter(Long.class, LongAdapter.createLongAdapter())
                .registerTypeAdapter(Boolean.class, new BooleanAdapter()).create();
        // There is one pass per asset file, and each file contributes its own sections, so a bank
        // split over several files is saved piece by piece.
        for (String file : JsonAssetLoader.loadJsonData(context)) {
            JsonAssetLoader.parseJson(JsonAssetLoader.readAsset(context.getAssets(), file));
            // Repeated MCQs and subjects go through McqJsonParser. The other sections are mapped
            // by Gson into lists whose element type the anonymous TypeToken subclasses keep at
            // runtime.
            new RepeatMcqDao().saveAll(McqJsonParser.parseRepeatMcqs(JsonAssetLoader.getJsonArray("repeatedmcqs")));
            new MajorSubjectDao().saveAll(gson.fromJson(JsonAssetLoader.getJsonArray("major_subject").toString(),
                    new TypeToken<List<MajorSubject>>() { }.getType()));
            SubjectDao.getInstance(null).saveAll(McqJsonParser.parseSubjects(JsonAssetLoader.getJsonArray("subject")));
            SubSubjectDao.getInstance(null).saveAll(gson.fromJson(JsonAssetLoader.getJsonArray("subsubject").toString(),
                    new TypeToken<List<SubSubject>>() { }.getType()));
            AnswerDao.getInstance(null).saveAnswers(gson.fromJson(JsonAssetLoader.getJsonArray("answer").toString(),
                    new TypeToken<List<Answer>>() { }.getType()));
            QuestionDao.getInstance(null).saveAll(gson.fromJson(JsonAssetLoader.getJsonArray("question").toString(),
                    new TypeToken<List<Question>>() { }.getType()));
            TestDao.getInstance(null).saveAll(gson.fromJson(JsonAssetLoader.getJsonArray("test").toString(),
                    new TypeToken<List<Test>>() { }.getType()));
        }
    }
}
