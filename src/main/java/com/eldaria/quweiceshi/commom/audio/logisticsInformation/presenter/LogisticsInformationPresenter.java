/*
 * Logistics information presenter bound to ILogisticsInformationView; all its behaviour and state
 * come from BasePresenter, and it declares nothing more.
 */
package com.eldaria.quweiceshi.commom.audio.logisticsInformation.presenter;

import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.commom.audio.logisticsInformation.view.ILogisticsInformationView;

public class LogisticsInformationPresenter extends BasePresenter<ILogisticsInformationView> implements ILogisticsInformationPresenter {
}
