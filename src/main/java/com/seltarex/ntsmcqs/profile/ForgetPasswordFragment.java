/*
 * Runs a password-reset screen in two stages: the user first sends a reset code to an email, then
 * enters that code and a new password twice. When LoginSession holds no reset email, an overlay
 * view is shown that swallows touches. A successful send stores the email and hides the overlay,
 * and a successful reset clears the stored email again. onViewCreated creates the
 * ChangePasswordViewModel before the click handlers and observeResults use it. The view model's
 * three LiveData streams turn each result into a toast. Views are looked up through
 * findCachedView, whose id cache is emptied in onDestroyView.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.ViewIds;
import com.seltarex.ntsmcqs.network.model.PassResetModel;
import com.seltarex.ntsmcqs.login.LoginSession;
import com.seltarex.ntsmcqs.network.response.GeneralResponse;
import com.seltarex.ntsmcqs.repository.PasswordRepository;
import com.seltarex.ntsmcqs.util.ToastUtil;
import com.seltarex.ntsmcqs.viewmodel.ChangePasswordViewModel;
import com.seltarex.ntsmcqs.viewmodel.ReflectiveViewModelFactory;

import kotlin.jvm.internal.Intrinsics;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.HashMap;

public final class ForgetPasswordFragment extends Fragment {

    /**
     * Set in onViewCreated and null before that, which is why every click handler checks it first.
     */
    private ChangePasswordViewModel viewModel;
    /**
     * Maps a boxed view id to its View, or to null if the lookup found nothing. findCachedView
     * creates it lazily, and clearViewCache empties it.
     */
    private HashMap viewCache;

    /**
     * Static bridge that lets the anonymous observer in observeResults call the private
     * hideOverlay.
     */
    public static final void hideOverlayFor(ForgetPasswordFragment fragment) {
        fragment.hideOverlay();
    }

    /**
     * Static bridge that the reset button's click handler uses to reach the private
     * validatePasswords.
     */
    public static final boolean isInputValid(ForgetPasswordFragment fragment) {
        return fragment.validatePasswords();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_forget_password, container, false);
    }

    private final void hideOverlay() {
        int overlayId = ViewIds.viewOverlay;
        // Swaps in the pass-through listener, which returns false, so the hidden overlay stops
        // consuming touches.
        this.findCachedView(overlayId).setOnTouchListener(PassThroughTouchListener.INSTANCE);
        View overlay = this.findCachedView(overlayId);
        // INVISIBLE, so the overlay keeps its layout space.
        overlay.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A reset email kept from an earlier successful send puts the screen straight into the
        // code-entry stage: the email field is filled and the overlay hidden. With no stored
        // email, the overlay is shown instead.
        String email = LoginSession.INSTANCE.getResetEmail();
        if (email != null) {
            EditText editText = (EditText) this.findCachedView(ViewIds.edtEmail);
            editText.setText(email);
            this.hideOverlay();
        } else {
            this.showOverlay();
        }

        // The provider is scoped to this fragment's ViewModelStore, so get returns the same
        // ChangePasswordViewModel instance for as long as that store lives.
        final ViewModelProvider.Factory factory = new ReflectiveViewModelFactory(new PasswordRepository());
        viewModel = new ViewModelProvider(this.getViewModelStore(), factory).get(ChangePasswordViewModel.class);

        final OtpTextView otpTextView = (OtpTextView) findCachedView(ViewIds.otpView);
        // When all OTP digits are entered, the code is echoed back in a short toast;
        // onInteractionListener does nothing.
        otpTextView.setOtpListener(new in.aabhasjindal.otptextview.OTPListener() {
            public void onInteractionListener() {
            }

            public void onOTPComplete(String otp) {
                Context context = ForgetPasswordFragment.this.getContext();
                if (context != null)
                    ToastUtil.showShortToast(context, "here you reset code: " + otp);
            }
        });

        Button buttonReset = (Button) this.findCachedView(ViewIds.sendCodeButton);
        buttonReset.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                ChangePasswordViewModel viewModel = ForgetPasswordFragment.this.getViewModel();
                if (viewModel != null) {
                    EditText editText = (EditText) ForgetPasswordFragment.this.findCachedView(ViewIds.edtEmail);
                    // Only the email is meaningful here; password, code and the last field are
                    // sent as "", 0 and "".
                    viewModel.sendResetCode(new PassResetModel(editText.getText().toString(), "", 0, ""));
                }
            }
        });

        Button resetButton = (Button) this.findCachedView(ViewIds.resetButton);
        resetButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Validation runs first and shows its own toast on failure, so nothing is sent
                // until both password fields pass.
                if (isInputValid(ForgetPasswordFragment.this)) {
                    ChangePasswordViewModel viewModel = ForgetPasswordFragment.this.getViewModel();
                    if (viewModel != null) {
                        EditText editText = (EditText) ForgetPasswordFragment.this.findCachedView(ViewIds.edtEmail);
                        String email = editText.getText().toString();
                        EditText editText1 = (EditText) ForgetPasswordFragment.this.findCachedView(ViewIds.edtPass1);
                        String password = editText1.getText().toString();
                        OtpTextView otpTextView = (OtpTextView) ForgetPasswordFragment.this.findCachedView(ViewIds.otpView);
                        String code = otpTextView.getOtp();
                        // checkNotNull throws on a null code. An empty or non-numeric code is
                        // not sent; a toast asks for it.
                        Intrinsics.checkNotNull(code);
                        int intCode;
                        try {
                            // The code travels as an int, so a code such as "0042" is sent as 42.
                            intCode = Integer.parseInt(code);
                        } catch (NumberFormatException e) {
                            ToastUtil.showShortToast(it.getContext(), "Please enter the reset code");
                            return;
                        }
                        viewModel.resetPassword(new PassResetModel(email, password, intCode, ""));
                    }
                }
            }
        });
        // Must come after viewModel is assigned, because observeResults skips each stream when
        // viewModel is null.
        observeResults();
    }

    private void observeResults() {
        LiveData liveData;
        // Observers are tied to the view lifecycle owner, so they are removed when this view is
        // destroyed and registered again for the next view.
        if (viewModel != null && (liveData = viewModel.getGeneralResponse()) != null) {
            liveData.observe(getViewLifecycleOwner(), new Observer<GeneralResponse>() {
                public final void onChanged(GeneralResponse it) {
                    // A status code of 1 means success; any other value shows the failure toast.
                    // On success the email is read from the field at the moment the response
                    // arrives, not at the moment of the click.
                    if (it.getStatusCode() == 1) {//success
                        Context context = ForgetPasswordFragment.this.getContext();
                        if (context != null)
                            ToastUtil.showShortToast(context, "Please check email for reset code!");
                        //saved currently the email in session
                        LoginSession.INSTANCE.setResetEmail(((EditText) ForgetPasswordFragment.this.findCachedView(ViewIds.edtEmail)).getText().toString());

                        // Lifting the overlay lets the user reach the code and password inputs.
                        ForgetPasswordFragment.hideOverlayFor(ForgetPasswordFragment.this);
                    } else {
                        Context context = ForgetPasswordFragment.this.getContext();
                        if (context != null)
                            ToastUtil.showShortToast(context, "Failed email to sent...! try again.");
                    }
                }
            });
        }
        if (viewModel != null && (liveData = viewModel.getResetResponse()) != null) {
            liveData.observe(getViewLifecycleOwner(), new Observer<GeneralResponse>() {
                public final void onChanged(GeneralResponse it) {
                    if (it.getStatusCode() == 1) {//success
                        Context context = ForgetPasswordFragment.this.getContext();
                        if (context != null)
                            ToastUtil.showShortToast(context, "Password reset successfully");
                        // Clearing the stored email means the next onViewCreated starts again at
                        // the send-code stage with the overlay shown.
                        LoginSession.INSTANCE.setResetEmail(null);
                    } else {
                        Context context = ForgetPasswordFragment.this.getContext();
                        if (context != null)
                            ToastUtil.showShortToast(context, "Failed email to sent...! try again.");
                    }
                }
            });
        }
        if (viewModel != null && (liveData = viewModel.getErrorMessage()) != null)
            liveData.observe(getViewLifecycleOwner(), new Observer<String>() {
                public final void onChanged(String it) {
                    Context context = ForgetPasswordFragment.this.getContext();
                    if (context != null) {
                        // Error text from the view model is shown as a toast exactly as received.
                        ToastUtil.showShortToast(context, it);
                    }
                }
            });
    }

    private final void showOverlay() {
        int overlayId = ViewIds.viewOverlay;
        // bringToFront draws the overlay above its siblings so it receives touches first. The
        // consume-all listener then stops those touches from reaching the views underneath.
        this.findCachedView(overlayId).bringToFront();
        View overlay = this.findCachedView(overlayId);
        overlay.setVisibility(View.VISIBLE);
        this.findCachedView(overlayId).setOnTouchListener(ConsumeTouchListener.INSTANCE);
    }

    /**
     * Checks length first, then equality, and returns true only if both pass, each failure showing
     * its own toast. "abc12" has 5 characters and fails the length check. "secret1" against
     * "Secret1" fails the match, because the comparison is case-sensitive.
     */
    private final boolean validatePasswords() {
        EditText edtPass1 = (EditText) this.findCachedView(ViewIds.edtPass1);
        if ((edtPass1.getText()).length() < 6) {
            Context context = this.getContext();
            if (context != null)
                ToastUtil.showShortToast(context, "Password must be 6 characters");
            return false;
        } else {
            EditText edtPass11 = (EditText) this.findCachedView(ViewIds.edtPass1);
            String pass1 = edtPass11.getText().toString();
            EditText edtPass21 = (EditText) this.findCachedView(ViewIds.edtPass2);
            if (!Intrinsics.areEqual(pass1, edtPass21.getText().toString())) {
                Context context = this.getContext();
                if (context != null)
                    ToastUtil.showShortToast(context, "Password not matched!");
                return false;
            } else
                return true;
        }
    }

    /**
     * Does nothing if findCachedView was never called.
     */
    public void clearViewCache() {
        if (viewCache != null)
            viewCache.clear();
    }

    /**
     * Finds views once and caches them by id. Returns null without caching when getView() is null. A
     * missing view is stored as null, so the next call searches again.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            View viewById = getView();
            if (viewById == null) {
                return null;
            }

            view = viewById.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Empties the cache after super.onDestroyView(), so later lookups search the current view again.
        super.onDestroyView();
        this.clearViewCache();
    }

    public final ChangePasswordViewModel getViewModel() {
        // Null until onViewCreated has run.
        return viewModel;
    }
}
