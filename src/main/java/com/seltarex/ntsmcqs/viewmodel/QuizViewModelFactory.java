package com.seltarex.ntsmcqs.viewmodel;

import androidx.lifecycle.a0;
import androidx.lifecycle.y;

import com.seltarex.ntsmcqs.repository.QuizRepository;

import i.b0.d.i_2;

public final class QuizViewModelFactory implements a0.a {

    private final QuizRepository repository;

    public QuizViewModelFactory(QuizRepository repo) {
        i_2.e(repo, "repo");
        this.repository = repo;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends y> T a(Class<T> modelClass) {
        i_2.e(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(RpViewModel.class)) {
            return (T) new RpViewModel(this.repository);
        }
        throw new IllegalStateException("ViewModel class not found!");
    }
}
