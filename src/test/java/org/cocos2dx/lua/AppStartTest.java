/*
 * Tests app start-up as a launcher would run it: the Application class, AppActivity's wiring of
 * both SDKs and its receiver, the engine's background and foreground log, and how SysInfoReceiver
 * turns battery and network state into a string for a Lua callback. Broadcasts sent through the
 * activity are delivered by idling the main looper, while receiverRules calls onReceive directly
 * on a receiver it builds itself. Network state is faked through Robolectric's ConnectivityManager
 * and WifiManager shadows, and each Lua call is read back from the bridge's log as "lua function
 * N: message".
 */
package org.cocos2dx.lua;

import static android.net.NetworkInfo.DetailedState.CONNECTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.calvolin.affzd.TestApp;
import com.daldara.game.sdk.SdkManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The tag under which the Lua bridge logs each call it makes.
     */
    private static final String LUA = "Cocos2dxLuaJavaBridge";

    /** The README's start command runs this test. */
    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest must name GameApplication as the app's Application class.
        assertTrue(app instanceof GameApplication);
        AppActivity activity = TestApp.launch().get();

        assertSame(activity, Cocos2dxActivity.getContext());
        // Non-null only once adsInitialized has run, so this shows AppActivity.onCreate started
        // the ad platform.
        assertNotNull(SdkManager.getAdvertisingSdk().getLifecycle());
        assertTrue(TestApp.log("AppActivity").contains("pay SDK init done"));
        IntentFilter filter = null;
        // Finds the filter SysInfoReceiver was registered with; if there is none, filter stays
        // null and the loop below throws.
        for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
            if (receiver.broadcastReceiver instanceof SysInfoReceiver) {
                filter = receiver.intentFilter;
            }
        }
        for (String action : new String[]{Intent.ACTION_BATTERY_CHANGED, WifiManager.RSSI_CHANGED_ACTION,
                WifiManager.NETWORK_STATE_CHANGED_ACTION, WifiManager.WIFI_STATE_CHANGED_ACTION,
                ConnectivityManager.CONNECTIVITY_ACTION}) {
            assertTrue(action, filter.hasAction(action));
        }
    }

    @Test
    public void backgroundOnceTheLastActivityStopsAndEveryResume() {
        ActivityController<AppActivity> first = TestApp.launch();
        ActivityController<AppActivity> second = TestApp.launch();
        // Each launch resumes an activity and logs "game came back"; splitting on the phrase gives
        // one piece more than it occurs, so two matches make three pieces.
        assertEquals(2, TestApp.log("Cocos2dxActivity").split("game came back").length - 1);

        // The first activity is still started, so stopping only the second must not log going to
        // the background.
        second.pause().stop();
        assertFalse(TestApp.log("Cocos2dxActivity").contains("background"));
        first.pause().stop();
        // Once the last started activity stops, the background line appears exactly once.
        assertEquals(1, TestApp.log("Cocos2dxActivity").split("game went to the background").length - 1);
    }

    @Test
    public void batteryAndNetworkReachTheLuaCallback() {
        AppActivity activity = TestApp.launch().get();
        // Wi-Fi with subtype 0; the connection info set below supplies the signal strength.
        useNetwork(activity, ConnectivityManager.TYPE_WIFI, 0);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setBSSID("02:00:00:00:00:01");
        shadowOf(wifi).setRssi(-55);
        shadowOf(activity.getSystemService(WifiManager.class)).setConnectionInfo(wifi);

        // Callback 0 counts as none: the broadcasts below update the receiver's state but nothing
        // reaches Lua.
        AppActivity.setSysInfoCallback(0);
        activity.sendBroadcast(battery(80, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB));
        activity.sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION));
        // Broadcasts sent through the context arrive only when the main looper runs its queue.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", TestApp.log(LUA));

        // Setting a callback sends the state already gathered without a new broadcast: level 80,
        // charging on USB as chargeType 7, Wi-Fi as netType 5, and RSSI -55 as net_level 55.
        AppActivity.setSysInfoCallback(7);
        assertEquals("lua function 7: energy:80****chargeType:7****netType:5****net_level:55\n", TestApp.log(LUA));
        // Discharging on AC gives chargeType 6, the same value a battery intent with no status
        // gets below.
        activity.sendBroadcast(battery(79, BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_PLUGGED_AC));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestApp.log(LUA).endsWith("lua function 7: energy:79****chargeType:6****netType:5****net_level:55\n"));
    }

    @Test
    public void receiverRules() {
        Context app = RuntimeEnvironment.getApplication();
        SysInfoReceiver receiver = new SysInfoReceiver(app);
        // The receiver built here is never registered, so every broadcast is handed to onReceive
        // by hand.
        useNetwork(app, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        receiver.onReceive(app, battery(0, BatteryManager.BATTERY_STATUS_FULL, 0));
        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // After level 0 with status full, then LTE, setting callback 9 sends nothing, unlike
        // callback 7 in the test above.
        receiver.setSysInfoCallback(9);
        assertEquals("", TestApp.log(LUA));

        receiver.onReceive(app, battery(50, BatteryManager.BATTERY_STATUS_CHARGING, 0));
        // Charging with plugged 0 gives chargeType 1, LTE gives netType 4, and a mobile network
        // reports net_level 100.
        assertEquals("energy:50****chargeType:1****netType:4****net_level:100", lastLuaCall(9));
        receiver.onReceive(app, new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50));
        // A battery intent with only a level still reports it, with chargeType 6.
        assertTrue(lastLuaCall(9).startsWith("energy:50****chargeType:6****"));

        useNetwork(app, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // EDGE counts as netType 2.
        assertTrue(lastLuaCall(9).endsWith("netType:2****net_level:100"));
        useNetwork(app, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSPA);
        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // HSPA counts as netType 3.
        assertTrue(lastLuaCall(9).endsWith("netType:3****net_level:100"));
    }

    /**
     * Builds a battery broadcast carrying level, status and plug type, the three values that
     * change chargeType and energy in these tests.
     */
    private static Intent battery(int level, int status, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
    }

    private static void useNetwork(Context context, int type, int subtype) {
        // Makes the shadowed ConnectivityManager report a connected network of the given type and
        // subtype.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
    }

    private static String lastLuaCall(int luaFunction) {
        // With an empty log the split gives one empty piece, so the assertion below fails rather
        // than indexing past the end.
        String[] calls = TestApp.log(LUA).split("\n");
        // Only the newest call counts; its function number is checked, then removed to leave the
        // message.
        String last = calls[calls.length - 1];
        assertTrue(last, last.startsWith("lua function " + luaFunction + ": "));
        return last.substring(("lua function " + luaFunction + ": ").length());
    }
}
