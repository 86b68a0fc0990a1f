/*
 * Marker presenter contract that adds nothing to IBasePresenter.
 */
package com.eldaria.quweiceshi.commom.myHome.update.presenter;

import com.eldaria.quweiceshi.base.IBasePresenter;

public interface IFollowedPresenter extends IBasePresenter {
}
