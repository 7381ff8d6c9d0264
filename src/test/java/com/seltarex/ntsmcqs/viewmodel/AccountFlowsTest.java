/*
 * Before each test, a new account is signed up with a unique email and username, and the test
 * requires that sign-up to succeed. Each test then drives ViewModels built by
 * ReflectiveViewModelFactory over a new repository, one ViewModel per request, and blocks on that
 * request's result with Backend.await. Login state lives in the LoginSession singleton, which
 * setup clears so that each test starts logged out. The reset test reads the mailed code back out
 * of Backend.LOG, and the later password tests rely on the account's starting password, secret1.
 */
package com.seltarex.ntsmcqs.viewmodel;

import com.seltarex.ntsmcqs.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.seltarex.ntsmcqs.database.model.LoginModel;
import com.seltarex.ntsmcqs.database.model.UserModel;
import com.seltarex.ntsmcqs.login.LoginSession;
import com.seltarex.ntsmcqs.network.Backend;
import com.seltarex.ntsmcqs.network.model.PassResetModel;
import com.seltarex.ntsmcqs.network.response.GeneralResponse;
import com.seltarex.ntsmcqs.network.response.LoginResponse;
import com.seltarex.ntsmcqs.network.response.SignupResponse;
import com.seltarex.ntsmcqs.network.response.StatisticsResponse;
import com.seltarex.ntsmcqs.network.response.UserResponse;
import com.seltarex.ntsmcqs.report.MyReportModel;
import com.seltarex.ntsmcqs.repository.PasswordRepository;
import com.seltarex.ntsmcqs.repository.ProfileRepository;
import com.seltarex.ntsmcqs.repository.ReportRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Sign-up, login, the password flows and the profile, through the app's ViewModels and the stand-in. */
@RunWith(AppTestRunner.class)
public class AccountFlowsTest {
    /**
     * Static, so it keeps counting across all the tests of the class and every setup gets a new
     * number.
     */
    private static int users;
    private String email;
    private String username;

    @Before
    public void register() throws Exception {
        Backend.start();
        // Without this, a token saved by an earlier test's login would still be there, and the
        // assertNull after a failed login could not pass.
        LoginSession.INSTANCE.setTokenKey(null);
        users++;
        // The nanoTime remainder binds before the concatenation, so setup 3 with a clock ending in
        // 12345 gives "reader312345".
        username = "reader" + users + System.nanoTime() % 100000;
        email = username + "@example.com";
        ChangePasswordViewModel vm = vm();
        vm.signup(user(email, username));
        SignupResponse signup = Backend.await(vm.getSignupResponse());
        // The server's message becomes the assertion text, so a failed setup shows why sign-up was
        // refused.
        assertFalse(signup.getMessage(), signup.getFailed());
    }

    private static UserModel user(String email, String username) {
        // "secret1" is the password the login and change tests expect the account to start with.
        return new UserModel(email, username, "secret1", "Punjab", "Ada", "Lovelace", "", "", "female", false);
    }

    private ChangePasswordViewModel vm() {
        // A fresh ViewModel for each request means that each await reads only that request's
        // result.
        return new ReflectiveViewModelFactory(new PasswordRepository()).create(ChangePasswordViewModel.class);
    }

    private LoginResponse login(String password) throws Exception {
        ChangePasswordViewModel vm = vm();
        vm.login(new LoginModel(email, password, "", false));
        return Backend.await(vm.getLoginResponse());
    }

    @Test
    public void loginSavesTheSessionOnlyWithTheRightPassword() throws Exception {
        // The wrong attempt comes first, so a null token can only follow from the cleared session
        // plus a failed login.
        LoginResponse wrong = login("not-it");
        assertEquals("failed", wrong.getLogin());
        assertNull(LoginSession.INSTANCE.getTokenKey());

        LoginResponse right = login("secret1");
        assertEquals("success", right.getLogin());
        // The session must hold exactly the token the login response carried, together with the
        // account's username.
        assertEquals(right.getToken(), LoginSession.INSTANCE.getTokenKey());
        assertEquals(username, LoginSession.INSTANCE.getUsername());
    }

    @Test
    public void signupRefusesADuplicate() throws Exception {
        ChangePasswordViewModel vm = vm();
        // The username is new and only the email is reused, so the refusal can come only from the
        // duplicate email.
        vm.signup(user(email, username + "x"));
        assertTrue(Backend.await(vm.getSignupResponse()).getFailed());
    }

    @Test
    public void resetCodeFromTheMailResetsThePassword() throws Exception {
        ChangePasswordViewModel send = vm();
        send.sendResetCode(new PassResetModel(email, "", 0, ""));
        assertEquals(1, Backend.await(send.getGeneralResponse()).getStatusCode());
        Matcher code = Pattern.compile(Pattern.quote(email) + "\\D*(\\d+)").matcher(String.join("\n", Backend.LOG));
        String last = null;
        while (code.find()) last = code.group(1);
        assertNotNull(last);

        ChangePasswordViewModel wrong = vm();
        // Adding one makes the code certainly wrong; the right code still works afterwards, so a
        // failed attempt must not spend it.
        wrong.resetPassword(new PassResetModel(email, "newpass1", Integer.parseInt(last) + 1, ""));
        assertEquals(0, Backend.await(wrong.getResetResponse()).getStatusCode());
        ChangePasswordViewModel reset = vm();
        reset.resetPassword(new PassResetModel(email, "newpass1", Integer.parseInt(last), ""));
        assertEquals(1, Backend.await(reset.getResetResponse()).getStatusCode());
        assertEquals("failed", login("secret1").getLogin());
        assertEquals("success", login("newpass1").getLogin());
    }

    @Test
    public void changePasswordChecksTheCurrentOne() throws Exception {
        ChangePasswordViewModel wrong = vm();
        // The username goes where the reset test put the email, the current password goes second
        // and the new one goes last.
        wrong.changePassword(new PassResetModel(username, "guess", 0, "changed1"));
        assertEquals(0, Backend.await(wrong.getGeneralResponse()).getStatusCode());
        ChangePasswordViewModel change = vm();
        change.changePassword(new PassResetModel(username, "secret1", 0, "changed1"));
        GeneralResponse changed = Backend.await(change.getGeneralResponse());
        assertEquals(changed.getErrorMessage(), 1, changed.getStatusCode());
        assertEquals("success", login("changed1").getLogin());
    }

    @Test
    public void profileAndStatisticsOfTheUser() throws Exception {
        UserViewModel profile = new ReflectiveViewModelFactory(new ProfileRepository()).create(UserViewModel.class);
        profile.loadUserProfile(username);
        UserResponse user = Backend.await(profile.getUserProfile());
        assertEquals(1, user.getStatusCode());
        assertEquals(email, user.getProfile().getEmail());
        assertEquals("Lovelace", user.getProfile().getLastName());

        // Three reports are tied to the user's email: one approved, one rejected and one new.
        for (String status : new String[]{"approved", "rejected", "new"}) {
            ReportViewModel reports = new ReflectiveViewModelFactory(new ReportRepository()).create(ReportViewModel.class);
            MyReportModel report = new MyReportModel();
            report.setEmail(email);
            report.setStatus(status);
            reports.reportQuestion(report);
            assertNotNull(Backend.await(reports.getReportMessage()));
        }
        ReportViewModel stats = new ReflectiveViewModelFactory(new ReportRepository()).create(ReportViewModel.class);
        stats.loadReportedQuestionStatistics(username);
        StatisticsResponse counts = Backend.await(stats.getStatistics());
        // The new report counts as neither approved nor rejected, so the expected total is 1 + 1 =
        // 2.
        assertEquals(1, counts.getApproved());
        assertEquals(1, counts.getRejected());
        assertEquals(2, counts.getTotal());
    }
}
