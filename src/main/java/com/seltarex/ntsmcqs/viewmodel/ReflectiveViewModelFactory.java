/*
 * One ViewModelProvider factory for several repository types: create picks the view model from the
 * runtime type of the stored repository together with the requested class, checking the pairs in a
 * fixed order.
 */
package com.seltarex.ntsmcqs.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltarex.ntsmcqs.repository.AccountRepository;
import com.seltarex.ntsmcqs.repository.PasswordRepository;
import com.seltarex.ntsmcqs.repository.ProfileRepository;
import com.seltarex.ntsmcqs.repository.QuizRepository;
import com.seltarex.ntsmcqs.repository.ReportRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ReflectiveViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Typed as Object so any repository can be passed in; its runtime class decides which view
     * model create can build.
     */
    private final Object repository;

    public ReflectiveViewModelFactory(Object repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repository = repo;
    }

    /**
     * The first pair whose repository type and requested class both match wins. A mismatch, such
     * as a ProfileRepository with ReportViewModel requested, throws IllegalStateException.
     * Requesting a supertype such as ViewModel returns the view model paired with the stored
     * repository, for example ChangePasswordViewModel for a PasswordRepository.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (repository instanceof PasswordRepository && modelClass.isAssignableFrom(ChangePasswordViewModel.class))
            return (T) new ChangePasswordViewModel((PasswordRepository) repository);
        else if (repository instanceof AccountRepository && modelClass.isAssignableFrom(OnlineDataViewModel.class)) {
            return (T) new OnlineDataViewModel((AccountRepository) repository);
        }
        else if (repository instanceof QuizRepository && modelClass.isAssignableFrom(RpViewModel.class)) {
            return (T) new RpViewModel((QuizRepository) repository);
        } else if (repository instanceof ReportRepository && modelClass.isAssignableFrom(ReportViewModel.class)) {
            return (T) new ReportViewModel((ReportRepository) repository);
        }
        else if (repository instanceof ProfileRepository && modelClass.isAssignableFrom(UserViewModel.class)) {
            return (T) new UserViewModel((ProfileRepository) repository);
        }
        throw new IllegalStateException("ViewModel class not found!");
    }
}
