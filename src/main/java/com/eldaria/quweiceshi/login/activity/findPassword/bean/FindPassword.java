package com.eldaria.quweiceshi.login.activity.findPassword.bean;

/**
 * The ForgetPassword request: each field name is sent as a request key (BaseModel.getObjectToMap),
 * so this class must hold no other fields.
 */
public class FindPassword {
    public String mobile;
    public String password;
    public String confirmPassword;
    public String code;
}
