/*
 * Adapts the SDK's advertising interface to the ByteDance AppLog library. adsInitialized reads
 * douyin.ini through DouYinData, builds an InitConfig from the parsed appId and the SDK's own
 * channel, starts AppLog, and then creates the lifecycle object that getLifecycle returns. The
 * registration, login, role and payment callbacks forward events to GameReportHelper, while
 * userLogout and gameHasQuit only log. Each callback stores the Activity it receives in mActivity,
 * and getLifecycle returns null until adsInitialized has run.
 */
package com.daldara.game.sdk.platform.douyin;

import android.app.Activity;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.daldara.game.sdk.DaldaRaSdkSetting;
import com.daldara.game.sdk.SdkManager;
import com.daldara.game.sdk.advertising.IAdvertisingSdk;
import com.daldara.game.sdk.advertising.IAdvertisingSdkLifecycle;
import com.daldara.game.sdk.data.bean.GameRoleInfo;
import com.daldara.game.sdk.platform.PayData;

import java.io.IOException;

public class DouYinAdsImpl implements IAdvertisingSdk {
    public static final String TAG = "抖音_ADS";
    private Activity mActivity;
    /**
     * Stays null until adsInitialized has run.
     */
    private IAdvertisingSdkLifecycle lifecycle;

    /**
     * @return 返回广告平台名称, 同时用作日志 TAG
     */
    @Override
    public String getAdsPlatform() {
        return TAG;
    }

    /**
     * 读取广告相关配置文件
     */
    private void loadAdsConfig() {
        try {
            // initData catches read errors itself, so this catch only sees failures from closing
            // the streams; in either case appId can be left null and is then passed to InitConfig
            // as is.
            DouYinData.initData(mActivity);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * 广告平台SDK初始化
     */
    @Override
    public void adsInitialized(Activity activity, DaldaRaSdkSetting sdkSetting) {
        Log.e(TAG, "adsInitialized...start...");
        mActivity = activity;
        //加载配置文件
        loadAdsConfig();

        // loadAdsConfig must have run before this point, because the appId is read from the static
        // fields that it fills.
        InitConfig config = new InitConfig(
                DouYinData.appId,// 广告平台应用ID appId
                SdkManager.getChannel()// 广告平台渠道包标识 这里统一默认使用 SDK 本身的渠道
        );
        // 域名配置
        config.setUriConfig(0);

        // 日志打印（可选）
        config.setLogger(new ILogger() {

            // Messages from inside the AppLog library are printed only when douyin.ini sets debug
            // to true; DouYinData.debug defaults to false.
            @Override
            public void log(String msg, Throwable throwable) {
                // 这里是来自抖音SDK内部的log
                if (DouYinData.debug) {
                    Log.e(TAG, msg);
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                }
            }
        });


        config.setEnablePlay(true);
        config.setAbEnable(true);
        config.setAutoStart(true);
        //初始化抖音相关的参数
        AppLog.init(activity, config);


        lifecycle = new DouYinLifecycleImpl(mActivity);

        Log.e(TAG, "adsInitialized...end...");
    }

    /**
     * 用户注册成功 的调用
     */
    @Override
    public void userRegistered(Activity activity) {
        Log.e(TAG, "userRegistered...start...");
        mActivity = activity;
        // The registration method is fixed as "auto" and always reported as successful.
        GameReportHelper.onEventRegister("auto", true);
        Log.e(TAG, "userRegistered...end...");
    }

    /**
     * 用户登录成功 调用
     */
    @Override
    public void userLogged(Activity activity, String userId) {
        Log.e(TAG, "userLogged...start...");
        mActivity = activity;
        GameReportHelper.onEventLogin(userId, true);
        Log.e(TAG, "userLogged...end...");
    }

    /**
     * 用户登出 或 注销
     */
    @Override
    public void userLogout(Activity activity) {
        Log.e(TAG, "userLogout...start...");
        mActivity = activity;
        //没有 调用 广告平台此方的 SDK
        Log.e(TAG, "userLogout...end...");
    }
    /**
     * 角色信息上报接口
     * @param roleInfo 角色信息对象
     */
    @Override
    public void roleEvent(Activity activity, GameRoleInfo roleInfo) {
        Log.e(TAG, "roleEvent...start..." + roleInfo.getUploadType());
        mActivity = activity;
        // Only upload types 3 (role created) and 4 (level up) are reported; any other type logs
        // but sends nothing.
        switch (roleInfo.getUploadType()) {
            case 3://角色创建
                GameReportHelper.onEventCreateGameRole(roleInfo.getRoleName());
                break;
            case 4://角色升级
                // The role level arrives as a String, so a non-numeric value such as "10级" makes
                // parseInt throw NumberFormatException, and that exception propagates out of
                // roleEvent.
                GameReportHelper.onEventUpdateLevel(Integer.parseInt(roleInfo.getRoleLevel()));
                break;
        }
        Log.e(TAG, "roleEvent...end...");
    }

    /**
     * 用户支付成功
     */
    @Override
    public void userPaid(Activity activity, PayData payData) {
        Log.e(TAG, "userPaid...start...");
        mActivity = activity;
        // The payment method is fixed as "auto", the currency as "¥", and the purchase is always
        // reported as successful; the (int) cast truncates the amount toward zero, so 6.5 would be
        // sent as 6.
        GameReportHelper.onEventPurchase(payData.getProductDec(),
                payData.getProductName(), payData.getProductId(),
                payData.getProductCount(), "auto", "¥"
                , true, (int) payData.getMoney());
        Log.e(TAG, "userPaid...end...");
    }

    /**
     * 游戏结束时调用
     */
    @Override
    public void gameHasQuit(Activity activity) {
        Log.e(TAG, "gameHasQuit...start...");
        mActivity = activity;
        //没有 调用 广告平台此方的 SDK
        Log.e(TAG, "gameHasQuit...end...");
    }


    /**
     * 广告平台SDK 监听 Activity 的生命周期使用
     */
    @Override
    public IAdvertisingSdkLifecycle getLifecycle() {
        return lifecycle;
    }
}
