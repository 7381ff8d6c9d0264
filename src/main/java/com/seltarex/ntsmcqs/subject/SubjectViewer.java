/*
 * Shows subjects as swipeable pages. onCreate sets up an empty pager adapter. It then loads the
 * root subjects when the intent carries no Subject, or else the subjects found by the given
 * Subject's id. It routes them through SubjectPresenter back to onSubjectsLoaded, which fills the
 * pager.
 */
package com.seltarex.ntsmcqs.subject;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.database.model.Subject;
import com.seltarex.ntsmcqs.helpers.SubjectDao;

import java.util.ArrayList;
import java.util.List;

public class SubjectViewer extends AppCompatActivity
        implements SubjectListener {

    ViewPager viewPager;
    SubjectPagerAdapter pagerAdapter;
    SubjectPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subject_viewer_layout);
        // Instantiate a ViewPager and a PagerAdapter.
        viewPager = (ViewPager) findViewById(R.id.subject_pager);

        Subject subject = getIntent().getParcelableExtra("subject");
        presenter = new SubjectPresenter(this);
        // Starts with an empty mutable list, which updateSubjects later clears and refills.
        pagerAdapter = new SubjectPagerAdapter(getSupportFragmentManager(), new ArrayList<>(0));
        viewPager.setAdapter(pagerAdapter);
        List<Subject> subjects = null;
        if(subject ==null)
            subjects = SubjectDao.getInstance(null).findRootSubjects();
        else{
            subjects = SubjectDao.getInstance(null).findAllById(subject.getId());
        }
        // The presenter calls straight back into this activity, so the pages are filled before
        // onCreate returns.
        presenter.dispatchSubjects(subjects);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onSubjectsLoaded(List<Subject> subjects) {
        pagerAdapter.updateSubjects(subjects);
    }
}
