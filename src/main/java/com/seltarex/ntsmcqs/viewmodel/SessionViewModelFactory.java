/*
 * ViewModelProvider factory that wraps one AccountRepository and builds only OnlineDataViewModel
 * from it.
 */
package com.seltarex.ntsmcqs.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltarex.ntsmcqs.repository.AccountRepository;

import kotlin.jvm.internal.Intrinsics;

public final class SessionViewModelFactory implements ViewModelProvider.Factory {

    private final AccountRepository repository;

    public SessionViewModelFactory(AccountRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repository = repo;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // OnlineDataViewModel or any supertype of it is accepted; any class it cannot be assigned
        // to, such as an unrelated view model, throws IllegalStateException.
        if (modelClass.isAssignableFrom(OnlineDataViewModel.class)) {
            return (T) new OnlineDataViewModel(this.repository);
        }
        throw new IllegalStateException("ViewModel class not found!");
    }
}
