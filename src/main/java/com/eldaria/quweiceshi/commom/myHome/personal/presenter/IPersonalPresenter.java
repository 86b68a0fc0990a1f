/*
 * Empty presenter interface for personal, adding nothing to IBasePresenter.
 */
package com.eldaria.quweiceshi.commom.myHome.personal.presenter;

import com.eldaria.quweiceshi.base.IBasePresenter;

public interface IPersonalPresenter extends IBasePresenter {

}
