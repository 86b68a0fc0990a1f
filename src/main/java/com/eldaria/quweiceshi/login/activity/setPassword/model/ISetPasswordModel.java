package com.eldaria.quweiceshi.login.activity.setPassword.model;

//设置密码
public interface ISetPasswordModel {
}
