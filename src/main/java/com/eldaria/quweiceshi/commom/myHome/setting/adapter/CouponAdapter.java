/*
 * Shows each CouponBean in an item_my row: getLayoutId supplies the layout, and setUI fills each
 * row from the bean at that position.
 */
package com.eldaria.quweiceshi.commom.myHome.setting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldaria.quweiceshi.R;

import com.eldaria.quweiceshi.commom.myHome.setting.bean.CouponBean;

import java.util.List;

import view.adapter_tool.BaseCommAdapter;
import view.adapter_tool.ViewHolder;

public class CouponAdapter extends BaseCommAdapter<CouponBean> {

    public CouponAdapter(List<CouponBean> data) {
        super(data);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        CouponBean item = getItem(position);
        ImageView view = holder.getView(R.id.image);
        // The row's image slot is hidden on every bind, so coupon rows show only their name text.
        view.setVisibility(View.GONE);
        TextView name = holder.getView(R.id.name);
        name.setText(item.getName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_my;
    }
}
