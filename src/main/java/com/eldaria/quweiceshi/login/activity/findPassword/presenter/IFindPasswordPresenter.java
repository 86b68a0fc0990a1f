/*
 * Marker interface for the password-recovery presenter; adds nothing to IBasePresenter.
 */
package com.eldaria.quweiceshi.login.activity.findPassword.presenter;

import com.eldaria.quweiceshi.base.IBasePresenter;

public interface IFindPasswordPresenter extends IBasePresenter {
}
