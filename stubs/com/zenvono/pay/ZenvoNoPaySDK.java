// Stand-in for the pay SDK's sign-in and billing service, the proxy that ZenvoNoSDK finds by name.
// It signs players in locally, never takes a payment (every order answers unpaid) and logs the rest.
package com.zenvono.pay;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.zenvono.pay.api.ActivityCallbacks;
import com.zenvono.pay.entity.OrderInfo;
import com.zenvono.pay.inter.RoleType;
import com.zenvono.pay.inter.WebRefreshListener;
import com.zenvono.pay.inter.ZenvoNoSDKListener;

import java.util.UUID;

public class ZenvoNoPaySDK implements ActivityCallbacks {
    private static final String TAG = "ZenvoNoPaySDK";
    private static final ZenvoNoPaySDK sInstance = new ZenvoNoPaySDK();

    private ZenvoNoSDKListener listener;
    private boolean debugMode;
    private String openId;
    private String oaid;
    private String channelId = "";

    public static ZenvoNoPaySDK getInstance() {
        return sInstance;
    }

    public void init(Activity act, ZenvoNoSDKListener listener) throws PackageManager.NameNotFoundException {
        this.listener = listener;
        Bundle metaData = act.getPackageManager()
                .getApplicationInfo(act.getPackageName(), PackageManager.GET_META_DATA).metaData;
        if (metaData != null) {
            channelId = metaData.getString("ZENVONO_CHANNEL_ID", "");
        }
        Log.d(TAG, "init: " + act + " channel " + channelId);
        listener.onInitSuccess();
    }

    public void setDebugMode(boolean debugMode) {
        Log.d(TAG, "setDebugMode: " + debugMode);
        this.debugMode = debugMode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void anfanLogin(Activity act) {
        openId = UUID.randomUUID().toString();
        Log.d(TAG, "anfanLogin: " + act + " signed in " + openId);
        listener.onLoginSuccess(openId);
    }

    public void anfanLogout(Activity act) {
        Log.d(TAG, "anfanLogout: " + act + " signed out " + openId);
        openId = null;
        listener.onLogout();
    }

    public void changeAccount(Activity act) {
        Log.d(TAG, "changeAccount: " + act);
        anfanLogout(act);
        anfanLogin(act);
    }

    public boolean isLogin() {
        return openId != null;
    }

    public String getOpenId() {
        return openId;
    }

    /** The device's anonymous id, made on first use. */
    public synchronized String getOaid() {
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
        }
        return oaid;
    }

    public String getChannelID() {
        return channelId;
    }

    /** No billing service here: every order answers unpaid. */
    public void anFanPay(Activity act, OrderInfo orderInfo, String extraParams) {
        Log.d(TAG, "anFanPay: order " + orderInfo.getOrderId() + " " + orderInfo.getProductName()
                + " amount " + orderInfo.getAmount() + " extra " + extraParams + ": unpaid");
        listener.onPayResult(false);
    }

    public void resetPayStatus(Activity act) {
        Log.d(TAG, "resetPayStatus: " + act);
    }

    public void setRoleData(Activity act, RoleType roleType, String roleName, String roleId, int roleLevel,
            String vipLevel, String zoneId) {
        Log.d(TAG, "setRoleData: " + roleType + " " + roleName + " " + roleId + " level " + roleLevel
                + " vip " + vipLevel + " zone " + zoneId);
    }

    public void realNameRegister(Activity act) {
        Log.d(TAG, "realNameRegister: " + act);
    }

    public void preventWallowQuery(Activity act) {
        Log.d(TAG, "preventWallowQuery: " + act);
    }

    public void customEvent(String value, int event) {
        Log.d(TAG, "customEvent: " + value + " " + event);
    }

    public void keyAction(String key, int action) {
        Log.d(TAG, "keyAction: " + key + " " + action);
    }

    public void consumeVirtualCurrency(int amount) {
        Log.d(TAG, "consumeVirtualCurrency: " + amount);
    }

    public void anfanViewUserInfo(Activity act) {
        Log.d(TAG, "anfanViewUserInfo: " + act);
    }

    public void hideChangeAccount(boolean isHide) {
        Log.d(TAG, "hideChangeAccount: " + isHide);
    }

    public void openSDKActivity(Activity act, int index) {
        Log.d(TAG, "openSDKActivity: " + act + " " + index);
    }

    public void setWebRefreshListener(WebRefreshListener listener) {
        Log.d(TAG, "setWebRefreshListener: " + listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.d(TAG, "onActivityCreated: " + activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d(TAG, "onActivityStarted: " + activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d(TAG, "onActivityResumed: " + activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d(TAG, "onActivityPaused: " + activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.d(TAG, "onActivityStopped: " + activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.d(TAG, "onActivitySaveInstanceState: " + activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d(TAG, "onActivityDestroyed: " + activity);
    }
}
