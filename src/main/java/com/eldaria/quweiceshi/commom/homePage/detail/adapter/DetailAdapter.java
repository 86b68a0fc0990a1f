/*
 * Binds each MainItem to a CheckBox in its row, showing the item's name and checked state and
 * sending clicks to the adapter's onItemClick through MyOnClick.
 */
package com.eldaria.quweiceshi.commom.homePage.detail.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.example.myapplication.main.bean.MainItem;
import com.eldaria.quweiceshi.R;

import java.util.List;

import view.recycler.CommonAdapter;
import view.recycler.MyOnClick;
import view.recycler.base.ViewHolder;

public class DetailAdapter extends CommonAdapter<MainItem> {
    public DetailAdapter(Context context, int layoutId, List<MainItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MainItem mainItem, int position) {
        // The layout passed as layoutId must hold a view with id radioButton that is a CheckBox,
        // or this cast fails.
        CheckBox checkBox = (CheckBox) holder.getView(R.id.radioButton);
        checkBox.setText(mainItem.getName());
        checkBox.setChecked(mainItem.getCheck());
        // The listener gets the row position and the CheckBox; convert only reads getCheck and
        // writes nothing back into mainItem.
        checkBox.setOnClickListener(new MyOnClick(onItemClick, position, checkBox));
    }
}
