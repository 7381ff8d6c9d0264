/*
 * Process-wide store for the signed-in user's session values, kept in a private SharedPreferences
 * file that is opened once when the class loads. String getters return null for any key never
 * saved, and each setter overwrites one key. clearSession logs out of Facebook while its token is
 * valid and then nulls the token, email and username keys, leaving reset_email as it was.
 * Logged-in status depends only on the Facebook access token, not on any stored value.
 */
package com.seltarex.ntsmcqs.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.seltarex.ntsmcqs.extras.MyApplication;

import kotlin.text.StringsKt;

public final class LoginSession {
    public static final LoginSession INSTANCE = new LoginSession();
    private static SharedPreferences prefs;

    static {
        prefs = MyApplication.Companion.getInstance().getSharedPreferences("nts_session", Context.MODE_PRIVATE);
    }

    private LoginSession() {}

    private String getString(String key) {
        return prefs.getString(key, null);
    }

    /**
     * Removes the key and then writes it, through the same editor with an apply after each step.
     * Writing null removes the key, which is how clearSession erases values.
     */
    private void saveValue(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();

        editor.putString(key, value);
        editor.apply();
    }

    public final boolean isLoggedIn() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null && !accessToken.isExpired();
    }

    public final String getResetEmail() {
        return getString("reset_email");
    }

    public final String getTokenKey() {
        return getString("token_key");
    }

    public final String getEmail() {
        return getString("email");
    }

    // Part of the given address before the '@', or an empty string if it cannot be split
    public final String getEmailPrefix(String email) {
        String prefix = "";
        try {
            prefix = StringsKt.split(email, new String[]{"@"}, false, 0).get(0);
        } catch (Exception e) {}
        return prefix;
    }

    public final String getUsername() {
        return getString("username");
    }

    public final void clearSession() {
        if (isLoggedIn()) {
            LoginManager.getInstance().logOut();
        }
        setTokenKey(null);
        setEmail(null);
        setUsername(null);
    }

    public final void setResetEmail(String userName) {
        saveValue("reset_email", userName);
    }

    public final void setTokenKey(String value) {
        saveValue("token_key", value);
    }

    public final void setEmail(String value) {
        saveValue("email", value);
    }

    public final void setUsername(String value) {
        saveValue("username", value);
    }
}
