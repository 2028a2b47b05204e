/*
 * Static facade that forwards game calls such as login, pay, role data, account actions and event
 * reports to a proxy object by reflection. The proxy comes from the static getInstance of
 * FusionSDK, or of ZenvoNoPaySDK when FusionSDK cannot be found. When no proxy is found, the Small
 * plugin path is taken: init prepares Small, and sdkInit runs UpgradeManager and then Small.setUp,
 * after which the proxy lookup is repeated and init and the debug flag are forwarded. While no
 * proxy exists, forwarding calls return null, which getOpenId and getChannelID turn into "" and
 * isLogin turns into false. The single sActivityCallbacks object receives the proxy's callbacks
 * once a proxy is set.
 */
package com.zenvono.pay;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.zenvono.pay.api.ActivityCallbacks;
import com.zenvono.pay.entity.OrderInfo;
import com.zenvono.pay.inter.ZenvoNoSDKListener;
import com.zenvono.pay.inter.RoleType;
import com.zenvono.pay.inter.WebRefreshListener;

import net.wequick.small.ReflectionUnseal;
import net.wequick.small.Small;
import net.wequick.small.UpgradeManager;
import net.wequick.small.a.a;

public class ZenvoNoSDK {

	private static String TAG = ZenvoNoSDK.class.getSimpleName();
	public static boolean isRestartApp = false;
	private static boolean isDebugMode = false;

	/**
	 * Null until a proxy class resolves and its getInstance returns an object.
	 */
	private static Object sProxyInstance;
	
	/**
	 * Created with a null proxy when the class loads and never replaced, so getActivityCallbacks
	 * can hand it out before any proxy exists.
	 */
	private static ActivityCallbacksImpl sActivityCallbacks = new ActivityCallbacksImpl(null);

	private static Object callProxyMethod(final String methodName) {
		return callProxyMethod(methodName, new Class[0], new Object[0]);
	}

	private static Object callProxyMethod(final String methodName, final Class[] paramTypes, final Object[] paramValues) {
		// With no proxy, this returns null without any reflection call.
		return sProxyInstance == null ? null : Reflect.invokeMethod(sProxyInstance, methodName, paramTypes, paramValues);
	}

	private static void setUpProxyInstance() {
		// Once the proxy is set, later calls skip the lookup entirely.
		if (sProxyInstance == null) {
			synchronized (ZenvoNoSDK.class) {
				// FusionSDK is tried first. ZenvoNoPaySDK is used only when FusionSDK is not found.
				Class proxyClass = Reflect.classFrom("com.zenvono.pay.FusionSDK");
				if (proxyClass == null) {
					proxyClass = Reflect.classFrom("com.zenvono.pay.ZenvoNoPaySDK");
				}
				sProxyInstance = Reflect.invokeStaticMethod(proxyClass, "getInstance", new Class[0], new Object[0]);

				// A proxy that itself implements ActivityCallbacks is used directly; otherwise the
				// proxy's getActivityCallbacks result is used.
				if (sProxyInstance instanceof ActivityCallbacks) {
					sActivityCallbacks.setProxy((ActivityCallbacks) sProxyInstance);
				} else {
					sActivityCallbacks.setProxy((ActivityCallbacks) Reflect.invokeMethod(sProxyInstance, "getActivityCallbacks", new Class[0], new Object[0]));
				}
			}
		}
	}

	/**
	 * Returns true only when no proxy was found, which is the case that routes init and sdkInit
	 * through the Small plugin path.
	 */
	private static boolean isEnablePlugin() {
		setUpProxyInstance();
		return sProxyInstance == null;
	}

	/**
	 * A non-null answer from the proxy overwrites the local flag; without a proxy, the value last
	 * passed to setDebugMode is returned.
	 */
	public static boolean isDebugMode() {
		Object debugMode = callProxyIsDebugMode();
		if (debugMode != null) {
			isDebugMode = (Boolean) debugMode;
		}
		return isDebugMode;
	}
	
	/**
	 * The flag is stored even when no proxy exists yet, so sdkInit can forward it once the proxy
	 * is ready.
	 */
	public static void setDebugMode(boolean isDebug) {
		isDebugMode = isDebug;
		callProxySetDebugMode();
	}

	private static void callProxySetDebugMode() {
		callProxyMethod("setDebugMode", new Class[]{boolean.class}, new Object[]{isDebugMode});
	}

	private static Object callProxyIsDebugMode() {
		return callProxyMethod("isDebugMode");
	}

	private static void _sdkInit(final Activity act, final ZenvoNoSDKListener listener) {
		callProxyMethod("init", new Class[]{Activity.class, ZenvoNoSDKListener.class},
				new Object[]{act, listener});
	}

	public static void init(Application application) {
		ReflectionUnseal.a(application);
		// When a proxy was found, init stops after the ReflectionUnseal call and Small is not
		// prepared.
		if (!isEnablePlugin()) {
			return;
		}

		Small.setLoadFromAssets(true);
		Small.preSetUp(application);
		// Small.setUp is called here with a null callback only when a.a returns false; sdkInit
		// calls Small.setUp again with a completion callback.
		if (!a.a(application)) {
			Small.setUp(application, null);
		}
		Log.d("AF_SDK", "Current process is main process:" + a.a(application));
	}

	public static void sdkInit(final Activity act, boolean isRestartApp, final ZenvoNoSDKListener listener) {
		ZenvoNoSDK.isRestartApp = isRestartApp;

		// On the direct path, init is forwarded first and the stored debug flag second.
		if (!isEnablePlugin()) {
			_sdkInit(act, listener);
			callProxySetDebugMode();
			return;
		}

		// On the plugin path, the order is upgrade finish, then Small.setUp, then onComplete;
		// forwarding calls made before onComplete find no proxy and are dropped.
		UpgradeManager upgradeManager = new UpgradeManager(act);
		upgradeManager.a(new UpgradeManager.b() {

			@Override
			public void onFinish() {
				Small.setUp(act, new Small.b() {

					@Override
					public void onComplete() {
						// The first lookup failed, so it must be repeated here; without it,
						// _sdkInit would reach no proxy.
						setUpProxyInstance();
						_sdkInit(act, listener);
						callProxySetDebugMode();
					}
				});
			}
		});
	}

	public static void sdkInit(final Activity act, ZenvoNoSDKListener listener) {
		sdkInit(act, false, listener);
	}

	public static void login(Activity act) {
		callProxyMethod("anfanLogin", new Class[]{Activity.class}, new Object[]{act});
	}

	public static void logout(Activity act) {
		callProxyMethod("anfanLogout", new Class[]{Activity.class}, new Object[]{act});
	}

	public static void pay(Activity act, OrderInfo orderInfo, String extraParams) {
		callProxyMethod("anFanPay", new Class[]{Activity.class, OrderInfo.class, String.class},
				new Object[]{act, orderInfo, extraParams});
	}

	/**
	 * Two setRoleData signatures are looked up, the first without roleType and the second with it.
	 */
	public static void setRoleData(final Activity act, RoleType roleType, final String roleName, String roleId, int roleLevel, String vipLevel, String zoneId) {
		callProxyMethod("setRoleData",
				new Class[]{Activity.class, String.class, String.class, int.class, String.class, String.class},
				new Object[]{act, roleName, roleId, roleLevel, vipLevel, zoneId});
		callProxyMethod("setRoleData",
				new Class[]{Activity.class, RoleType.class, String.class, String.class, int.class, String.class, String.class},
				new Object[]{act, roleType, roleName, roleId, roleLevel, vipLevel, zoneId});
	}

	public static void changeAccount(Activity act) {
		callProxyMethod("changeAccount", new Class[]{Activity.class}, new Object[]{act});
	}

	/**
	 * Returns null, not "", when there is no proxy.
	 */
	public static String getOaid() {
		return (String) callProxyMethod("getOaid");
	}

	public static ActivityCallbacksImpl getActivityCallbacks() {
		return sActivityCallbacks;
	}

	public static void realNameRegister(Activity act) {
		callProxyMethod("realNameRegister", new Class[]{Activity.class}, new Object[]{act});
	}
	
	public static void preventWallowQuery(Activity act) {
		callProxyMethod("preventWallowQuery", new Class[]{Activity.class}, new Object[]{act});
	}
	public static String getOpenId() {
		Object methodResult = callProxyMethod("getOpenId");
		if (methodResult == null) {
			return "";
		}
		return (String) methodResult;
	}

	public static void resetPayStatus(Activity act) {
		callProxyMethod("resetPayStatus", new Class[]{Activity.class}, new Object[]{act});
	}

	public static void customEvent(String value, int event) {
		callProxyMethod("customEvent", new Class[]{String.class, int.class}, new Object[]{value, event});
	}

	public static void keyAction(String key, int action) {
		callProxyMethod("keyAction", new Class[]{String.class, int.class}, new Object[]{key, action});
	}

	public static void consumeVirtualCurrency(int amount) {
		callProxyMethod("consumeVirtualCurrency", new Class[]{int.class}, new Object[]{amount});
	}

  public static void viewUserInfo(Activity activity) {
		callProxyMethod("anfanViewUserInfo", new Class[]{Activity.class}, new Object[]{activity});
  }

  public static void hideChangeAccount(boolean isHide) {
		callProxyMethod("hideChangeAccount", new Class[]{boolean.class}, new Object[]{isHide});
  }
  
  /**
   * A null result, including the case with no proxy, is reported as not logged in.
   */
  public static boolean isLogin() {
	  Object methodResult = callProxyMethod("isLogin");
	  if (null == methodResult) {
		  return false;
	  }
	  return (Boolean) methodResult;
  }

  /**
   * The version string is fixed in this class and not asked from the proxy.
   */
  public static String getSDKVersion() {
    return "5.7.3";
  }

  public static String getChannelID() {
		Object methodResult = callProxyMethod("getChannelID");
		if (methodResult == null) {
			return "";
		}
		return (String) methodResult;
  }

  public static void openSDKActivity(Activity act, int index){
		callProxyMethod("openSDKActivity", new Class[]{Activity.class, int.class}, new Object[]{act, index});
  }

  //注册webview刷新监听
  public static void setWebRefreshListener(WebRefreshListener listener){
  	  callProxyMethod("setWebRefreshListener", new Class[]{WebRefreshListener.class}, new Object[]{listener});

  }

}
