/*
 * Builds a Gson deserializer that never throws while reading a long. Non-numeric text and other
 * errors all yield 0, and only unexpected errors are logged.
 */
package com.seltarex.ntsmcqs.network;

import android.util.Log;

import com.google.gson.JsonDeserializer;

public class LongAdapter {

    public static JsonDeserializer<Long> createLongAdapter() {
        final String TAG = LongAdapter.class.getSimpleName();

        return (json, typeOfT, context) -> {
            // 0 is the fallback returned whenever the read below does not succeed.
            Long value = 0L;
            try {
                if (json != null) value = json.getAsLong();
            } catch (NumberFormatException e) {
                // input is not a long
            } catch (Exception e) {
                Log.e(TAG, "here is error", e);
            }

            return value;
        };
    }

}
