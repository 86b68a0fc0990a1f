package com.eldaria.quweiceshi.login.model;

//登录
public interface ILoginModel {
}
