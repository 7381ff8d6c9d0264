/*
 * Shows one Subject as a page: its title on a coloured header, a list of its tests, and two
 * buttons that open learn and test screens for it. newInstance stores the Subject in the arguments
 * bundle. onCreateView reads it back, finds the views, binds the title and loads the tests.
 * onViewCreated then wires the buttons, which relies on onCreateView having already set the button
 * fields. Tests are read from TestDao by subject id on the calling thread and copied into the list
 * that TestAdapter shows.
 */
package com.seltarex.ntsmcqs.subject;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.adapter.TestAdapter;
import com.seltarex.ntsmcqs.database.model.Subject;
import com.seltarex.ntsmcqs.database.model.Test;
import com.seltarex.ntsmcqs.extras.ColorPalette;
import com.seltarex.ntsmcqs.helpers.TestDao;
import com.seltarex.ntsmcqs.learnmode.LearnActivity;
import com.seltarex.ntsmcqs.question.QuestionViewer;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SubjectPageFragment extends Fragment
        implements com.seltarex.ntsmcqs.callbacks.Listener {
    TextView titleView;
    RecyclerView testsRecycler;
    Button testButton,learnButton;
    private com.seltarex.ntsmcqs.callbacks.Listener listener;
    Subject subject = null;
    /**
     * Handed to TestAdapter; setTests refills this same instance instead of replacing it, so an
     * adapter built on it sees the new contents.
     */
    List<Object> tests = new ArrayList<>();

    private void setTests(List<Test> newBatch){
        tests.clear();
        tests.addAll(newBatch);
    }
    /**
     * The Subject travels as a Parcelable argument, so a fragment the framework recreates gets the
     * same subject; onCreateView reads it under the same key.
     */
    public static SubjectPageFragment newInstance(Subject subject){
        Bundle args = new Bundle();
        args.putParcelable("subject", subject);
        SubjectPageFragment fragment = new SubjectPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads all tests for s's id, then sets a layout manager, an animator, dividers that include
     * one after the last row, and a new TestAdapter over the tests list.
     */
    public void showTests(Subject s){
        testsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        List<Test> allTests = TestDao.getInstance(getContext()).findAllBySubject(s.getId());
        setTests(allTests);
        testsRecycler.setItemAnimator(new DefaultItemAnimator());
        testsRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).showLastDivider().build());
        testsRecycler.setAdapter(new TestAdapter(getContext(),tests));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both buttons check subject, which onCreateView read from the arguments, and show a toast
        // instead of starting an activity when it is null.
        learnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(subject!=null){
                    Intent intent = new Intent(getContext(), LearnActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("subject",subject);
                    startActivity(intent);
                }else{
                    Toast.makeText(getContext(), "Subject not found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        testButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(subject!=null){
                    Intent intent = new Intent(getContext(), QuestionViewer.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // QuestionViewer gets only the subject id and a repeatedFlag of 0, whereas
                    // LearnActivity gets the whole Subject.
                    intent.putExtra("subjectId",subject.getId());
                    intent.putExtra("repeatedFlag",0);
                    startActivity(intent);
                }else{
                    Toast.makeText(getContext(), "Subject not found", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void bindTitle(Subject subject){
        titleView.setText(subject.getTitle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view fields must be assigned before bindTitle and showTests use titleView and
        // testsRecycler, and before onViewCreated sets the button listeners.
        View view = inflater.inflate(R.layout.subject_page_layout,container,false);
        Bundle bundle = getArguments();
        subject = (Subject) bundle.get("subject");
        titleView = view.findViewById(R.id.subject_title);
        testsRecycler = view.findViewById(R.id.test_show_recycler_view);
        learnButton = view.findViewById(R.id.btnLearn);
        testButton = view.findViewById(R.id.btnTest);
        bindTitle(subject);
        showTests(subject);
        listener = this;
        // The header colour comes from ColorPalette.randomPastel, so it is picked again each time
        // the view is created.
        view.findViewById(R.id.subject_title).setBackgroundColor(ColorPalette.randomPastel());
        return view;
    }
}
