/*
 * Checks the Gson instance from GsonHolder on a small row type. Booleans are read leniently from
 * numbers and strings, and longs are read from numeric strings, with any other text read as zero.
 */
package com.seltarex.ntsmcqs.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class GsonHolderTest {

    static class Row {
        long timestamp;
        boolean child;
    }

    /**
     * GsonHolder is a Kotlin object, so Java reaches its function through INSTANCE.invoke().
     */
    private final Gson gson = GsonHolder.INSTANCE.invoke();

    private Row read(String json) {
        return gson.fromJson(json, Row.class);
    }

    @Test
    public void booleansReadFromOneZeroAndTrueFalse() {
        // Only 1, "1" and true read as true, while 0, 2 and "false" read as false. Written back,
        // the field is a JSON true, with timestamp left at its default of 0.
        assertTrue(read("{\"child\":1}").child);
        assertFalse(read("{\"child\":0}").child);
        assertFalse(read("{\"child\":2}").child);
        assertTrue(read("{\"child\":true}").child);
        assertFalse(read("{\"child\":\"false\"}").child);
        assertEquals("{\"timestamp\":0,\"child\":true}", gson.toJson(read("{\"child\":\"1\"}")));
    }

    @Test
    public void longsReadNonNumbersAsZero() {
        assertEquals(1700000000L, read("{\"timestamp\":\"1700000000\"}").timestamp);
        // A non-numeric string such as "soon" becomes 0 instead of failing the parse.
        assertEquals(0L, read("{\"timestamp\":\"soon\"}").timestamp);
    }
}
