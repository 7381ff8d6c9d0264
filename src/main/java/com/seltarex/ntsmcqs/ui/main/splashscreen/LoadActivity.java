/*
 * Rebuilds the local Realm database from the JSON files bundled as assets, then opens
 * MainActivity. onCreate builds a Gson instance and collects the asset file names, then starts
 * LoadTask. onPreExecute wipes every stored object and sizes the progress bar. doInBackground
 * reads and imports the files one by one, reporting a running count, and onPostExecute shows the
 * result and moves on. Each import hands the file's text to JsonAssetLoader and then reads its
 * named arrays back out, so parsing must come before every getJsonArray call for that file.
 */
package com.seltarex.ntsmcqs.ui.main.splashscreen;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seltarex.ntsmcqs.MainActivity;
import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.network.BooleanAdapter;
import com.seltarex.ntsmcqs.network.LongAdapter;
import com.seltarex.ntsmcqs.database.model.Answer;
import com.seltarex.ntsmcqs.database.model.MajorSubject;
import com.seltarex.ntsmcqs.database.model.Question;
import com.seltarex.ntsmcqs.database.model.SubSubject;
import com.seltarex.ntsmcqs.database.model.Test;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqDao;
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqModel;
import com.seltarex.ntsmcqs.extras.JsonAssetLoader;
import com.seltarex.ntsmcqs.extras.McqJsonParser;
import com.seltarex.ntsmcqs.helpers.AnswerDao;
import com.seltarex.ntsmcqs.helpers.MajorSubjectDao;
import com.seltarex.ntsmcqs.helpers.QuestionDao;
import com.seltarex.ntsmcqs.helpers.SubSubjectDao;
import com.seltarex.ntsmcqs.helpers.SubjectDao;
import com.seltarex.ntsmcqs.helpers.TestDao;
import com.seltarex.ntsmcqs.realm.RealmProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public class LoadActivity extends AppCompatActivity {
    String[] assetFiles;
    TextView statusText;
    /**
     * Built in onCreate: lenient so loosely formed JSON still parses, with dates read in the
     * yyyy-MM-dd HH:mm:ss pattern and custom adapters registered for the boxed Long and Boolean
     * types only.
     */
    Gson gson = null;
    ProgressBar progressBar;
    TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Window features must be requested before setContentView, which is why this runs
            // first.
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {//Jelly bean and above
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        setContentView(R.layout.laoding_layout);
        //Serializer for gson file used in the application for date format
        gson = new GsonBuilder().setLenient()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .registerTypeAdapter(Long.class, LongAdapter.createLongAdapter())
                .registerTypeAdapter(Boolean.class, new BooleanAdapter())
                .create();

        messageText = findViewById(R.id.txtShowMessage);
        progressBar = findViewById(R.id.ldProgressbar);
        statusText = findViewById(R.id.txtStatus);
        //now continues by loading assets inside the application.
        assetFiles = JsonAssetLoader.loadJsonData(this);
        // The string argument is never read by doInBackground; the file list reaches the task
        // through its constructor instead.
        new LoadTask(LoadActivity.this, assetFiles).execute("");
    }

    /**
     * Being an inner class, the task reaches the activity's views, gson and startActivity
     * directly.
     */
    protected class LoadTask extends AsyncTask<String, String, String> {
        //to handle the opening of assets
        AssetManager assetManager;
        private String[] files;


        LoadTask(Context context, String files[]) {
            this.assetManager = context.getAssets();
            this.files = files;
        }

        /**
         * Deletes every object in the Realm in one transaction; an exception cancels it so nothing
         * is half deleted, and the instance is closed either way.
         */
        private void clearDatabase() {
            Realm realm = new RealmProvider().getRealm();

            try {
                realm.beginTransaction();
                realm.deleteAll();
                realm.commitTransaction();
            } catch (Exception e) {
                realm.cancelTransaction();
            } finally {
                realm.close();
            }
        }

        /**
         * Parses the JSON content of one asset file and stores each of its sections in the database.
         */
        private void importJson(String content) {
            // Loads this file into JsonAssetLoader's shared state, which every getJsonArray call
            // below reads from.
            JsonAssetLoader.parseJson(content);
            //repeated mcqs, if any are present
            if (JsonAssetLoader.getJsonArray("repeatedmcqs").length() > 0) {
                // Repeated MCQs and subjects are stored only when their arrays are non-empty; the
                // other five arrays are always deserialized and saved.
                List<RepeatMcqModel> repeatedmcqs = McqJsonParser.parseRepeatMcqs(JsonAssetLoader.getJsonArray
                        ("repeatedmcqs"));
                //saving repeated questions
                new RepeatMcqDao().saveAll(repeatedmcqs);
            }
            //fetching major subjects
            Type major_sub_type = new TypeToken<List<MajorSubject>>() {
            }.getType();
            // Each section goes from JSONArray to string and back through Gson, so it binds to the
            // model class with the custom adapters and date format.
            List<MajorSubject> major_subjects =
                    gson.fromJson(JsonAssetLoader.getJsonArray("major_subject").toString(), major_sub_type);
            new MajorSubjectDao().saveAll(major_subjects);
            //handle subjects if any are available in the json file
            if (JsonAssetLoader.getJsonArray("subject").length() > 0) {
                SubjectDao.getInstance(null).saveAll(McqJsonParser.parseSubjects(JsonAssetLoader.getJsonArray("subject")));
            }
            //fetching sub subjects
            Type minor_sub_type = new TypeToken<List<SubSubject>>() {
            }.getType();
            List<SubSubject> sub_subjects =
                    gson.fromJson(JsonAssetLoader.getJsonArray("subsubject").toString(), minor_sub_type);
            SubSubjectDao.getInstance(null).saveAll(sub_subjects);
            //fetching answers
            Type Answer_type = new TypeToken<List<Answer>>() {
            }.getType();
            List<Answer> Answers =
                    gson.fromJson(JsonAssetLoader.getJsonArray("answer").toString(), Answer_type);
            AnswerDao.getInstance(null).saveAnswers(Answers);
            //now adding questions
            Type qs_type = new TypeToken<List<Question>>() {
            }.getType();
            List<Question> questions =
                    gson.fromJson(JsonAssetLoader.getJsonArray("question").toString(), qs_type);
            QuestionDao.getInstance(null).saveAll(questions);
            //fetching tests
            Type test_type = new TypeToken<List<Test>>() {
            }.getType();
            List<Test> tests =
                    gson.fromJson(JsonAssetLoader.getJsonArray("test").toString(), test_type);
            TestDao.getInstance(null).saveAll(tests);

        }

        @Override
        protected String doInBackground(String... strings) {
            int i = 1;
            try {
                // An IOException from any file ends the loop, so later files are not read. With 5
                // files where the third fails, i is 3 after two publishes, and 3 - 1 is not 5, so
                // the result is the empty string. When all five succeed, i ends at 6 and the
                // result is ok.
                for (String filename : files) {
                    importJson(JsonAssetLoader.readAsset(assetManager, filename));
                    // onProgressUpdate parses this count back to an int against a max of
                    // files.length, so the bar is full after the last file.
                    publishProgress(String.valueOf(i++));
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            // i counts one past the number of files imported
            if (files.length == i - 1) {
                return "ok";
            }
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Shows ok or an empty message; MainActivity opens in either case.
            messageText.setText(s);
            //open the next activity
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            progressBar.setProgress(Integer.parseInt(values[0]));
            Log.i("load_ia", values[0]);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground starts, so the wipe is finished before
            // any import begins.
            clearDatabase();
            progressBar.setMax(files.length);
        }
    }
}
