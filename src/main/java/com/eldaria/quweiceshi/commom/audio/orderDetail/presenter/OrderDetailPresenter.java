/*
 * Order detail presenter for IOrderDetailView. Its constructor stores the activity and the view in
 * fields inherited from BasePresenter, and the class adds nothing else.
 */
package com.eldaria.quweiceshi.commom.audio.orderDetail.presenter;

import android.app.Activity;

import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.commom.audio.orderDetail.view.IOrderDetailView;

public class OrderDetailPresenter extends BasePresenter<IOrderDetailView> implements IOrderDetailPresenter {
    public OrderDetailPresenter(Activity activity, IOrderDetailView mView) {
        this.activity = activity;
        this.mView = mView;
    }
}
