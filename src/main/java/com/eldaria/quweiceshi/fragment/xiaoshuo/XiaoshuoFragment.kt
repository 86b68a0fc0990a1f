package com.eldaria.quweiceshi.fragment.xiaoshuo

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.LogUtils
import com.bytedance.novel.pangolin.NovelSDK
import com.example.doctor.fragment.base.BaseModelFragment
import com.eldaria.quweiceshi.R

class XiaoshuoFragment:BaseModelFragment() {
    override fun getLayoutId(): Int =R.layout.fragment_xiaoshuo
    override fun initData() {

    }

    override fun observeModel() {

    }

    override fun initView() {
        // The child FragmentManager needs this fragment to be attached, so nothing is added
        // otherwise.
        if (!isAdded) {
            return
        }
        val manager: FragmentManager = getChildFragmentManager()
        // The child manager keeps the novel fragment when this view is rebuilt and puts it back,
        // so it is added only once.
        if (manager.findFragmentById(R.id.fl_container) != null) {
            return
        }
        // The novel fragment is added now and synchronously. Allowing state loss avoids an
        // exception after state is saved.
        manager.beginTransaction()
            .add(R.id.fl_container, NovelSDK.getNovelFragment())
            .commitNowAllowingStateLoss()
    }

    override fun onDestroy() {
        LogUtils.v("===================="  )
        super.onDestroy()

    }
}
