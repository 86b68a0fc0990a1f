/*
 * Marker interface giving the picture screen's presenter the base presenter contract.
 */
package com.eldaria.quweiceshi.commom.audio.picture.presenter;

import com.eldaria.quweiceshi.base.IBasePresenter;

public interface IPicturePresenter extends IBasePresenter{

}
