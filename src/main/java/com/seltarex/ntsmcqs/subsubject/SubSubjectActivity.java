/*
 * Lists the sub-subjects of the Subject passed in the intent, using the title and recycler views
 * of the subject page layout. onCreate finds the views, colours the title and attaches a single
 * adapter. onStart queries SubSubjectDao by the subject's id and hands the result to that same
 * adapter, so the list is reloaded each time the activity becomes visible.
 */
package com.seltarex.ntsmcqs.subsubject;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.adapter.SubSubjectAdapter;
import com.seltarex.ntsmcqs.database.model.SubSubject;
import com.seltarex.ntsmcqs.database.model.Subject;
import com.seltarex.ntsmcqs.extras.ColorPalette;
import com.seltarex.ntsmcqs.helpers.SubSubjectDao;

import java.util.List;

public final class SubSubjectActivity extends AppCompatActivity {
    /**
     * Created once with the activity and kept for its lifetime, so onStart can refill it without
     * attaching it to the recycler view again.
     */
    private final SubSubjectAdapter adapter = new SubSubjectAdapter();
    public RecyclerView recyclerView;
    public TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subject_page_layout);
        View recyclerView = findViewById(R.id.test_show_recycler_view);
        this.recyclerView = (RecyclerView) recyclerView;
        View titleView = findViewById(R.id.subject_title);
        this.titleView = (TextView) titleView;

        this.titleView.setBackgroundColor(ColorPalette.randomPastel());



        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Subject subject = getIntent().getParcelableExtra("subject");
        List<SubSubject> ssList = SubSubjectDao.getInstance().findBySubjectId(subject.getId());
        SubSubjectAdapter subSubjectAdapter = adapter;
        subSubjectAdapter.setSubSubjects(ssList);
        // notifyDataSetChanged makes the recycler view rebind all rows from the new list.
        adapter.notifyDataSetChanged();
    }
}
