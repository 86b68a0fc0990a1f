package com.eldaria.quweiceshi.fragment.homePage.bean;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.io.Serializable;

/**
 * One item of a detlist reply (banner, category list); an item with nativeExpressAd set is an ad row.
 */
public class BannerBean implements Serializable {
    private int id;
    private int typeId;
    private String title;
    private String image;
    private int views;
    private transient TTNativeExpressAd nativeExpressAd;

    public int getId() { return id; }
    public int getTypeId() { return typeId; }
    public String getTitle() { return title; }
    public String getImage() { return image; }
    public int getViews() { return views; }
    public TTNativeExpressAd getNativeExpressAd() { return nativeExpressAd; }
    public void setNativeExpressAd(TTNativeExpressAd nativeExpressAd) { this.nativeExpressAd = nativeExpressAd; }
}
