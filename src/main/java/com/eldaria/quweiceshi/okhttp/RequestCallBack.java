/*
 * Reports a result as a tag with untyped data, or a failure as a code with a message.
 */
package com.eldaria.quweiceshi.okhttp;

public interface RequestCallBack {
    void onSuccess(String tag, Object data);

    void onFailure(int code, String msg);
}
