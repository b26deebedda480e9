/*
 * Exercises a loaded XYLiveSDK engine: per-play info is set through the rewritten play URL, and
 * engine-wide info is returned for a null key.
 */
package com.welnora.xylive;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XYLiveSDKTest {
    private static final String URL = "http://a.test/live";

    @Before
    public void init() {
        // Releasing first gives each test a fresh engine, so play ids restart at 0 and counters
        // start at zero.
        XYLiveSDK.release();
        assertEquals(0, XYLiveSDK.init(true));
    }

    @Test
    public void releaseStopsEngine() {
        assertEquals(0, XYLiveSDK.release());
        assertEquals(-1, XYLiveSDK.networkChanged());
    }

    @Test
    public void playsKeepTheirOwnInfo() {
        String play = XYLiveSDK.playUrlRewrite(URL + "?t=1");
        assertEquals(URL + "?t=1&xyplayid=0", play);
        // Ids count up with each rewrite; a URL that already has a query gets &xyplayid, and one
        // without gets ?xyplayid.
        assertEquals(URL + "?xyplayid=1", XYLiveSDK.playUrlRewrite(URL));
        // The same base URL with a new query replaces the stored URL of that play, as the t=2 in
        // the info shows.
        XYLiveSDK.updateM3u8Url(URL + "?t=2");
        XYLiveSDK.setUserPlayId(play, "u");
        XYLiveSDK.setPlayerBufferTime(play, 9);
        assertEquals("{\"url\":\"" + URL + "?t=2\",\"userPlayId\":\"u\",\"bufferTime\":9}", XYLiveSDK.getInfoString(play));
    }

    @Test
    public void engineInfoOfNullShowsVersionLogAndNetwork() {
        XYLiveSDK.setLogEnable(2);
        XYLiveSDK.setNetworkType(XYLiveSDK.XYNetWorkType_4G);
        XYLiveSDK.networkChanged();
        assertEquals("{\"version\":\"" + XYLiveSDK.getVersion() + "\",\"logLevel\":2,\"networkType\":2,\"networkChanges\":1,\"plays\":0}",
                XYLiveSDK.getInfoString(null));
    }
}
