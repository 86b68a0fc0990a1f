package com.eldaria.quweiceshi.login.adapter;

//登录
public class LoginAdapter {
}
