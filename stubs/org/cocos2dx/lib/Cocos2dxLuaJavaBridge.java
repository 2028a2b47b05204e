// Stand-in for the Cocos2d-x engine's Lua VM bridge: logs each call into Lua instead of running it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.d("Cocos2dxLuaJavaBridge", "lua function " + luaFunctionId + ": " + value);
        return 0;
    }
}
