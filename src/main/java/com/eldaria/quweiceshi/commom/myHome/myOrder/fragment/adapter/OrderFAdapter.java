/*
 * Adapter over OrderFBean rows whose only binding step attaches a click listener to each row's
 * title view; no bean data is shown.
 */
package com.eldaria.quweiceshi.commom.myHome.myOrder.fragment.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldaria.quweiceshi.R;
import com.eldaria.quweiceshi.commom.myHome.myOrder.fragment.bean.OrderFBean;

import java.util.List;

import view.recycler.CommonAdapter;
import view.recycler.MyOnClick;
import view.recycler.base.ViewHolder;

public class OrderFAdapter extends CommonAdapter<OrderFBean> {

    public OrderFAdapter(Context context, int layoutId, List<OrderFBean> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(ViewHolder holder, OrderFBean orderFBean, int position) {
        TextView titleName=holder.getView(R.id.titleName);
        // onItemClick is inherited from CommonAdapter, and a new MyOnClick is built for every bind
        // with that row's position.
        titleName.setOnClickListener(new MyOnClick(onItemClick,position,titleName));
    }
}
