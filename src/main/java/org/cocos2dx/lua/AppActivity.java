/*
 * Runs the game's Cocos2d-x activity and wires two SDKs into it. onCreate starts the ad platform
 * held by SdkManager, which must already be set by the application's start-up. It then passes
 * creation on to that platform's lifecycle, starts the pay SDK with a listener that only logs each
 * result, and registers a SysInfoReceiver for battery and network broadcasts. Every later
 * lifecycle callback goes to the same ad lifecycle, and onDestroy unregisters the receiver.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;

import com.daldara.game.sdk.DaldaRaSdkSetting;
import com.daldara.game.sdk.SdkManager;
import com.daldara.game.sdk.advertising.IAdvertisingSdkLifecycle;
import com.zenvono.pay.ZenvoNoSDK;
import com.zenvono.pay.inter.ZenvoNoSDKListener;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: starts the ad platform and the pay SDK, hands its lifecycle on to the ad
 * platform, and keeps the battery and network receiver registered while it lives.
 */
public class AppActivity extends Cocos2dxActivity {

	private static final String TAG = "AppActivity";

	private SysInfoReceiver sysInfoReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This call has to come first: getLifecycle is null until adsInitialized, so the next line
		// would throw.
		SdkManager.getAdvertisingSdk().adsInitialized(this,
				new DaldaRaSdkSetting(getResources().getConfiguration().orientation));
		adsLifecycle().onCreate(this, getIntent());

		ZenvoNoSDK.sdkInit(this, new ZenvoNoSDKListener() {
			@Override
			public void onInitSuccess() {
				Log.d(TAG, "pay SDK init done");
			}

			@Override
			public void onLoginSuccess(String openId) {
				Log.d(TAG, "pay SDK login: " + openId);
			}

			@Override
			public void onLogout() {
				Log.d(TAG, "pay SDK logout");
			}

			@Override
			public void onPayResult(boolean paid) {
				Log.d(TAG, "pay SDK pay finished, paid: " + paid);
			}
		});

		// Kept in a field so the static setSysInfoCallback can reach it through the current
		// activity.
		sysInfoReceiver = new SysInfoReceiver(this);
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so registering hands the receiver the
		// current battery state at once.
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
		filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(sysInfoReceiver, filter);
	}

	/**
	 * Called from Lua through the engine's bridge, which reaches static methods only.
	 */
	public static void setSysInfoCallback(int luaCallback) {
		((AppActivity) getContext()).sysInfoReceiver.setSysInfoCallback(luaCallback);
	}

	/**
	 * Looked up again on every call; if adsInitialized has not run it is null and each caller
	 * throws.
	 */
	private IAdvertisingSdkLifecycle adsLifecycle() {
		return SdkManager.getAdvertisingSdk().getLifecycle();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		adsLifecycle().onNewIntent(this, intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		adsLifecycle().onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onStart() {
		super.onStart();
		adsLifecycle().onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		adsLifecycle().onRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		adsLifecycle().onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		adsLifecycle().onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		adsLifecycle().onStop(this);
	}

	@Override
	protected void onDestroy() {
		// The receiver is unregistered and the ad lifecycle told before super.onDestroy, while the
		// activity is still whole.
		unregisterReceiver(sysInfoReceiver);
		adsLifecycle().onDestroy(this);
		super.onDestroy();
	}
}
