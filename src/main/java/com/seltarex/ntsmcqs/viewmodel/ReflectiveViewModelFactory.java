package com.seltarex.ntsmcqs.viewmodel;

import androidx.lifecycle.a0;
import androidx.lifecycle.y;

import com.seltarex.ntsmcqs.repository.AccountRepository;
import com.seltarex.ntsmcqs.repository.PasswordRepository;
import com.seltarex.ntsmcqs.repository.ProfileRepository;
import com.seltarex.ntsmcqs.repository.QuizRepository;
import com.seltarex.ntsmcqs.repository.ReportRepository;

import i.b0.d.i_2;

public final class ReflectiveViewModelFactory implements a0.a {

    private final Object repository;

    public ReflectiveViewModelFactory(Object repo) {
        i_2.e(repo, "repo");
        this.repository = repo;
    }

    @Override
    public <T extends y> T a(Class<T> modelClass) {
        i_2.e(modelClass, "modelClass");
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
