package com.seltarex.ntsmcqs.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Helper class to handle permission checks and requests.
 */
public class PermissionHelper {
	/**
	 * Check if a permission is granted.
	 *
	 * @param context    The activity or context.
	 * @param permission WRITE_EXTERNAL_STORAGE, etc...
	 * @return True if granted, false if it is denied.
	 */
	public static boolean hasPermission(Context context, String permission) {
		return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Handles permission result.
	 *
	 * @param grantResults Integer array containing permission state.
	 * @param listener     To invoke callbacks.
	 */
	public static void dispatchResults(int[] grantResults, PermissionListener listener) {
		if (grantResults.length > 0) {
			for (int grantResult : grantResults) {
				if (grantResult == PackageManager.PERMISSION_GRANTED) {
					listener.onGranted();
				} else {
					listener.onDenied();
				}
			}
		}
	}

	/**
	 * Helper method to dispatch permission request to user for approval.
	 *
	 * @param activity The activity.
	 * @param perms    Permissions array.
	 * @param reqCode  The request code.
	 */
	public static void requestPermissions(Activity activity, String[] perms, int reqCode) {
		ActivityCompat.requestPermissions(activity, perms, reqCode);
	}
}
