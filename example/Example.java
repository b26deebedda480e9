/*
 * Initialises the XYLiveSDK engine and exits on any nonzero result, sets logging and the Wi-Fi
 * network type, turns each URL argument into either a refresh or a new play, then reports a
 * network change and releases the engine.
 */
import com.welnora.xylive.XYLiveSDK;

public class Example {
    public static void main(String[] urls) {
        if (urls.length == 0) {
            System.out.println("usage: Example URL...");
            return;
        }
        int init = XYLiveSDK.init(true);
        System.out.println("init " + init);
        if (init != 0)
            return;
        System.out.println(XYLiveSDK.getVersion() + " " + XYLiveSDK.setLogEnable(1) + " "
                + XYLiveSDK.setNetworkType(XYLiveSDK.XYNetWorkType_WIFI));
        int n = 0;
        for (String url : urls) {
            // A zero return means the URL refreshed a play that is already known, so no new play
            // is made for it.
            if (XYLiveSDK.updateM3u8Url(url) == 0) {
                System.out.println("refreshed " + url);
                continue;
            }
            String play = XYLiveSDK.playUrlRewrite(url);
            System.out.println(play + " " + XYLiveSDK.setUserPlayId(play, "user-" + ++n) + " "
                    + XYLiveSDK.setPlayerBufferTime(play, 2000) + " " + XYLiveSDK.getInfoString(play));
        }
        System.out.println(XYLiveSDK.networkChanged() + " " + XYLiveSDK.getInfoString("") + " " + XYLiveSDK.release());
    }
}
