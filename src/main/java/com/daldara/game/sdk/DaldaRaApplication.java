package com.daldara.game.sdk;

import android.app.Application;
import android.util.Log;

import com.daldara.game.sdk.util.DaldaRaApplicationUtils;

public class DaldaRaApplication extends Application {

    @Override
    public void onCreate() {
        // super.onCreate() runs first. All SDK startup is handed to DaldaRaApplicationUtils.
        super.onCreate();
        Log.i("抖音_ADS", "进入自己的application");
        DaldaRaApplicationUtils.onCreate(this);
    }

}
