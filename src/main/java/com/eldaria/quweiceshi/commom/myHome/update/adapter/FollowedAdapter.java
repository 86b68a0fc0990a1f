/*
 * Supplies the item_followed row layout for a list of FollowedBean items passed to the base
 * adapter; setUI sets no values on the row, so each row shows that layout as inflated.
 */
package com.eldaria.quweiceshi.commom.myHome.update.adapter;

import android.content.Context;

import com.eldaria.quweiceshi.R;
import com.eldaria.quweiceshi.commom.myHome.update.bean.FollowedBean;

import java.util.List;

import view.adapter_tool.BaseCommAdapter;
import view.adapter_tool.ViewHolder;

public class FollowedAdapter extends BaseCommAdapter<FollowedBean>{
    public FollowedAdapter(List<FollowedBean> datalist) {
        super(datalist);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_followed;
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
    }
}
