/*
 * Runs a breathing exercise: one button starts and stops a session, and a Handler loop swaps the
 * hint text every 3 seconds while a pulsing animation plays. Starting records startTime and posts
 * run. Stopping removes run, records endTime and opens the calm-down screen with both timestamps.
 * The start flag, isStartTraining and handler are shared by the click listener, the runnable and
 * onDestroyView, and onDestroyView has to stop the loop because run keeps rescheduling itself.
 */
package com.eldaria.quweiceshi.fragment.classify

import android.os.Handler
import android.view.animation.AnimationUtils
import com.example.doctor.fragment.base.BaseModelFragment
import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseData
import com.eldaria.quweiceshi.base.BaseStart
import com.eldaria.quweiceshi.fragment.classify.bean.ClassifyLeftBean
import com.eldaria.quweiceshi.utils.ResString
import kotlinx.android.synthetic.main.fragment_classify.*
import java.util.Date

class ClassifyFragment : BaseModelFragment() {
    var list: List<ClassifyLeftBean>? = BaseData.getClassifyLeftBeans()
    override fun getLayoutId(): Int = R.layout.fragment_classify
    override fun initData() {}
    override fun initView() {
        var breathAnimation= AnimationUtils.loadAnimation(activity, R.anim.mtrl_fab_transformation_sheet_collapse_spec);
        StartTraining.setOnClickListener{
            // Resetting start means the first tick flips it to true, so every session opens with
            // the Breathing text.
            start=false;
            isStartTraining= !isStartTraining;
            if (isStartTraining)
            { startTime=Date().time;
                image_xiqi.startAnimation(breathAnimation);
                // post runs the first tick at once; after that, run reposts itself every 3000 ms
                // until it is removed.
                handler.post(run)
                StartTraining.text= ResString.getString(R.string.StopTraining);
            }else{
                endTime=Date().time;
                handler.removeCallbacks(run)
                StartTraining.text= ResString.getString(R.string.StartTraining);
                image_xiqi.clearAnimation()
                // The timestamps are epoch milliseconds, so a session started at 1000 and stopped
                // at 13000 lasted 12000 ms, or 12 seconds.
                BaseStart.CalmDownActivity(activity,startTime,endTime)
            }
        }

    }

    var startTime= 0L;
    var endTime= 0L;
    var start = false;
    var isStartTraining = false;

    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment, so each
     * tick runs on that thread and may update views.
     */
    var handler: Handler = Handler()
    // Switches the breathing hint text every 3 seconds while training runs
    var run: Runnable =object : Runnable {
        override fun run() {
            start = !start
            if (start) Breathing.text=ResString.getString(R.string.Breathing)
            else  Breathing.text=ResString.getString(R.string.expire)
            handler.postDelayed(this, 3000)
        }
    }

    override fun observeModel() {}

    // A training still running when the view goes ends with it, so no tick touches a gone view.
    override fun onDestroyView() {
        handler.removeCallbacks(run)
        isStartTraining = false
        super.onDestroyView()
    }
}
