/*
 * Lets a logged-in user change their password: onViewCreated builds a LoadingDialog and a
 * ChangePasswordViewModel (via ReflectiveViewModelFactory with a PasswordRepository), wires the
 * submit button, then starts observing. A click runs isInputValid, which needs a session token and
 * username plus two matching new passwords of at least 6 characters; only then is a PassResetModel
 * sent through changePassword. Results arrive on two LiveData streams and are shown as toasts.
 * Without a session, a LoginBottomSheet opens with this fragment as its LoginListener, so
 * onLoginStarted and onLoginResult drive the loading dialog. Looked-up views are kept in viewCache
 * until the view is destroyed.
 */
package com.seltarex.ntsmcqs.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.ViewIds;
import com.seltarex.ntsmcqs.network.model.PassResetModel;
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

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ChangePasswordFragment extends Fragment implements LoginListener {
    /**
     * Created in onViewCreated, so it is null before that; shown by onLoginStarted and dismissed
     * when a login result or an error message arrives, hence the null checks before each use.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set in onViewCreated and null before that, which is why observeViewModels and the click
     * handler check it before use.
     */
    private ChangePasswordViewModel authViewModel;
    /**
     * Maps view ids to views found under getView(); created lazily by findCachedView and emptied
     * in onDestroyView.
     */
    private HashMap viewCache;

    /**
     * Must run after the view exists, because both observers bind to getViewLifecycleOwner and
     * stop receiving updates when that view is destroyed. The general response handler toasts the
     * error message whether statusCode is 1 or not; only a missing context skips the toast.
     */
    private final void observeViewModels() {
        ChangePasswordViewModel viewModel = this.authViewModel;
        LiveData liveData;
        if (viewModel != null) {
            liveData = viewModel.getGeneralResponse();
            if (liveData != null) {
                liveData.observe(this.getViewLifecycleOwner(), new Observer<GeneralResponse>() {
                    public final void onChanged(GeneralResponse it) {
                        Context context;
                        if (it.getStatusCode() == 1) {
                            context = getContext();
                            if (context == null) {
                                return;
                            }
                        } else {
                            context = getContext();
                            if (context == null) {
                                return;
                            }
                        }

                        ToastUtil.showShortToast(context, it.getErrorMessage());
                    }
                });
            }
        }

        // Error strings are toasted when a context is attached, and the loading dialog is
        // dismissed either way so it does not stay on screen after a failure.
        viewModel = this.authViewModel;
        if (viewModel != null) {
            liveData = viewModel.getErrorMessage();
            if (liveData != null) {
                liveData.observe(this.getViewLifecycleOwner(), new Observer<String>() {
                    public final void onChanged(String it) {
                        Context context = getContext();

                        if (context != null) {
                            Intrinsics.checkNotNullExpressionValue(it, "it");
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

    /**
     * Checks run in order: a stored token and username, then the length of edt_password1, then of
     * edt_password2, then equality of the two; the first failing check shows its toast and returns
     * false. Example: "secret1" and "secret2" pass both length checks (7 characters) but fail the
     * comparison with "Password not matched!", while "abc" in either field gives "Password must be
     * 6 characters". With no session it also opens the login sheet.
     */
    private final boolean isInputValid() {
        LoginSession session = LoginSession.INSTANCE;
        if (session.getTokenKey() != null && session.getUsername() != null ) {
            int fieldId = ViewIds.edt_password1;
            EditText passwordField = (EditText)this.findCachedView(fieldId);
            Intrinsics.checkNotNullExpressionValue(passwordField, "edt_password1");
            // Length counts the characters as typed, without trimming, so six spaces pass this
            // check.
            if (passwordField.getText().length() >= 6) {
                fieldId = ViewIds.edt_password2;
                passwordField = (EditText)this.findCachedView(fieldId);
                Intrinsics.checkNotNullExpressionValue(passwordField, "edt_password2");
                if (passwordField.getText().length() >= 6) {
                    passwordField = (EditText)this.findCachedView(fieldId);
                    Intrinsics.checkNotNullExpressionValue(passwordField, "edt_password2");
                    String pass2 = passwordField.getText().toString();
                    passwordField = (EditText)this.findCachedView(ViewIds.edt_password1);
                    Intrinsics.checkNotNullExpressionValue(passwordField, "edt_password1");
                    if (Intrinsics.areEqual(pass2, passwordField.getText().toString())) {
                        return true;
                    } else {
                        Context context = this.getContext();
                        if (context != null) {
                            ToastUtil.showShortToast(context, "Password not matched!");
                        }

                        return false;
                    }
                }
            }

            // Reached when either new password field holds fewer than 6 characters.
            Context context = this.getContext();
            if (context != null) {
                ToastUtil.showShortToast(context, "Password must be 6 characters");
            }

            return false;
        }
        else {
            Context ctx = getContext();
            if (ctx != null) {
                ToastUtil.showShortToast(ctx, "Please login first to change password.");
            }

            // The sheet reports back through this fragment's onLoginStarted and onLoginResult; it
            // is shown on the activity's fragment manager under the tag "login_frag".
            LoginBottomSheet loginSheet = new LoginBottomSheet();
            loginSheet.setLoginListener(this);
            loginSheet.show(requireActivity().getSupportFragmentManager(), "login_frag");

            return false;
        }
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns the cached view for the id, or finds it under getView() and caches it. Returns null
     * when the fragment has no view, such as before onCreateView returns or after onDestroyView. A
     * lookup that finds nothing stores null, which get treats as a miss, so it is retried on the
     * next call.
     */
    public View findCachedView(int key) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(key);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(key);
            this.viewCache.put(key, view);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        loadingDialog = new LoadingDialog(context);
        // ViewModelProvider keeps the view model in this fragment's store, so later view creations
        // get the same instance; the factory and its new PasswordRepository are used only when no
        // instance is stored yet.
        authViewModel = new ViewModelProvider(getViewModelStore(), new ReflectiveViewModelFactory(new PasswordRepository())).get(ChangePasswordViewModel.class);

        // The view already exists in onViewCreated, so findCachedView can resolve the button here.
        Button submitButton = (Button)this.findCachedView(ViewIds.btn_change_password);
        submitButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                if (isInputValid()) {
                    ChangePasswordViewModel vm = getAuthViewModel();
                    if (vm != null) {
                        LoginSession session = LoginSession.INSTANCE;
                        String username = session.getUsername();
                        // isInputValid has just required a non-null username, so this check is
                        // expected to pass.
                        Intrinsics.checkNotNull(username);
                        EditText passwordField = (EditText)findCachedView(ViewIds.edt_current_password);
                        Intrinsics.checkNotNullExpressionValue(passwordField, "edt_current_password");
                        String currentPassword = passwordField.getText().toString();
                        passwordField = (EditText)findCachedView(ViewIds.edt_password1);
                        Intrinsics.checkNotNullExpressionValue(passwordField, "edt_password1");
                        String newPassword = passwordField.getText().toString();
                        // The new password is read from edt_password1 only; isInputValid already
                        // required edt_password2 to equal it.
                        vm.changePassword(new PassResetModel(username, currentPassword, 0, newPassword));
                    }
                }

            }
        });
        // Called last because it reads authViewModel, which is assigned above.
        this.observeViewModels();
    }

    public final ChangePasswordViewModel getAuthViewModel() {
        return this.authViewModel;
    }

    public final LoadingDialog getLoadingDialog() {
        return this.loadingDialog;
    }

    /**
     * Either outcome dismisses the dialog opened by onLoginStarted; a login value of "success"
     * toasts "Login successfully.", anything else "Login failed.". The password change is not
     * resubmitted here, so the user presses the button again.
     */
    @Override
    public void onLoginResult(LoginResponse model) {
        Intrinsics.checkNotNullParameter(model, "model");
        Context context;
        String message;
        if (Intrinsics.areEqual(model.getLogin(), "success")) {
            LoadingDialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            context = getContext();
            if (context == null) {
                return;
            }
            message = "Login successfully.";
        } else {
            LoadingDialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            context = getContext();
            if (context == null) {
                return;
            }
            message = "Login failed.";
        }

        ToastUtil.showShortToast(context, message);
    }

    /**
     * Called by the login sheet when a login begins; the dialog stays up until onLoginResult or an
     * error message dismisses it.
     */
    @Override
    public void onLoginStarted() {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.show("logging...");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    /**
     * Clearing the cache drops views of the destroyed hierarchy, so lookups after the view is
     * recreated find the new views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
