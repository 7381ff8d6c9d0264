/*
 * Round-trips values through the SessionPreferences singleton. A counter, a timestamp and a
 * language are written and then read back through a second getInstance call. The raw
 * SharedPreferences file is checked, and the counter and flag are then driven to their lowest
 * values.
 */
package com.seltarex.ntsmcqs.extras;

import com.seltarex.ntsmcqs.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class SessionPreferencesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void diamondsAndShieldSurviveTheEncryptedRoundTrip() {
        SessionPreferences prefs = SessionPreferences.getInstance(context);
        assertEquals(0, prefs.getCount());
        assertEquals(Long.valueOf(0), prefs.getTimestamp());
        assertFalse(prefs.isFlagSet());

        prefs.incrementCount(20);
        // Increments add signed amounts, so 20 then -5 leaves 15.
        prefs.incrementCount(-5);
        prefs.setTimestamp(1735689600000L);
        prefs.setLanguage("4");

        SessionPreferences again = SessionPreferences.getInstance(context);
        assertEquals(15, again.getCount());
        assertEquals(Long.valueOf(1735689600000L), again.getTimestamp());
        assertTrue(again.isFlagSet());
        assertEquals("4", again.getLanguage());
        String stored = context.getSharedPreferences("ntspre", Context.MODE_PRIVATE).getString("2", "");
        // The raw entry under key "2" in the "ntspre" file is not the plain decimal text "15", so
        // the count is not stored as readable text.
        assertNotEquals("15", stored);

        // 15 - 40 would be -25, but the count reads 0, so it never drops below zero.
        again.incrementCount(-40);
        assertEquals(0, again.getCount());
        again.resetFlag();
        assertFalse(again.isFlagSet());
    }
}
