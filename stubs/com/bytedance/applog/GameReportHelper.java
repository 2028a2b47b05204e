// Stand-in for the ByteDance AppLog reporting SDK (not served here): its game events, reported
// through AppLog.
package com.bytedance.applog;

/**
 * Events here only reach the config's logger and vanish without one; the real SDK reports them
 * regardless.
 */
public class GameReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
        AppLog.report("register method=" + method + " success=" + isSuccess);
    }

    public static void onEventLogin(String method, boolean isSuccess) {
        AppLog.report("login method=" + method + " success=" + isSuccess);
    }

    public static void onEventCreateGameRole(String roleId) {
        AppLog.report("create_gamerole role=" + roleId);
    }

    public static void onEventUpdateLevel(int level) {
        AppLog.report("update_level level=" + level);
    }

    public static void onEventPurchase(String type, String name, String id, int num, String channel,
            String currency, boolean isSuccess, int amount) {
        AppLog.report("purchase type=" + type + " name=" + name + " id=" + id + " num=" + num
                + " channel=" + channel + " currency=" + currency + " success=" + isSuccess
                + " amount=" + amount);
    }
}
