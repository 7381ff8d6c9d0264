/*
 * Passes loaded subjects to a SubjectListener; the Context given to the constructor must implement
 * SubjectListener, or the cast throws ClassCastException.
 */
package com.seltarex.ntsmcqs.subject;

import android.content.Context;

import com.seltarex.ntsmcqs.database.model.Subject;

import java.util.List;

public class SubjectPresenter {
    private SubjectListener listener;
    public SubjectPresenter(Context context){
        listener = (SubjectListener) context;
    }

    //dispatches subjects
    public void dispatchSubjects(List<Subject> subjects){
        listener.onSubjectsLoaded(subjects);
    }




}
