package com.seltarex.ntsmcqs.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.d_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.a0;
import androidx.lifecycle.b0;
import androidx.lifecycle.t;

import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.ViewIds;
import com.seltarex.ntsmcqs.api.request.ChangePasswordRequest;
import com.seltarex.ntsmcqs.extras.LoadingDialog;
import com.seltarex.ntsmcqs.login.LoginBottomSheet;
import com.seltarex.ntsmcqs.login.LoginListener;
import com.seltarex.ntsmcqs.login.LoginSession;
import com.seltarex.ntsmcqs.network.response.GeneralResponse;
import com.seltarex.ntsmcqs.network.response.LoginResponse;
import com.seltarex.ntsmcqs.repository.PasswordRepository;
import com.seltarex.ntsmcqs.util.ToastUtil;
import com.seltarex.ntsmcqs.viewmodel.ChangePasswordViewModel;
import com.seltarex.ntsmcqs.viewmodel.ReflectiveViewModelFactory;

import i.b0.d.i_2;

import java.util.HashMap;

public final class ChangePasswordFragment extends Fragment implements LoginListener {
    private LoadingDialog loadingDialog;
    private ChangePasswordViewModel authViewModel;
    private HashMap viewCache;

    private final void observeViewModels() {
        ChangePasswordViewModel viewModel = this.authViewModel;
        LiveData liveData;
        if (viewModel != null) {
            liveData = viewModel.getChangePasswordResponse();
            if (liveData != null) {
                liveData.g(this.R(), new t<GeneralResponse>() {
                    public final void a(GeneralResponse it) {
                        Context context;
                        if (it.getStatusCode() == 1) {
                            context = u();
                            if (context == null) {
                                return;
                            }
                        } else {
                            context = u();
                            if (context == null) {
                                return;
                            }
                        }

                        ToastUtil.showShortToast(context, it.getErrorMessage());
                    }
                });
            }
        }

        viewModel = this.authViewModel;
        if (viewModel != null) {
            liveData = viewModel.getMessage();
            if (liveData != null) {
                liveData.g(this.R(), new t<String>() {
                    public final void a(String it) {
                        Context context = u();

                        if (context != null) {
                            i_2.d(it, "it");
                            ToastUtil.showShortToast(context, it);
                        }

                        LoadingDialog dialog = loadingDialog;

                        if (dialog != null) {
                            dialog.dismiss();
                        }

                    }
                });
            }
        }

    }

    private final boolean isInputValid() {
        LoginSession session = LoginSession.INSTANCE;
        if (session.getToken() != null && session.getUsername() != null ) {
            int fieldId = ViewIds.edt_password1;
            EditText passwordField = (EditText)this.findCachedView(fieldId);
            i_2.d(passwordField, "edt_password1");
            if (passwordField.getText().length() >= 6) {
                fieldId = ViewIds.edt_password2;
                passwordField = (EditText)this.findCachedView(fieldId);
                i_2.d(passwordField, "edt_password2");
                if (passwordField.getText().length() >= 6) {
                    passwordField = (EditText)this.findCachedView(fieldId);
                    i_2.d(passwordField, "edt_password2");
                    String pass2 = passwordField.getText().toString();
                    passwordField = (EditText)this.findCachedView(ViewIds.edt_password1);
                    i_2.d(passwordField, "edt_password1");
                    if (i_2.a(pass2, passwordField.getText().toString())) {
                        return true;
                    } else {
                        Context context = this.u();
                        if (context != null) {
                            ToastUtil.showShortToast(context, "Password not matched!");
                        }

                        return false;
                    }
                }
            }

            Context context = this.u();
            if (context != null) {
                ToastUtil.showShortToast(context, "Password must be 6 characters");
            }

            return false;
        }
        else {
            Context ctx = u();
            if (ctx != null) {
                ToastUtil.showShortToast(ctx, "Please login first to change password.");
            }

            LoginBottomSheet loginSheet = new LoginBottomSheet();
            loginSheet.setLoginListener(this);
            d_2 activity = j1();
            i_2.d(activity, "requireActivity()");
            loginSheet.S1(activity.E(), "login_frag");

            return false;
        }
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public View findCachedView(int key) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(key);
        if (view == null) {
            View root = this.Q();
            if (root == null) {
                return null;
            }

            view = root.findViewById(key);
            this.viewCache.put(key, view);
        }

        return view;
    }

    @Override
    public void J0(View view, Bundle savedInstanceState) {
        i_2.e(view, "view");
        super.J0(view, savedInstanceState);
        Context context = l1();
        i_2.d(context, "requireContext()");
        loadingDialog = new LoadingDialog(context);
        b0 modelStore = m();
        authViewModel = new a0(modelStore, new ReflectiveViewModelFactory(new PasswordRepository())).a(com.seltarex.ntsmcqs.viewmodel.ChangePasswordViewModel.class);

        Button submitButton = (Button)this.findCachedView(ViewIds.btn_change_password);
        submitButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                if (isInputValid()) {
                    ChangePasswordViewModel vm = getAuthViewModel();
                    if (vm != null) {
                        LoginSession session = LoginSession.INSTANCE;
                        String username = session.getUsername();
                        i_2.c(username);
                        EditText passwordField = (EditText)findCachedView(ViewIds.edt_current_password);
                        i_2.d(passwordField, "edt_current_password");
                        String currentPassword = passwordField.getText().toString();
                        passwordField = (EditText)findCachedView(ViewIds.edt_password1);
                        i_2.d(passwordField, "edt_password1");
                        String newPassword = passwordField.getText().toString();
                        vm.changePassword(new ChangePasswordRequest(username, currentPassword, 0, newPassword));
                    }
                }

            }
        });
        this.observeViewModels();
    }

    public final ChangePasswordViewModel getAuthViewModel() {
        return this.authViewModel;
    }

    public final LoadingDialog getLoadingDialog() {
        return this.loadingDialog;
    }

    @Override
    public void onLoginResult(LoginResponse model) {
        i_2.e(model, "model");
        Context context;
        String message;
        if (i_2.a(model.getLogin(), "success")) {
            LoadingDialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            context = u();
            if (context == null) {
                return;
            }
            message = "Login successfully.";
        } else {
            LoadingDialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            context = u();
            if (context == null) {
                return;
            }
            message = "Login failed.";
        }

        ToastUtil.showShortToast(context, message);
    }

    @Override
    public void showLoading() {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.show("logging...");
        }

    }

    @Override
    public View o0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i_2.e(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void r0() {
        super.r0();
        this.clearViewCache();
    }
}
