package com.seltarex.ntsmcqs.permission;

public interface PermissionListener {
	/**
	 * Callback invoked for each granted permission.
	 */
	void onGranted();

	/**
	 * Callback invoked for each denied permission.
	 */
	void onDenied();
}
