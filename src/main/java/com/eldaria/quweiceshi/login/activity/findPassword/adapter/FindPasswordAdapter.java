/*
 * Declares an empty FindPasswordAdapter class with no members.
 */
package com.eldaria.quweiceshi.login.activity.findPassword.adapter;

public class FindPasswordAdapter {
}
