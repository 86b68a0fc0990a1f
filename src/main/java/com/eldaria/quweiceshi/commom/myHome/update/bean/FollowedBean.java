package com.eldaria.quweiceshi.commom.myHome.update.bean;

/**
 * The update check reply (buildVersionNo is the server's version code); needForceUpdate is set by
 * the presenter when it is newer than the installed one.
 */
public class FollowedBean {
    private int img;
    private String name;
    private String buildVersionNo;
    public boolean needForceUpdate;

    public void setImg(int img) { this.img = img; }
    public void setName(String name) { this.name = name; }
    public String getBuildVersionNo() { return buildVersionNo; }
    public void setNeedForceUpdate(boolean needForceUpdate) { this.needForceUpdate = needForceUpdate; }
}
