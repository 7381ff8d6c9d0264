/*
 * Drives the account screens under Robolectric against the Backend server: the login sheet,
 * sign-up, password reset by a mailed code, password change, and logout from the drawer. Each test
 * starts logged out with a fresh email. Accounts are made either straight through the sign-up
 * ViewModel or through SignupActivity. Responses are not immediate, so the helpers wait with
 * Backend.until for a toast, a dialog or a session value, and idle the main looper so posted UI
 * work runs.
 */
package com.seltarex.ntsmcqs.account;

import com.seltarex.ntsmcqs.AppTestRunner;
import static com.seltarex.ntsmcqs.network.Backend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.seltarex.ntsmcqs.MainActivity;
import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.database.model.UserModel;
import com.seltarex.ntsmcqs.login.LoginBottomSheet;
import com.seltarex.ntsmcqs.login.LoginListener;
import com.seltarex.ntsmcqs.login.LoginSession;
import com.seltarex.ntsmcqs.login.SignupActivity;
import com.seltarex.ntsmcqs.network.Backend;
import com.seltarex.ntsmcqs.network.response.LoginResponse;
import com.seltarex.ntsmcqs.profile.ChangePasswordFragment;
import com.seltarex.ntsmcqs.profile.ForgetPasswordActivity;
import com.seltarex.ntsmcqs.repository.PasswordRepository;
import com.seltarex.ntsmcqs.viewmodel.ChangePasswordViewModel;
import com.seltarex.ntsmcqs.viewmodel.ReflectiveViewModelFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import in.aabhasjindal.otptextview.OtpTextView;

/** Log in, sign up, password reset and change, and log out, driven through the screens against the stand-in. */
@RunWith(AppTestRunner.class)
public class AccountScreensTest {
    private static int users;
    private String email;

    @Before
    public void loggedOut() throws Exception {
        Backend.start();
        // LoginSession is one object for the whole JVM, so a token or email left by an earlier
        // test would otherwise carry into this one.
        LoginSession.INSTANCE.setTokenKey(null);
        LoginSession.INSTANCE.setUsername(null);
        LoginSession.INSTANCE.setEmail(null);
        LoginSession.INSTANCE.setResetEmail(null);
        email = "reader" + (++users) + System.nanoTime() % 100000 + "@example.com";
    }

    /** An account on the stand-in, made as the sign-up screen's ViewModel makes it. */
    private void register() throws Exception {
        // Builds the sign-up ViewModel straight from the factory. The username is the part of the
        // email before the at sign, and the password is secret1, which the login steps then use.
        ChangePasswordViewModel vm = new ReflectiveViewModelFactory(new PasswordRepository()).create(ChangePasswordViewModel.class);
        vm.signup(new UserModel(email, email.split("@")[0], "secret1", "Punjab", "Ada", "Lovelace", "", "", "female", false));
        // Fails the test if Backend reports the sign-up as failed.
        assertFalse(Backend.await(vm.getSignupResponse()).getFailed());
    }

    private static void untilToast(String text) throws InterruptedException {
        // Only the newest toast is compared, so the wait ends once that exact text is the latest
        // one shown.
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static LoginBottomSheet showSheet(FragmentActivity host, LoginListener listener) {
        LoginBottomSheet sheet = new LoginBottomSheet();
        sheet.setLoginListener(listener);
        sheet.show(host.getSupportFragmentManager(), "login_frag");
        // Idling runs the fragment transaction that show() queues, so requireView() has a view
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    private static void logIn(LoginBottomSheet sheet, String email, String password) {
        View view = sheet.requireView();
        type(view, R.id.email_edit_text, email);
        type(view, R.id.password_edit_text, password);
        view.findViewById(R.id.login_button).performClick();
    }

    /** Clicks the positive button of the newest confirm dialog once one is showing. */
    private static void confirm() throws InterruptedException {
        answer(WhichButton.POSITIVE);
    }

    /** Clicks the given button of the newest confirm dialog once one is showing. */
    private static void answer(WhichButton button) throws InterruptedException {
        // A dialog can appear only after a response arrives, so this waits until the newest dialog
        // is a showing MaterialDialog with the wanted button. Idling after the click runs the work
        // the click posts.
        until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && DialogActionExtKt.hasActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), button));
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginSheetChecksTheFieldsAndThePassword() throws Exception {
        register();
        // Records the listener's calls in order. Each login attempt adds "started" and then its
        // response, so after two attempts the responses sit at indexes 1 and 3.
        List<Object> told = new ArrayList<>();
        LoginListener listener = new LoginListener() {
            @Override public void onLoginResult(LoginResponse response) { told.add(response); }
            @Override public void onLoginStarted() { told.add("started"); }
        };
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        LoginBottomSheet empty = showSheet(host, listener);
        logIn(empty, "", "secret1");
        shadowOf(Looper.getMainLooper()).idle();
        // An empty email is refused at once with a toast and neither listener call, so the check
        // happens before the login starts.
        assertEquals("email is required", ShadowToast.getTextOfLatestToast());
        assertTrue(told.isEmpty());
        empty.dismiss();

        LoginBottomSheet wrong = showSheet(host, listener);
        logIn(wrong, email, "not-it");
        until(() -> told.size() == 2);
        assertEquals("failed", ((LoginResponse) told.get(1)).getLogin());
        assertNull(LoginSession.INSTANCE.getTokenKey());

        LoginBottomSheet right = showSheet(host, listener);
        // The padded email still logs in, and the session holds it without the spaces.
        logIn(right, " " + email + " ", "secret1");
        until(() -> told.size() == 4);
        LoginResponse ok = (LoginResponse) told.get(3);
        assertEquals("success", ok.getLogin());
        assertEquals(ok.getToken(), LoginSession.INSTANCE.getTokenKey());
        assertEquals(email, LoginSession.INSTANCE.getEmail());
        assertEquals(email.split("@")[0], LoginSession.INSTANCE.getUsername());
        // After a successful login the sheet closes itself, so its dialog is either gone or
        // hidden.
        until(() -> right.getDialog() == null || !right.getDialog().isShowing());
    }

    /** Fills the sign-up form with a new account, sends it and confirms it. */
    private SignupActivity signUp() throws InterruptedException {
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        type(signup.getWindow().getDecorView(), R.id.edt_user_first_name, "Grace");
        type(signup.getWindow().getDecorView(), R.id.edt_user_last_name, "Hopper");
        type(signup.getWindow().getDecorView(), R.id.edt_user_email, email);
        type(signup.getWindow().getDecorView(), R.id.edt_username, email.split("@")[0]);
        type(signup.getWindow().getDecorView(), R.id.edt_user_password, "secret1");
        type(signup.getWindow().getDecorView(), R.id.edt_user_password2, "secret1");
        ((Spinner) signup.findViewById(R.id.sp_provinces)).setSelection(2);
        // The click shows a confirm dialog rather than sending the form; confirm() accepts it so
        // the sign-up is sent.
        signup.findViewById(R.id.btn_signup).performClick();

        confirm(); // "please check before" -> sign up
        return signup;
    }

    @Test
    public void signupThenAcceptTheOfferedLogin() throws Exception {
        SignupActivity signup = signUp();
        // The second dialog offers a login with the new account. Accepting it sets the session
        // token and then opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
        confirm(); // "do you want to log in now?" -> log in
        until(() -> LoginSession.INSTANCE.getTokenKey() != null);
        assertEquals(email.split("@")[0], LoginSession.INSTANCE.getUsername());
        until(() -> shadowOf(signup).peekNextStartedActivity() != null);
        Intent main = shadowOf(signup).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void signupThenDeclineTheOfferedLoginGoesToTheMainScreen() throws Exception {
        SignupActivity signup = signUp();
        answer(WhichButton.NEGATIVE); // "do you want to log in now?" -> no
        // No wait is needed here: answer() idled the looper, so declining has already started
        // MainActivity without a login.
        Intent main = shadowOf(signup).getNextStartedActivity();
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNull(LoginSession.INSTANCE.getTokenKey());
    }

    @Test
    public void resetCodeFieldHasRoomForTheWholeCode() {
        ForgetPasswordActivity screen = Robolectric.buildActivity(ForgetPasswordActivity.class,
                new Intent().putExtra("frag", "forget_password")).setup().get();
        EditText code = (EditText) ((OtpTextView) screen.findViewById(R.id.otpView)).getChildAt(0);
        code.setText("2593");
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric draws every character 1 px wide, so the room is counted in ems: a digit is narrower than one
        float room = code.getWidth() - code.getTotalPaddingLeft() - code.getTotalPaddingRight();
        // With a 40 px text size, the four typed digits need 160 px between the paddings.
        assertTrue(room + " px for 4 digits", room >= code.getText().length() * code.getTextSize());
    }

    @Test
    public void resetCodeFromTheMailResetsThePassword() throws Exception {
        register();
        ForgetPasswordActivity screen = Robolectric.buildActivity(ForgetPasswordActivity.class,
                new Intent().putExtra("frag", "forget_password")).setup().get();
        View view = screen.getWindow().getDecorView();
        // The overlay starts visible and must turn invisible once the code has been sent.
        assertEquals(View.VISIBLE, view.findViewById(R.id.viewOverlay).getVisibility());

        type(view, R.id.edtEmail, email);
        view.findViewById(R.id.sendCodeButton).performClick();
        untilToast("Please check email for reset code!");
        assertEquals(View.INVISIBLE, view.findViewById(R.id.viewOverlay).getVisibility());
        assertEquals(email, LoginSession.INSTANCE.getResetEmail());

        // Backend logs the mails it sends. This takes the digits that follow the email in the log,
        // and the loop keeps the last match, so an older code for the same address is passed over.
        Matcher sent = Pattern.compile(Pattern.quote(email) + "\\D*(\\d+)").matcher(String.join("\n", Backend.LOG));
        String code = null;
        while (sent.find()) code = sent.group(1);
        assertNotNull(code);
        type(view, R.id.edtPass1, "newpass1");
        type(view, R.id.edtPass2, "newpass1");
        // With the passwords filled but no code typed, the click is refused at once with a toast.
        view.findViewById(R.id.resetButton).performClick(); // no code typed yet
        assertEquals("Please enter the reset code", ShadowToast.getTextOfLatestToast());
        ((EditText) ((OtpTextView) view.findViewById(R.id.otpView)).getChildAt(0)).setText(code);
        view.findViewById(R.id.resetButton).performClick();
        untilToast("Password reset successfully");
        assertNull(LoginSession.INSTANCE.getResetEmail());
    }

    @Test
    public void changePasswordAsksForLoginFirst() throws Exception {
        register();
        ForgetPasswordActivity screen = Robolectric.buildActivity(ForgetPasswordActivity.class,
                new Intent().putExtra("frag", "change_password")).setup().get();
        View view = screen.getWindow().getDecorView();
        type(view, R.id.edt_current_password, "secret1");
        type(view, R.id.edt_password1, "changed1");
        type(view, R.id.edt_password2, "changed1");
        view.findViewById(R.id.btn_change_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no token, the screen refuses the change and opens the login sheet under the tag
        // login_frag.
        assertEquals("Please login first to change password.", ShadowToast.getTextOfLatestToast());

        LoginBottomSheet sheet = (LoginBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("login_frag");
        // The sheet reports back to ChangePasswordFragment, so that screen learns of the login.
        assertTrue(sheet.getListener() instanceof ChangePasswordFragment);
        logIn(sheet, email, "secret1");
        until(() -> LoginSession.INSTANCE.getTokenKey() != null);

        view.findViewById(R.id.btn_change_password).performClick();
        untilToast("Password changed successfully");
        // The same fields are sent again, but secret1 stopped being the current password after the
        // change to changed1, so the change is refused.
        view.findViewById(R.id.btn_change_password).performClick(); // the old password no longer holds
        untilToast("Current password is incorrect");
    }

    @Test
    public void logoutFromTheDrawerClearsTheSession() throws Exception {
        // The session is set directly, as a login would set it, so the drawer shows the logout
        // item.
        LoginSession.INSTANCE.setTokenKey("token");
        LoginSession.INSTANCE.setUsername("reader");
        LoginSession.INSTANCE.setEmail("reader@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The text view itself may not be clickable, so the walk climbs to the first ancestor that
        // has a click listener.
        View item = text(main.getWindow().getDecorView(), "logout");
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        assertEquals("token", LoginSession.INSTANCE.getTokenKey());
        item.performClick();
        // Logout clears the session without any wait, and the drawer then shows a login item in
        // its place.
        assertNull(LoginSession.INSTANCE.getTokenKey());
        assertNull(LoginSession.INSTANCE.getUsername());
        assertNull(LoginSession.INSTANCE.getEmail());
        assertNotNull(text(main.getWindow().getDecorView(), "login"));
    }

    /** The view showing exactly this text, as the drawer's footer item shows its name. */
    private static View text(View view, String text) {
        // Searches depth-first in child order and returns the first view whose whole text equals
        // the given one, or null when none does. contentEquals compares styled text by its
        // characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
