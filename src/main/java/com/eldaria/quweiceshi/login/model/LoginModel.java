/*
 * Builds the two login requests and hands each params map, url and callback to BaseModel's
 * setBaseOkHttpClient.
 */
package com.eldaria.quweiceshi.login.model;

import com.eldaria.quweiceshi.base.BaseModel;
import com.eldaria.quweiceshi.okhttp.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

//登录
public class LoginModel extends BaseModel implements ILoginModel {

    public void mobileLogin(String phoneNumber, String code, String url, RequestCallBack requestCallBack){
        Map<String,Object> params = new HashMap<>();
        params.put("mobile",phoneNumber);
        params.put("code",code);
        setBaseOkHttpClient(url, params, requestCallBack);
    }

    public void login(String username, String password, String url,RequestCallBack requestCallBack){
        Map<String,Object> params = new HashMap<>();
        // Password login sends the username under the same "mobile" key as the code login, paired
        // with "password" instead of "code".
        params.put("mobile",username);
        params.put("password",password);
        setBaseOkHttpClient(url,params,requestCallBack);
    }
}
