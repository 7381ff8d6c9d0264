package com.seltarex.ntsmcqs.network;

import android.util.Log;

public class LongAdapter {

    public static e.g.d.k_2<Long> createLongAdapter() {
        final String TAG = LongAdapter.class.getSimpleName();

        return (json, typeOfT, context) -> {
            // Null JSON, non-numeric text and any other failure all yield 0, never null. Only
            // unexpected errors are logged.
            Long value = 0L;
            try {
                if (json != null) value = json.w();
            } catch (NumberFormatException e) {
                // input is not a long
            } catch (Exception e) {
                Log.e(TAG, "here is error", e);
            }

            return value;
        };
    }

}
