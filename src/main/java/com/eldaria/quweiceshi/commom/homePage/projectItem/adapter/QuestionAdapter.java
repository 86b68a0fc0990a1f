/*
 * Renders a question's options as checkboxes, checks them from the shared QuestionBean's selection
 * state, and forwards clicks to the item listener.
 */
package com.eldaria.quweiceshi.commom.homePage.projectItem.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.eldaria.quweiceshi.R;
import com.eldaria.quweiceshi.commom.homePage.projectItem.bean.QuestionBean;

import java.util.List;

import view.recycler.CommonAdapter;
import view.recycler.MyOnClick;
import view.recycler.base.ViewHolder;

//单选 问卷题目 多选
public class QuestionAdapter extends CommonAdapter<String> {
    /**
     * Shared with the caller. Its type and selection are read on every bind, so changes show the
     * next time rows are rebound.
     */
    QuestionBean bean;

    public QuestionAdapter(Context context, QuestionBean bean, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        this.bean = bean;
    }


    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        CheckBox radioButton = holder.getView(R.id.radioButton);
        radioButton.setText(s);
        // Types 1 and 2 keep one selected index in getCheck, and only that position is checked.
        if (bean.getType() == 1 || bean.getType() == 2) {
            if (bean.getCheck() == position) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
        } else if (bean.getType() == 4) {
             // Type 4 keeps the selected positions as map keys, which allows several at once. With
             // a null map the checked state is not touched.
             if (bean.getMap()!=null){
                 if (bean.getMap().containsKey(position)) {
                     radioButton.setChecked(true);
                 } else {
                     radioButton.setChecked(false);
                 }
             }

        }
        // Built on each bind with this row's position and view, replacing any listener left from
        // the recycled row.
        radioButton.setOnClickListener(new MyOnClick(onItemClick, position, radioButton));

    }

}
