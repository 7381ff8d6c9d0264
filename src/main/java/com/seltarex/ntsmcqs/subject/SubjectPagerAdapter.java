/*
 * Feeds a ViewPager one SubjectPageFragment per Subject, built on demand from the list position.
 * updateSubjects refills the held list in place and calls notifyDataSetChanged so the pager
 * recounts its pages.
 */
package com.seltarex.ntsmcqs.subject;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seltarex.ntsmcqs.database.model.Subject;

import java.util.List;

public class SubjectPagerAdapter extends FragmentStatePagerAdapter {
    private List<Subject> subjects;
    public SubjectPagerAdapter(FragmentManager fm, List<Subject> subjects) {
        super(fm);
        this.subjects = subjects;
    }


    @Override
    public int getCount() {
        return subjects.size();
    }

    @Override
    public Fragment getItem(int position) {
        return SubjectPageFragment.newInstance(subjects.get(position));
    }

    /**
     * The list given to the constructor must be mutable, because it is cleared here.
     */
    public void updateSubjects(List<Subject> list){
        subjects.clear();
        subjects.addAll(list);
        notifyDataSetChanged();
    }
}
