/*
 * Reads and writes session values in the private SharedPreferences file ntspre. The counter under
 * key "2" and the timestamp under key "0" are stored as strings through EncryptionManager: written
 * with decrypt and read back with encrypt. The flag, language, remembered login fields and
 * one-shot flags are stored as plain values. Every write uses apply, so it is saved
 * asynchronously, and getInstance builds a new object on each call.
 */
package com.seltarex.ntsmcqs.extras;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionPreferences {
	private final SharedPreferences prefs;
	private final EncryptionManager cipher;
	private final String loginTokenKey = "login_token";
	private final String tag = "SPManager";

	private SessionPreferences(Context context) {
		prefs = context.getSharedPreferences("ntspre", Context.MODE_PRIVATE);
		cipher = EncryptionManager.getInstance(context);
	}

	private SharedPreferences.Editor edit() {
		return prefs.edit();
	}

	public static SessionPreferences getInstance(Context context) {
		return new SessionPreferences(context);
	}

	private Long parseLong(String str) {
		return Long.valueOf(str);
	}

	public boolean isEnabled() {
		return false;
	}


	public void resetFlag() {
		edit().putBoolean("1", false).apply();
	}

	public int getCount() {
		// When key "2" is absent, the default "0" goes through the same write transform, so the
		// read transform turns it back into "0" before parseInt.
		return Integer.parseInt(cipher.encrypt(prefs.getString("2", cipher.decrypt("0"))));

	}

	public String getRememberedEmail() {
		return prefs.getString("remail", "");
	}

	public String getRememberedUsername() {
		return prefs.getString("rusername", "");
	}

	public Long getTimestamp() {
		// As with getCount, the default "0" is transformed on write so that a missing timestamp
		// reads back as 0.
		return parseLong(cipher.encrypt(prefs.getString("0", cipher.decrypt("0"))));
	}

	public String getLanguage() {
		// Language is stored as a plain string and defaults to "0".
		return prefs.getString("3","0");
	}

	public Boolean isUpdateVersion() {
		return prefs.getBoolean("updateversion", false);
	}


	public boolean isFlagSet() {
		return prefs.getBoolean("1", false);
	}

	public boolean consumeNotificationFlag() {
		// Returns the previous value and then stores true. The first call therefore returns false
		// and every later call returns true.
		boolean value = prefs.getBoolean("notification", false);
		edit().putBoolean("notification", true)
				.apply();
		return value;
	}

	public boolean consumeNewFeatureFlag() {
		// This one has the opposite default: the first call returns true and every later call
		// returns false.
		boolean value = prefs.getBoolean("newfeatureflag",true);
		edit().putBoolean("newfeatureflag", false)
				.apply();
		return value;
	}

	public void incrementCount(int val) {
		int count = getCount();
		count += val;
		// The count is clamped at zero. With a stored 3 and val of -5, the sum of -2 is saved as
		// 0.
		count = count <= 0 ? 0 : count;
		edit().putString("2", cipher.decrypt(String.valueOf(count))).apply();
	}

	public void setTimestamp(Long timestamp) {
		// Storing a timestamp also sets flag "1", which isFlagSet reads and resetFlag clears.
		edit()
				.putString("0", cipher.decrypt(timestamp.toString()))
				.putBoolean("1", true)
				.apply();
	}


	public void setRememberedEmail(String remail) {
		edit().putString("remail", remail)
				.apply();
	}

	public void setRememberedUsername(String rusername) {
		edit().putString("rusername", rusername)
				.apply();
	}

	public void setLanguage(String language) {
		edit().putString("3", language)
				.apply();
	}

	public void setUpdateVersion(Boolean updateVersion) {
		edit().putBoolean("updateversion", updateVersion)
				.apply();
	}
}
