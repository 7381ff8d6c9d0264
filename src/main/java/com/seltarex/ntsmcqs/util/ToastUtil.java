/*
 * Small Android helpers that read the app's version name from PackageManager and show a short
 * toast.
 */
package com.seltarex.ntsmcqs.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.widget.Toast;

public final class ToastUtil {

    public static final String getAppVersion(Context context) {

        String versionName;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Throwable thrown) {
            // The checked NameNotFoundException from getPackageInfo is rethrown unchanged through
            // rethrowUnchecked. This throw never runs; it only lets the catch block end in a
            // throw.
            throw rethrowUnchecked(thrown);
        }

        return versionName;
    }

    public static final void showShortToast(Context context, String msge) {

        Toast.makeText(context, msge, Toast.LENGTH_SHORT).show();
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked at run time, so the original throwable escapes as
        // it is.
        throw (T) thrown;
    }

}
