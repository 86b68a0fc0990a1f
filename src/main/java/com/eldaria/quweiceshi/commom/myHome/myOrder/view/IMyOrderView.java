/*
 * Empty view interface for orders, adding nothing to IBaseView.
 */
package com.eldaria.quweiceshi.commom.myHome.myOrder.view;

import com.eldaria.quweiceshi.base.IBaseView;

public interface IMyOrderView extends IBaseView {

}
