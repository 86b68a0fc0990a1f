package com.eldaria.quweiceshi.login.activity.setPassword.adapter;

//设置密码
public class SetPasswordAdapter {
}
