/*
 * Shows one page of the pager as a vertical list of order rows, built from
 * BaseData.getOrderFBeans() with the item_order_list layout. Tapping any row opens the order
 * detail screen through BaseStart.
 */
package com.eldaria.quweiceshi.commom.myHome.myOrder.fragment

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.doctor.fragment.base.BaseModelFragment
import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseData
import com.eldaria.quweiceshi.base.BaseStart
import com.eldaria.quweiceshi.commom.myHome.myOrder.fragment.adapter.OrderFAdapter

import kotlinx.android.synthetic.main.fragment_order.*

class OrderFragment(var size: Int) : BaseModelFragment() {
    var list = BaseData.getClassifyLeftBeans()

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order
    }

    override fun observeModel() {
    }


    override fun initView() {
        // LinearLayoutManager defaults to a vertical list.
        recyclerView.layoutManager = LinearLayoutManager(activity)
        val adapter = OrderFAdapter(activity, R.layout.item_order_list, BaseData.getOrderFBeans())
        recyclerView.adapter = adapter
        // The clicked view and index are ignored, so every row opens the same detail screen.
        adapter.setOnItemClick { view, i ->
            BaseStart.OrderDetailActivity(activity)
        }
    }
}
