/*
 * Empty presenter tying BasePresenter to IMyOrderView, with no members.
 */
package com.eldaria.quweiceshi.commom.myHome.myOrder.presenter;

import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.commom.myHome.myOrder.view.IMyOrderView;

public class MyOrderPresenter extends BasePresenter<IMyOrderView> implements IMyOrderPresenter {

}
