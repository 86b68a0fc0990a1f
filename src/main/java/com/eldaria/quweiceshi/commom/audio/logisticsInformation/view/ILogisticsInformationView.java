/*
 * View interface for logistics information; a marker extending IBaseView with no methods.
 */
package com.eldaria.quweiceshi.commom.audio.logisticsInformation.view;

import com.eldaria.quweiceshi.base.IBaseView;

public interface ILogisticsInformationView extends IBaseView {
}
