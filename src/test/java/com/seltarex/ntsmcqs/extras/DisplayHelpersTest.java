/*
 * Checks three display helpers: DateUtils renders timestamps from today and yesterday as words,
 * ColorPalette's random pastels always have full alpha, and TextToSpeechHelper speaks the same
 * text again when it is toggled a second time.
 */
package com.seltarex.ntsmcqs.extras;

import com.seltarex.ntsmcqs.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The list rows' dates and colors and the question page's speech. */
@RunWith(AppTestRunner.class)
public class DisplayHelpersTest {

    @Test
    public void timestampsOfTodayAndYesterdayReadAsWords() {
        Calendar day = Calendar.getInstance();
        // Midnight plus one second falls inside today in the default zone, and one calendar day
        // back falls just inside yesterday, so neither check depends on the hour the test runs.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 1);
        assertEquals("Today", DateUtils.formatTimestamp(day.getTimeInMillis(), true));
        day.add(Calendar.DATE, -1);
        assertEquals("Yesterday", DateUtils.formatTimestamp(day.getTimeInMillis(), true));
    }

    @Test
    public void randomPastelIsAlwaysAnOpaqueColor() {
        // The color is random, so two hundred draws sample it, and each draw must have alpha 0xFF.
        for (int i = 0; i < 200; i++) {
            assertEquals(0xFF, Color.alpha(ColorPalette.randomPastel()));
        }
    }

    @Test
    public void theSameTextIsSpokenAgainOnceItHasFinished() {
        TextToSpeechHelper speaker = new TextToSpeechHelper(RuntimeEnvironment.getApplication(), status -> { });
        speaker.toggleSpeech("Question one");
        speaker.toggleSpeech("Question one");
        // The shadow TextToSpeech records every speak call, so a count of two shows that the
        // second toggle spoke again and did not only stop.
        assertEquals(2, shadowOf(speaker.getTts()).getSpokenTextList().size());
    }
}
