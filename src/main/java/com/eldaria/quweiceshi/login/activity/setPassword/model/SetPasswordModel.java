/*
 * Builds the set-password request: setPassword puts the password under the single key "password"
 * and passes it, with the url and callback, to BaseModel's setBaseOkHttpClient.
 */
package com.eldaria.quweiceshi.login.activity.setPassword.model;

import com.eldaria.quweiceshi.base.BaseModel;
import com.eldaria.quweiceshi.okhttp.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

//设置密码
public class SetPasswordModel extends BaseModel implements ISetPasswordModel {

    public void setPassword(String url, String password, RequestCallBack requestCallBack){
        Map<String,Object > params = new HashMap<>();
        params.put("password",password);
        setBaseOkHttpClient(url,params,requestCallBack);
    }
}
