/*
 * Tests the ZenvoNoSDK facade after the app has launched, with ZenvoNoPaySDK as the proxy behind
 * it. Each test checks up to three outputs: the facade's return values, the lines AppActivity's
 * listener logs, and the lines the proxy logs under its own tag. Together they cover login and
 * account change, an unpaid payment, role data, calls passed straight through, debug mode set
 * before init, forwarded activity callbacks, and Reflect's null results.
 */
package com.zenvono.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calvolin.affzd.TestApp;
import com.zenvono.pay.entity.OrderInfo;
import com.zenvono.pay.inter.RoleType;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ZenvoNoSDK as the app joins it: GameApplication has run init, AppActivity sdkInit. */
@RunWith(RobolectricTestRunner.class)
public class ZenvoNoSDKTest {

    /**
     * The log tag the proxy's lines are read from.
     */
    private static final String PROXY = "ZenvoNoPaySDK";
    private AppActivity activity;

    @Before
    public void launch() {
        activity = TestApp.launch().get();
    }

    @Test
    public void signIn() {
        ZenvoNoSDK.login(activity);
        // Read after login; the listener must have logged this same open id.
        String openId = ZenvoNoSDK.getOpenId();
        assertTrue(ZenvoNoSDK.isLogin());
        assertTrue(TestApp.log("AppActivity").contains("pay SDK login: " + openId));
        assertEquals("zenvono_default", ZenvoNoSDK.getChannelID());
        // Two reads must match, so the oaid does not change between calls.
        assertEquals(ZenvoNoSDK.getOaid(), ZenvoNoSDK.getOaid());

        ZenvoNoSDK.changeAccount(activity);
        // A changed account must bring a new open id while staying logged in.
        assertNotEquals(openId, ZenvoNoSDK.getOpenId());
        assertTrue(ZenvoNoSDK.isLogin());

        ZenvoNoSDK.logout(activity);
        assertFalse(ZenvoNoSDK.isLogin());
        // After logout the open id is the empty string, not null.
        assertEquals("", ZenvoNoSDK.getOpenId());
        assertTrue(TestApp.log("AppActivity").endsWith("pay SDK logout\n"));
    }

    @Test
    public void payAnswersUnpaid() {
        // The proxy answers this order as unpaid, and the listener then logs paid: false as its
        // latest line.
        ZenvoNoSDK.pay(activity, new OrderInfo("o1", "gem pack", 600), "extra");
        assertTrue(TestApp.log(PROXY).contains("anFanPay: order o1 gem pack amount 600 extra extra: unpaid"));
        assertTrue(TestApp.log("AppActivity").endsWith("pay SDK pay finished, paid: false\n"));

        ZenvoNoSDK.resetPayStatus(activity);
        assertTrue(TestApp.log(PROXY).endsWith("resetPayStatus: " + activity + "\n"));
    }

    @Test
    public void roleData() {
        ZenvoNoSDK.setRoleData(activity, RoleType.LEVEL_UP, "hero", "r1", 12, "v2", "z3");
        assertTrue(TestApp.log(PROXY).endsWith("setRoleData: LEVEL_UP hero r1 level 12 vip v2 zone z3\n"));
    }

    @Test
    public void antiAddictionEventsAndScreensReachTheProxy() {
        ZenvoNoSDK.realNameRegister(activity);
        ZenvoNoSDK.preventWallowQuery(activity);
        ZenvoNoSDK.customEvent("stage", 3);
        ZenvoNoSDK.keyAction("back", 1);
        ZenvoNoSDK.consumeVirtualCurrency(50);
        ZenvoNoSDK.viewUserInfo(activity);
        ZenvoNoSDK.hideChangeAccount(true);
        ZenvoNoSDK.openSDKActivity(activity, 2);
        ZenvoNoSDK.setWebRefreshListener(() -> { });
        String log = TestApp.log(PROXY);
        for (String line : new String[]{"realNameRegister: " + activity, "preventWallowQuery: " + activity,
                "customEvent: stage 3", "keyAction: back 1", "consumeVirtualCurrency: 50",
                "anfanViewUserInfo: " + activity, "hideChangeAccount: true", "openSDKActivity: " + activity + " 2",
                "setWebRefreshListener: "}) {
            // The expected line is also the failure message, so a failing run names the call that
            // did not arrive.
            assertTrue(line, log.contains(line));
        }
    }

    @Test
    public void debugModeSetBeforeInitReachesTheProxyAtInit() {
        // The facade's flag is set while the proxy's is cleared; relaunching must hand the
        // facade's true to the proxy at init.
        ZenvoNoSDK.setDebugMode(true);
        ZenvoNoPaySDK.getInstance().setDebugMode(false);
        TestApp.launch();
        assertTrue(ZenvoNoPaySDK.getInstance().isDebugMode());
        ZenvoNoSDK.setDebugMode(false);
        assertFalse(ZenvoNoSDK.isDebugMode());
    }

    @Test
    public void activityCallbacksReachTheProxy() {
        String log = TestApp.log(PROXY);
        assertTrue(log.contains("onActivityCreated: " + activity));
        assertTrue(log.contains("onActivityResumed: " + activity));
    }

    @Test
    public void reflectGivesNullWithoutClassObjectOrMethod() {
        // A class that is not on the classpath gives null instead of throwing.
        assertNull(Reflect.classFrom("com.zenvono.pay.FusionSDK"));
        assertNull(Reflect.invokeStaticMethod(null, "getInstance", new Class[0], new Object[0]));
        assertNull(Reflect.invokeMethod(null, "isLogin", new Class[0], new Object[0]));
        // AppActivity has no anfanLogin method, so the lookup fails and gives null.
        assertNull(Reflect.invokeMethod(activity, "anfanLogin", new Class[]{AppActivity.class}, new Object[]{activity}));
        // A real method still runs: String.length on "abc" gives 3, boxed as an Integer.
        assertEquals(3, Reflect.invokeMethod("abc", "length", new Class[0], new Object[0]));
    }
}
