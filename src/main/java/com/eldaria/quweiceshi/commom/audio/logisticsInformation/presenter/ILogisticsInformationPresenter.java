/*
 * Presenter interface for logistics information, extending raw IBasePresenter without adding
 * methods.
 */
package com.eldaria.quweiceshi.commom.audio.logisticsInformation.presenter;

import com.eldaria.quweiceshi.base.IBasePresenter;

public interface ILogisticsInformationPresenter extends IBasePresenter {
}
