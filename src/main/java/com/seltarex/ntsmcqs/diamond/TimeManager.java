/*
 * Holds the shield durations in milliseconds and turns a remaining number of seconds into the
 * label text for a plan code. DiamondActivity adds a duration to the current time to get an end
 * time, and formats each countdown tick with formatRemaining.
 */
package com.seltarex.ntsmcqs.diamond;

import java.util.concurrent.TimeUnit;

/**
 * Utility class that centralizes the duration constants for the diamond shields
 * and formats the remaining time strings used by {@link DiamondActivity}.
 */
public class TimeManager {

    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms; the long literals keep the product in long arithmetic.
     */
    public static Long dayMillis = 1000L * 60L * 60 * 24;
    /**
     * 72 hours, which is 259,200,000 ms.
     */
    public static Long ThreedayMillis = 1000L * 60L * 60 * 72;
    /**
     * 168 hours, which is 604,800,000 ms.
     */
    public static Long WeekMillis = 1000L * 60L * 60 * 168;

    public static String formatRemaining(Long remaining, String shieldType) {
        String remainTime = "No Shield Active";
        // Switching on a String throws NullPointerException when shieldType is null. Codes other
        // than "4", "5" and "6" return the default text.
        switch (shieldType){
            case "4":
                // For example, 90061 seconds gives 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1 minute
                // and 1 second, so the text is "1 Day Shield Active: 1: 1:1: 1".
                remainTime = "1 Day Shield Active: " + TimeUnit.SECONDS.toDays(remaining) + ": " + (TimeUnit.SECONDS.toHours(remaining) % 24) +
                        ":" + (TimeUnit.SECONDS.toMinutes(remaining) % 60) + ": " + (TimeUnit.SECONDS.toSeconds(remaining) % 60);
                break;
            case "5":
                remainTime = "3 Days Shield Active: " + (TimeUnit.SECONDS.toDays(remaining) % 24) + ": " + (TimeUnit.SECONDS.toHours(remaining) % 24) +
                        ":" + (TimeUnit.SECONDS.toMinutes(remaining) % 60) + ": " + (TimeUnit.SECONDS.toSeconds(remaining) % 60);
                break;
            case "6":
                remainTime = "Weekend Shield Active: " + (TimeUnit.SECONDS.toDays(remaining) % 24) + ": " + (TimeUnit.SECONDS.toHours(remaining) % 24) +
                        ":" + (TimeUnit.SECONDS.toMinutes(remaining) % 60) + ": " + (TimeUnit.SECONDS.toSeconds(remaining) % 60);
                break;
        }
        return remainTime;
    }
}
