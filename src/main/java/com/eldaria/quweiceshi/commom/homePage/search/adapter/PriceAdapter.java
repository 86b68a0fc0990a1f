/*
 * List adapter for SearchBean rows that inflates R.layout.item_price for each item. setUI is
 * empty, so every row shows the layout exactly as inflated, whatever data the list holds.
 */
package com.eldaria.quweiceshi.commom.homePage.search.adapter;

import android.content.Context;

import com.eldaria.quweiceshi.R;
import com.eldaria.quweiceshi.commom.homePage.search.bean.SearchBean;

import java.util.List;

import view.adapter_tool.BaseCommAdapter;
import view.adapter_tool.ViewHolder;

public class PriceAdapter extends BaseCommAdapter<SearchBean> {
    public PriceAdapter(List<SearchBean> list) {
        super(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_price;
    }

    @Override
    protected void setUI(ViewHolder viewHolder, int position, Context context) {

    }
}
