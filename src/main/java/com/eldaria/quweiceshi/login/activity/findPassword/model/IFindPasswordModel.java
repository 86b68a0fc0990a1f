/*
 * Declares an empty model interface that FindPasswordModel implements.
 */
package com.eldaria.quweiceshi.login.activity.findPassword.model;

public interface IFindPasswordModel {
}
