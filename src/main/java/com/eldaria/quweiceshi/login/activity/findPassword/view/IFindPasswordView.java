/*
 * View contract the recovery presenter calls once its request succeeds.
 */
package com.eldaria.quweiceshi.login.activity.findPassword.view;

import com.eldaria.quweiceshi.base.IBaseView;

public interface IFindPasswordView extends IBaseView {

    void ForgetPassword();
}
