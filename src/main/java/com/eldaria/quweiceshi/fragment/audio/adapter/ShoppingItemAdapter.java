package com.eldaria.quweiceshi.fragment.audio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldaria.quweiceshi.R;
import com.eldaria.quweiceshi.fragment.audio.bean.ShoppingItemBean;

import java.util.List;

import view.recycler.CommonAdapter;
import view.recycler.base.ViewHolder;

/**
 * Quantity stepper. Each ShoppingItemBean keeps its count in the count field.
 */
public  class ShoppingItemAdapter extends CommonAdapter<ShoppingItemBean> {
    public ShoppingItemAdapter(Context context, int layoutId, List<ShoppingItemBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final ShoppingItemBean data, final int position) {
        final TextView tvJian=holder.getView(R.id.jian);
        final TextView tvJia=holder.getView(R.id.jia);
        final EditText sum=holder.getView(R.id.sum);
        // Listeners are reset on each bind so a recycled view's closures write to this row's bean,
        // not the previous one.
        sum.setOnFocusChangeListener(null);
        sum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The count is saved when focus leaves. Empty text becomes 1. Any other number,
                // including 0, is stored as typed. Non-numeric or overflowing text keeps the
                // stored count, which the refresh below shows again.
                if (!hasFocus){
                    if (!TextUtils.isEmpty(sum.getText().toString())){
                        saveTyped(sum, data);
                    }else{
                        data.setCount(1);
                    }
                    // A full refresh rebinds every row so each field shows the stored value.
                    ShoppingItemAdapter.this.notifyDataSetChanged();
                }
            }
        });
        sum.setText(""+data.getCount());

        tvJian.setOnClickListener(null);
        tvJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A number still being typed in the focused field counts before the step.
                saveTyped(sum, data);
                if (!TextUtils.isEmpty(sum.getText().toString())){
                   // Minus stops at 1: 2 becomes 1, and 1 stays 1.
                   if(data.getCount()>1){
                       data.setCount(data.getCount()-1);
                       sum.setText(""+data.getCount());
                    }
                }else{
                    // An empty field resets to 1 on either button.
                    sum.setText("1");
                    data.setCount(1);
                }

                ShoppingItemAdapter.this.notifyDataSetChanged();

            }
        });
        tvJia.setOnClickListener(null);
        tvJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveTyped(sum, data);
                if (!TextUtils.isEmpty(sum.getText().toString())){
                    data.setCount(data.getCount()+1);
                    sum.setText(""+data.getCount());
                }else{
                    data.setCount(1);
                    sum.setText("1");
                }
                ShoppingItemAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stores the number typed in sum. Empty, non-numeric or overflowing text keeps the stored count.
     */
    private static void saveTyped(EditText sum, ShoppingItemBean data) {
        try {
            data.setCount(Integer.valueOf(sum.getText().toString()));
        } catch (NumberFormatException e) {
        }
    }
}
