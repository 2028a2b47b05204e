/*
 * Keeps battery level, charging state and a network description in static fields, and sends them
 * as one "key:value****key:value" string to a Lua callback set through setSysInfoCallback.
 * onReceive refreshes the cache from Wi-Fi, connectivity and battery intents and then calls
 * handlerSysFun. That call reaches Lua only once a callback id, a non-empty network string and a
 * nonzero battery level are all present. Because the fields are static, every instance shares one
 * cache and one callback.
 */
package org.cocos2dx.lua;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;

import java.util.concurrent.Semaphore;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class SysInfoReceiver extends BroadcastReceiver {

	/**
	 * Lua function handle; 0 means none is registered, and nothing is sent.
	 */
	private static int sysInfoChangeFun = 0;

	/**
	 * Stays 0 until a battery intent arrives, and while 0 nothing is sent.
	 */
	private static int energy = 0;
	private static int chargeType = 5;// 1充电中；2放电；3未充电；4充满；5未知；6交流电源供电；7usb供电
	/**
	 * Empty until the first network intent, and while empty nothing is sent.
	 */
	private static String netInfo = "";

	/**
	 * Used for system-service lookups in getNetData, rather than the context passed to onReceive.
	 */
	Context context;
	public SysInfoReceiver(Context context) {
		this.context = context;
	}

	/**
	 * Permits are taken around the cache update in onReceive and again, separately, in
	 * handlerSysFun.
	 */
	final Semaphore semp = new Semaphore(3);//最大允许同时访问的线程：3

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			semp.acquire();

			// Wi-Fi signal, network-state and Wi-Fi-state changes all just rebuild netInfo.
			if (intent.getAction().equals(WifiManager.RSSI_CHANGED_ACTION)) {
				getNetData();
			} else if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
				getNetData();
			} else if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
				getNetData();
			}

			if (intent.getAction().equals(android.net.ConnectivityManager.CONNECTIVITY_ACTION)) {// 网络状态改变
				getNetData();
			}

			if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
				energy = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
				switch (intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)) {
					case BatteryManager.BATTERY_STATUS_CHARGING:
					chargeType = 1;
					break;
					case BatteryManager.BATTERY_STATUS_DISCHARGING:
					chargeType = 2;
					break;
					case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
					chargeType = 3;
					break;
					case BatteryManager.BATTERY_STATUS_FULL:
					chargeType = 4;
					break;
					case BatteryManager.BATTERY_STATUS_UNKNOWN:
					chargeType = 5;
					break;
				}

				// Runs after the status switch, so an AC or USB source replaces the status code
				// with 6 or 7. With no EXTRA_PLUGGED extra, the AC default gives 6.
				switch (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)) {
					case BatteryManager.BATTERY_PLUGGED_AC:
					chargeType = 6;
					break;
					case BatteryManager.BATTERY_PLUGGED_USB:
					chargeType = 7;
					break;
				}
			}
			// Released first because handlerSysFun acquires a permit of its own.
			semp.release();
			handlerSysFun();
		} catch(InterruptedException e) {
			e.printStackTrace();
		}

	}

	/**
	 * The level is fixed at 100 except on Wi-Fi, where it is the absolute RSSI; RSSI -55 gives
	 * "netType:5****net_level:55".
	 */
	private void getNetData() {
		int netType = getNetWorkType(context);
		switch (netType) {
		case 0://无网络
			netInfo = "netType:0" + "****" + "net_level:100";
			break;
		case 1:
			netInfo = "netType:1" + "****" + "net_level:100";
			break;
		case 2://2G
			netInfo = "netType:2" + "****" + "net_level:100";
			break;
		case 3://3G
			netInfo = "netType:3" + "****" + "net_level:100";
			break;
		case 4://4G
			netInfo = "netType:4" + "****" + "net_level:100";
			break;
		case 5://wifi
			netInfo = "netType:5" + "****" + "net_level:" + Integer.toString(getStrength(context));
			break;
		}
	}

	/**
	 * 无网络：0 2G：2 3G：3 4G：4 wifi：5
	 */
	private int getNetWorkType(Context context) {
		// A connected network that is neither Wi-Fi nor mobile keeps this 0, the same as having no
		// network.
		int mNetWorkType = 0;
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();

		if (networkInfo != null && networkInfo.isConnected()) {
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				mNetWorkType = 5;
			} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				String subTypeName = networkInfo.getSubtypeName();
				int networkType = networkInfo.getSubtype();
				switch (networkType) {
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_CDMA:
					mNetWorkType = 2;
					break;
				case TelephonyManager.NETWORK_TYPE_1xRTT:
				case TelephonyManager.NETWORK_TYPE_IDEN:
					mNetWorkType = 2;
					break;
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
					mNetWorkType = 3;
					break;
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
					mNetWorkType = 3;
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
					mNetWorkType = 3;
					break;
				case TelephonyManager.NETWORK_TYPE_LTE:
					mNetWorkType = 4;
					break;
				case TelephonyManager.NETWORK_TYPE_EHRPD:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
					mNetWorkType = 3;
					break;
				// Both branches give 3, so every unlisted mobile subtype counts as 3G.
				default:// 联通、电信和移动的3G这里处理
					if (subTypeName.equalsIgnoreCase("TD-SCDMA")
							|| subTypeName.equalsIgnoreCase("WCDMA")
							|| subTypeName.equalsIgnoreCase("CDMA2000")) {
						mNetWorkType = 3;
					} else {
						mNetWorkType = 3;
					}
					break;
				}
			}
		} else {
			mNetWorkType = 0;
		}
		return mNetWorkType;
	}

	public int getStrength(Context context) {
		try {
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			if (wifiInfo != null) {
				if (wifiInfo.getBSSID() != null) {
					// Takes the absolute value, so a stronger signal gives a smaller number. A
					// missing BSSID or any thrown error yields 0.
					return Math.abs(wifiManager.getConnectionInfo().getRssi());
				}
			}
		} catch (Throwable e) {
			return 0;
		}
		return 0;
	}

	public void handlerSysFun() {
		try {
			semp.acquire();
			// An unplugged, discharging phone at 80% on Wi-Fi would send
			// "energy:80****chargeType:2****netType:5****net_level:55".
			if (sysInfoChangeFun != 0) {
				if (!netInfo.equals("")) {
					if (energy != 0) {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(sysInfoChangeFun,
															"energy:" + Integer.toString(energy) + "****"
														+ "chargeType:" + Integer.toString(chargeType) + "****"
														+ netInfo);
					}
				}
			}
			semp.release();
		} catch(InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pushes already-cached values at once, so Lua need not wait for the next broadcast.
	 */
	public void setSysInfoCallback(int luaCallback) {
		sysInfoChangeFun = luaCallback;
		handlerSysFun();
	}
}
