// Stand-in for the analytics SDK's log hook.
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable e);
}
