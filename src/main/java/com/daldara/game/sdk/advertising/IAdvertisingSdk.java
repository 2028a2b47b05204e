package com.daldara.game.sdk.advertising;

import android.app.Activity;

import com.daldara.game.sdk.DaldaRaSdkSetting;
import com.daldara.game.sdk.data.bean.GameRoleInfo;
import com.daldara.game.sdk.platform.PayData;

/**
 * An ad platform: started by the game, then told of its events.
 */
public interface IAdvertisingSdk {

    String getAdsPlatform();

    void adsInitialized(Activity activity, DaldaRaSdkSetting sdkSetting);

    void userRegistered(Activity activity);

    void userLogged(Activity activity, String userId);

    void userLogout(Activity activity);

    void roleEvent(Activity activity, GameRoleInfo roleInfo);

    void userPaid(Activity activity, PayData payData);

    void gameHasQuit(Activity activity);

    /** Null until adsInitialized. */
    IAdvertisingSdkLifecycle getLifecycle();
}
