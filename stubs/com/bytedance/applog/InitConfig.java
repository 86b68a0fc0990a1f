// Stand-in for the analytics SDK's init configuration.
package com.bytedance.applog;

public class InitConfig {
    public InitConfig(String appId, String channel) {}
    public void setUriConfig(int config) {}
    public void setLogger(ILogger logger) {}
    public void setAbEnable(boolean enable) {}
    public void setAutoStart(boolean autoStart) {}
}
