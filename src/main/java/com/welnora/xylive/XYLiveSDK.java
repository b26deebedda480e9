/*
 * Exposes a native live-streaming library to Java through static methods, each forwarding its
 * arguments to a matching native function and returning its result. Every public wrapper catches
 * UnsatisfiedLinkError, so a missing library or symbol yields a fallback instead of a crash: -1
 * for int results, an empty string for text, or the unchanged URL for rewrites. init(true) loads
 * the library before the first native call; the other methods need it already loaded. The Java
 * side keeps no state between calls.
 */
package com.welnora.xylive;

import android.util.Log;

public class XYLiveSDK {

    /**
     * Network type codes; setNetworkType forwards its argument to native code without checking it
     * against these values.
     */
    public static final int XYNetWorkType_UNKNOWN = 0;
    public static final int XYNetWorkType_WIFI = 1;
    public static final int XYNetWorkType_4G = 2;
    public static final int XYNetWorkType_OTHER = 3;
    private static final String TAG = "XYLiveSDK";

    private static native int initNative();
    private static native int releaseNative();
    private static native String playUrlRewriteNative(String url);
    private static native int updateM3u8UrlNative(String m3u8Url);
    private static native int networkChangedNative();
    private static native String getInfoStringNative(String playId);
    private static native int setLogEnableNative(int loglevel);
    private static native String getVersionNative();

    private static native int setNetworkTypeNative(int networkType);
    private static native int setPlayerBufferTimeNative(String playId, int bufLen);
    private static native int setUserPlayIdNative(String playId, String userPlayId);

    /**
     * Returns -1 if loading fails or initNative is not linked; otherwise returns initNative's own
     * result. Passing false skips loading and behaves like init().
     */
    public static int init(boolean loadLibrary) {
        if (loadLibrary) {

            try {
                System.loadLibrary("xylivesdk");
            } catch (UnsatisfiedLinkError mle) {
                Log.e(TAG, "Can't load xylivesdk library: " + mle);
                return -1;
            } catch (SecurityException mse) {
                Log.e(TAG, "Encountered a security issue when loading xylivesdk library: " + mse);
                return -1;
            }
        }
        try {
            return initNative();
        } catch (UnsatisfiedLinkError mle) {
            // Reached when loading was skipped or succeeded but initNative still has no native
            // binding.
            return -1;
        }
    }
    /**
     * Assumes the library is already loaded; if not, the link error becomes -1.
     */
    public static int init() {
        try {
            return initNative();
        } catch (UnsatisfiedLinkError mle) {
            return -1;
        }
    }

    public static int release() {
        try {
            return releaseNative();
        } catch (UnsatisfiedLinkError mle) {
            return -1;
        }
    }
    public static String playUrlRewrite(String url) {
        try {
            return playUrlRewriteNative(url);
        } catch (UnsatisfiedLinkError mle) {
            // Falling back to the input URL lets playback use the original address when native
            // code is unavailable.
            return url;
        }
    }

    public static int updateM3u8Url(String url) {
        try {
            return updateM3u8UrlNative(url);
        } catch (UnsatisfiedLinkError mle) {
            return -1;
        }
    }

    public static int networkChanged() {
        try {
            return networkChangedNative();
        } catch (UnsatisfiedLinkError mle) {
            return -1;
        }
    }

    public static String getInfoString(String playId) {
        try {
            // A null playId becomes an empty string here, so the native side never receives null
            // from this method.
            if (null==playId)
                playId = "";

            return getInfoStringNative(playId);
        } catch (UnsatisfiedLinkError mle) {
            return "";
        }
    }

    public static int setLogEnable(int enable) {
        try {
            return setLogEnableNative(enable);
        } catch (UnsatisfiedLinkError mle) {
            return -1;
        }
    }
    public static String getVersion() {
        try {
            return getVersionNative();
        } catch (UnsatisfiedLinkError mle) {
            return "";
        }
    }

    public static int setNetworkType(int networkType) {
        try {
            return setNetworkTypeNative(networkType);
        } catch (UnsatisfiedLinkError mle) {
            return -1;
        }
    }

    /**
     * Unlike getInfoString, playId is passed through unchanged, including null.
     */
    public static int setPlayerBufferTime(String playId, int bufLen) {
        try {
            return setPlayerBufferTimeNative(playId, bufLen);
        } catch (UnsatisfiedLinkError mle) {
            return -1;
        }
    }

    public static int setUserPlayId(String playId, String userPlayId) {
        try {
            return setUserPlayIdNative(playId,userPlayId);
        } catch (UnsatisfiedLinkError mle) {
            return -1;
        }
    }
}
