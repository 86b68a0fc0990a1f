/*
 * Sends a forgot-password request built from a FindPassword object through the BaseModel request
 * helpers.
 */
package com.eldaria.quweiceshi.login.activity.findPassword.model;

import com.eldaria.quweiceshi.base.BaseModel;
import com.eldaria.quweiceshi.login.activity.findPassword.bean.FindPassword;
import com.eldaria.quweiceshi.okhttp.RequestCallBack;

public class FindPasswordModel extends BaseModel implements IFindPasswordModel {

    /**
     * 忘记密码接口
     */
    public void ForgetPassword(String urlString, FindPassword object, RequestCallBack requestCallBack){
        // Any exception from converting the object or starting the request is caught here, so it
        // never reaches the caller.
        try{
            setBaseOkHttpClientObject(urlString, getObjectToMap(object), requestCallBack);

        }catch (Exception e){

        }
    }
}
