/*
 * Empty view interface for personal, adding nothing to IBaseView.
 */
package com.eldaria.quweiceshi.commom.myHome.personal.view;

import com.eldaria.quweiceshi.base.IBaseView;

public interface IPersonalView extends IBaseView {

}
