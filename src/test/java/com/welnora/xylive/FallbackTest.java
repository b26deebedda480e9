/*
 * Checks how XYLiveSDK behaves when its native library is absent: init fails whichever flag is
 * passed, and URL rewriting passes its input through unchanged.
 */
package com.welnora.xylive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLog.getLogsForTag;

import android.util.Log;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs where libxylivesdk can't be found. */
@RunWith(RobolectricTestRunner.class)
public class FallbackTest {

    @Test
    public void initFailsToLoadAndLogsError() {
        assertEquals(-1, XYLiveSDK.init(true));
        assertEquals(Log.ERROR, getLogsForTag("XYLiveSDK").get(0).type);
    }

    @Test
    public void initWithoutLoadingLogsNothing() {
        // Passing false skips the load attempt, so the failure writes no log entry at all.
        assertEquals(-1, XYLiveSDK.init(false));
        assertEquals(0, getLogsForTag("XYLiveSDK").size());
    }

    @Test
    public void playUrlRewriteReturnsInput() {
        assertEquals("x", XYLiveSDK.playUrlRewrite("x"));
    }
}
