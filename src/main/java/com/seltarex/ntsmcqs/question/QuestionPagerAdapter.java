/*
 * Supplies a ViewPager with one QuestionPageFragment per question, built on demand for the
 * requested position. The list is held by reference, and getCount reads its current size each time
 * it is called.
 */
package com.seltarex.ntsmcqs.question;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seltarex.ntsmcqs.database.model.Question;

import java.util.List;

public class QuestionPagerAdapter extends FragmentStatePagerAdapter {
    private List<Question> questions;

    public QuestionPagerAdapter(FragmentManager fm, List<Question> questions) {
        super(fm);
        this.questions = questions;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Fragment getItem(int i) {
        return QuestionPageFragment.newInstance(questions.get(i));
    }

}
