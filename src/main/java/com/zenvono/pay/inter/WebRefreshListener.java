package com.zenvono.pay.inter;

/**
 * Called when the SDK's web page asks the game to refresh.
 */
public interface WebRefreshListener {

	void onRefresh();
}
