package cn.zenbedex.android.bugly.settings;

import cn.zenbedex.android.shell.util.StringDecoder;

public class Settings {

    public static String defaultEndpointKey = StringDecoder.decode(
            "",
            "",
            ""
    );

    public static String ownPackage = StringDecoder.decode(
            "",
            "",
            ""
    );

    public static boolean debugMode = false;

    public static boolean releaseMode = false;

    private static String productionEndpoint = StringDecoder.decode(
            "",
            "",
            ""
    );

    private static String testEndpoint = StringDecoder.decode(
            "",
            "",
            ""
    );

    public static String getEndpoint() {
        if (debugMode && !releaseMode)
            return testEndpoint;
        else
            return productionEndpoint;
    }
}
