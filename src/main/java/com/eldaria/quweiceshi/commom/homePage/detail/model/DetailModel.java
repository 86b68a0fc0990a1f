/*
 * Both methods pass the url, JSON body and callback unchanged to BaseModel's setBaseOkHttpClient;
 * only the url the presenter chooses sets the two calls apart.
 */
package com.eldaria.quweiceshi.commom.homePage.detail.model;

import com.eldaria.quweiceshi.base.BaseModel;
import com.eldaria.quweiceshi.okhttp.RequestCallBack;

public class DetailModel extends BaseModel implements IDetailModel {
    public void GetReportHtml(String url,String json, RequestCallBack requestCallBack) {
        setBaseOkHttpClient(url,json,requestCallBack);
    }
    public void detail(String url,String json, RequestCallBack requestCallBack) {
        setBaseOkHttpClient(url,json,requestCallBack);
    }

}
