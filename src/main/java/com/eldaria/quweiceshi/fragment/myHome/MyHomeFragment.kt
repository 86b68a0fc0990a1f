/*
 * Lists the rows from BaseData.getMyBeans() through MyAdapter and, on a tap, opens the BaseStart
 * screen chosen by that row's img resource. The bianji2 image opens the personal screen instead.
 */
package com.eldaria.quweiceshi.fragment.myHome

import android.app.Activity
import android.widget.ImageView
import com.example.doctor.fragment.base.BaseModelFragment
import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseData
import com.eldaria.quweiceshi.base.BaseStart
import com.eldaria.quweiceshi.fragment.myHome.adapter.MyAdapter
import com.eldaria.quweiceshi.fragment.myHome.bean.MyBean
import view.listview.WrapContentListView

class MyHomeFragment : BaseModelFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_my_page
    override fun initData() {

    }

    override fun observeModel() {

    }
    /**
     * Read once when the fragment is created; the adapter and the click handler share it, so a
     * click position indexes the row the adapter shows.
     */
    var list: List<MyBean> = BaseData.getMyBeans()
    override fun initView() {
        val adapter = MyAdapter(list)
        view!!.findViewById<WrapContentListView>(R.id.listView).adapter = adapter
        // Dispatch goes by the row's image id, not its position, so a row whose img matches none
        // of the three branches does nothing when tapped.
        view!!.findViewById<WrapContentListView>(R.id.listView).setOnItemClickListener { parent, view, position, id ->
            when(list[position].img){
                R.mipmap.kefu ->  BaseStart.CouponActivity(activity as Activity)
                R.mipmap.shoucang ->  BaseStart.CollectionActivity(activity as Activity)
                R.mipmap.yiguanzhu -> BaseStart.FollowedActivity(activity as Activity)
            }
        }
        view!!.findViewById<ImageView>(R.id.bianji2).setOnClickListener {
            BaseStart.PersonalActivity(activity as Activity)
        }

    }
}
