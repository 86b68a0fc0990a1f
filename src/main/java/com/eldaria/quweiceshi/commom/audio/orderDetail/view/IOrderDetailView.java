/*
 * View interface for order details; a marker extending IBaseView with no methods.
 */
package com.eldaria.quweiceshi.commom.audio.orderDetail.view;

import com.eldaria.quweiceshi.base.IBaseView;

public interface IOrderDetailView extends IBaseView {
}
