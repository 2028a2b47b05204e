package com.zenvono.pay.inter;

/**
 * The results the pay SDK hands back to the game.
 */
public interface ZenvoNoSDKListener {

	void onInitSuccess();

	void onLoginSuccess(String openId);

	void onLogout();

	void onPayResult(boolean paid);
}
