/*
 * A serializable pair of a name and a URL. The two-argument constructor fills both fields at once;
 * the empty one leaves both null until the setters assign them.
 */
package com.eldaria.quweiceshi.commom.myHome.setting.bean;

import java.io.Serializable;

/**
 * A titled web page (name, url) opened by ServiceAgreementActivity.
 */
public class CouponBean implements Serializable {
    private String name;
    private String url;

    public CouponBean() {
    }

    public CouponBean(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
