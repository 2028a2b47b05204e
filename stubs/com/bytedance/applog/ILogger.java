// Stand-in for the ByteDance AppLog reporting SDK (not served here): its logger callback.
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable throwable);
}
