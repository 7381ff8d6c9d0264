/*
 * Callback that receives a list of Subjects once they are loaded.
 */
package com.seltarex.ntsmcqs.subject;

import com.seltarex.ntsmcqs.database.model.Subject;

import java.util.List;

public interface SubjectListener {
    void onSubjectsLoaded(List<Subject> subjects);
}
