/*
 * Gson fills the fields by reflection; code is kept as a String, so compare it as text.
 */
package com.eldaria.quweiceshi.okhttp;

/**
 * Server envelope {"code","msg","data"}.
 */
public class DataBean<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
