package com.eldaria.quweiceshi.login.activity.setPassword;

//设置密码
public class SetPassword {
}
