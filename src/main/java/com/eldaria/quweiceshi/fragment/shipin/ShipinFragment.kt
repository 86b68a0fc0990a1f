/*
 * Starts the short-video SDK from initView and, once its init callback reports success, builds a
 * draw widget through DPHolder and places the widget's fragment in fl_container through the child
 * fragment manager. newUser, aliveSec and disableABTest are read while the config is built, so
 * they must be set before initView runs. Resume, pause, hidden and visibility-hint events are
 * passed on to the widget's fragment once it exists. The visibility hint is also stored, so a
 * widget built later starts with the latest value. The draw listener only logs.
 */
package com.eldaria.quweiceshi.fragment.shipin

import android.util.Log
import androidx.fragment.app.FragmentManager
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.example.doctor.fragment.base.BaseModelFragment
import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.App
import com.eldaria.quweiceshi.fragment.shipin.utils.DPHolder
import guanggao.config.TTAdManagerHolder

class ShipinFragment:BaseModelFragment() {
    override fun getLayoutId(): Int =R.layout.fragment_media
    override fun initData() {

    }

    override fun observeModel() {

    }

    /**
     * The widget is not built here but in the init callback, so the container stays empty until
     * the SDK reports success.
     */
    override fun initView() {
        // 在使用短视频SDK之前需要初始化
        val configBuilder = DPSdkConfig.Builder()
            .debug(true)
            .disableABTest(disableABTest)
            .newUser(newUser)
            .aliveSeconds(aliveSec)
            .needInitAppLog(false) // 是否需要SDK完成app_log的初始化
            .interestType(10)
            .initListener { success -> // 在SDKInit回调中加载Fragment
                isDPInited = success
                Log.e(TAG, "init result=$success")
                // On failure no widget is built, so dpWidget stays null and every forwarding
                // method below does nothing.
                if (success) {

                   setDpWidget()
                }
            }
        // 福利功能设置，关闭
        val luckConfig: DPSdkConfig.LuckConfig? = DPSdkConfig.LuckConfig()
            .application(App.app)
            .enableLuck(false)
        configBuilder.luckConfig(luckConfig)
        // The settings file name is built from the ad app id; for example, an appId of 123 gives
        // SDK_Setting_123.json.
        DPSdk.init(
            App.app,
            "SDK_Setting_" + TTAdManagerHolder.appId + ".json",
            configBuilder.build()
        )
    }
    val TAG: String? = "DrawFragment"
    var newUser = false
    var aliveSec = 0
    var disableABTest = false
    private var dpWidget: IDPWidget? =null
    private var isInited = false
    /**
     * Holds the last init result: false until the callback runs, and also after a failed init.
     */
    var isDPInited = false

    fun setDpWidget() {
         // Each call builds a new widget and overwrites the previous reference; the replace below
         // then swaps the old fragment out of the container.
         dpWidget = DPHolder.getInstance().buildDrawWidget(
            DPWidgetDrawParams.obtain()
                .liveAdCodeId("YOUR_LIVE_AD_CODE_ID") // 竖版直播间
                .liveNativeAdCodeId("YOUR_LIVE_NATIVE_AD_CODE_ID") // 竖版直播间
                .adOffset(0) // 广告位置偏移
                .drawContentType(3) // 流类型：视频or图片
                .hideClose(false, null) // 是否隐藏顶部自带的关闭按钮
                .listener(object : IDPDrawListener() {
                    // Every callback in this listener only logs under TAG, so reactions to
                    // requests, playback or clicks belong in these overrides.
                    override fun onDPRequestStart(map: Map<String, Any>?) {
                        Log.d(TAG, "onDPRequestStart")
                    }

                    override fun onDPRequestSuccess(list: List<Map<String, Any>>) {
                        Log.d(TAG, "onDPRequestSuccess")
                    }

                    override fun onDPRequestFail(code: Int, msg: String, map: Map<String, Any>?) {
                        Log.d(TAG, "onDPRequestFail")
                    }

                    override fun onDPClose() {
                        Log.d(TAG, "onDPClose")
                    }

                    override fun onDPVideoOver(map: Map<String, Any>) {
                        Log.d(TAG, "onDPVideoOver")
                    }

                    override fun onDPVideoCompletion(map: Map<String, Any>) {
                        Log.d(TAG, "onDPVideoCompletion: ")
                    }

                    override fun onDPVideoPlay(map: Map<String, Any>) {
                        Log.d(TAG, "onDPVideoPlay")
                    }

                    override fun onDPVideoPause(map: Map<String, Any>) {
                        Log.d(TAG, "onDPVideoPause")
                    }

                    override fun onDPVideoContinue(map: Map<String, Any>) {
                        Log.d(TAG, "onDPVideoContinue")
                    }

                    override fun onDPPageChange(position: Int) {
                        Log.d(TAG, "onDPPageChange: $position")
                    }

                    override fun onDPClickAvatar(map: Map<String, Any>) {
                        Log.d(TAG, "onDPClickAvatar")
                    }

                    override fun onDPClickAuthorName(map: Map<String, Any>) {
                        Log.d(TAG, "onDPClickAuthorName")
                    }

                    override fun onDPClickComment(map: Map<String, Any>) {
                        Log.d(TAG, "onDPClickComment")
                    }

                    override fun onDPClickLike(isLike: Boolean, map: Map<String, Any>) {
                        Log.d(TAG, "onDPClickLike")
                    }

                    override fun onDPClickShare(map: MutableMap<String, Any>?) {
                        Log.d(TAG, "onDPClickShare $map")
                    }

                    override fun onDPRefreshFinish() {
                        Log.d(TAG, "onDPRefreshFinish")
                    }
                })
        )
        // dpWidget 设置当前fragment是否可见
        dpWidget?.fragment?.userVisibleHint = userVisible
        dpWidget?.let {
            // If this fragment is no longer attached when the callback arrives, the widget is kept
            // in dpWidget but never shown; this return leaves only the let block.
            if (!isAdded) {
                return@let
            }
            // The child manager nests the widget's fragment inside this one;
            // commitNowAllowingStateLoss runs the transaction at once and does not throw if state
            // was already saved.
            val manager: FragmentManager = getChildFragmentManager()
            manager.beginTransaction()
                .replace(R.id.fl_container, it.fragment).commitNowAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        // Passes the event on to the widget's fragment; before the widget exists this does
        // nothing.
        if (dpWidget != null) dpWidget!!.fragment?.onResume()
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause")
        if (dpWidget != null) dpWidget!!.fragment?.onPause()
    }

    /**
     * Latest visibility hint, copied onto a newly built widget in setDpWidget before its fragment
     * is added to the container.
     */
    private var userVisible = false
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.d(TAG, "setUserVisibleHint $isVisibleToUser")
        userVisible = isVisibleToUser
        dpWidget?.fragment?.setUserVisibleHint(isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d(TAG, "onHiddenChanged $hidden")
        // Passes the hidden state on to the widget's fragment; before the widget exists this does
        // nothing.
        if (dpWidget != null) dpWidget!!.fragment?.onHiddenChanged(hidden)
    }
}
