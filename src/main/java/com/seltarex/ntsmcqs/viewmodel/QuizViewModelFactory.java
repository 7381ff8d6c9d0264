/*
 * ViewModelProvider factory that builds an RpViewModel around its single QuizRepository and
 * rejects any other requested class.
 */
package com.seltarex.ntsmcqs.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltarex.ntsmcqs.repository.QuizRepository;

import kotlin.jvm.internal.Intrinsics;

public final class QuizViewModelFactory implements ViewModelProvider.Factory {

    private final QuizRepository repository;

    public QuizViewModelFactory(QuizRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repository = repo;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom accepts RpViewModel or any supertype of it, such as ViewModel itself;
        // an unrelated view model class reaches the IllegalStateException.
        if (modelClass.isAssignableFrom(RpViewModel.class)) {
            return (T) new RpViewModel(this.repository);
        }
        throw new IllegalStateException("ViewModel class not found!");
    }
}
