// Stand-in for the ByteDance AppLog reporting SDK (not served here): instead of sending events to
// its servers it hands one line for each to the logger of the config it was started with.
package com.bytedance.applog;

import android.content.Context;

public class AppLog {
    private static InitConfig sConfig;

    public static void init(Context context, InitConfig config) {
        sConfig = config;
        report("init " + config);
    }

    public static void onResume(Context context) {
        report("onResume " + context);
    }

    public static void onPause(Context context) {
        report("onPause " + context);
    }

    /** Each line names the app and channel, as a sent event would. Nothing before init. */
    static void report(String line) {
        if (sConfig != null && sConfig.logger != null) {
            sConfig.logger.log("AppLog " + sConfig.appId + "/" + sConfig.channel + " " + line, null);
        }
    }
}
