/*
 * Serializable login reply with the mobile number and the password flag; isSetPwd returns that
 * int, not a boolean, so test it against 0.
 */
package com.eldaria.quweiceshi.okhttp;

import java.io.Serializable;

public class LoginBean implements Serializable {
    private String mobile;
    /**
     * 0 = the user has no password yet.
     */
    private int isSetPwd;

    public String getMobile() {
        return mobile;
    }

    public int isSetPwd() {
        return isSetPwd;
    }
}
