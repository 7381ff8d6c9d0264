/*
 * Shows the tests of one subject in a vertical list; the subject id arrives as the string extra
 * subject_id. onCreate builds a new TestDao for this context, fetches the tests on the calling
 * thread and hands them to a TestAdapter.
 */
package com.seltarex.ntsmcqs.subsubject;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.adapter.TestAdapter;
import com.seltarex.ntsmcqs.helpers.TestDao;

import java.util.List;

public final class SubSubjectTestViewerActivity extends AppCompatActivity {
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_single);
        View recyclerView = findViewById(R.id.rc_singlesubject);
        this.recyclerView = (RecyclerView) recyclerView;
        String subject_id = getIntent().getStringExtra("subject_id");
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The raw List cast drops the element type, so the list of tests is passed to TestAdapter
        // without copying.
        this.recyclerView.setAdapter(new TestAdapter(this, (List) new TestDao(this).findAllBySubject(subject_id)));
    }
}
