package com.seltarex.ntsmcqs.viewmodel;

import androidx.lifecycle.a0;
import androidx.lifecycle.y;

import com.seltarex.ntsmcqs.repository.AccountRepository;

import i.b0.d.i_2;

public final class SessionViewModelFactory implements a0.a {

    private final AccountRepository repository;

    public SessionViewModelFactory(AccountRepository repo) {
        i_2.e(repo, "repo");
        this.repository = repo;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends y> T a(Class<T> modelClass) {
        i_2.e(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(OnlineDataViewModel.class)) {
            return (T) new OnlineDataViewModel(this.repository);
        }
        throw new IllegalStateException("ViewModel class not found!");
    }
}
