/*
 * Plays the audio item held in AudioFragment.bean, showing its name as the title and its image,
 * with a seek bar and elapsed and total time labels. The MediaPlayer is prepared asynchronously,
 * and its prepared listener starts playback, enables the play button and sizes the seek bar to the
 * duration. A background thread copies the playback position into the seek bar and the elapsed
 * label about once a second until progress reaches max. onDestroy forces progress to max and
 * releases the player, which ends that loop. A reward ad is requested one second after setup, and
 * an express banner is loaded into express_container.
 */
package com.eldaria.quweiceshi.commom.audio.orderDetail

import android.media.MediaPlayer
import android.os.Handler
import android.widget.SeekBar
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.commom.audio.orderDetail.presenter.OrderDetailPresenter
import com.eldaria.quweiceshi.commom.audio.orderDetail.view.IOrderDetailView
import com.eldaria.quweiceshi.fragment.audio.AudioFragment
import com.eldaria.quweiceshi.okhttp.RequestCallBack
import com.eldaria.quweiceshi.utils.Config
import com.eldaria.quweiceshi.utils.ResString
import guanggao.config.TTAdManagerHolder
import kotlinx.android.synthetic.main.activity_orderdetail.*

class OrderDetailActivity : BaseMvpActivity<OrderDetailPresenter>(), IOrderDetailView, RequestCallBack {

    // Created in initView and released in onDestroy, and read by the UI listeners and the polling
    // thread.
    var mMediaPlayer:MediaPlayer? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_orderdetail
    }

    override fun initData() {

    }

    override fun initView() {

        mPresenter = OrderDetailPresenter(this, this)
        // The Handler is created on the thread running initView, so the reward-ad request runs
        // there 1000 ms later.
        Handler().postDelayed({
            mPresenter?.loadAd(TTAdManagerHolder.RewardCodeId, 1)
        }, 1000)


        initTitle(AudioFragment.bean?.name)

        Glide.with(this).load(AudioFragment.bean?.image).into(image)

        mMediaPlayer = MediaPlayer()
        mMediaPlayer?.setDataSource(AudioFragment.bean?.url)
        // Prepared off the main thread; playback starts in the listener below, and the play
        // button waits for it.
        imageButton.isEnabled = false
        mMediaPlayer?.prepareAsync()

        mMediaPlayer?.setOnPreparedListener {
            mMediaPlayer!!.start()
            imageButton.isEnabled = true

            val duration = mMediaPlayer!!.duration
            // The max is in milliseconds, the same unit as currentPosition and seekTo, so progress
            // maps straight to playback position: a 180000 ms track gives max 180000.
            mSeekBar.max = duration

            ToastUtils.showLong(ResString.getString(R.string.startPlaying))
            text2.text = Config.changeTime(duration)

            text1.text = Config.changeTime(0)
        }

        Thread{
            // The loop ends once progress reaches max. onDestroy guarantees this by setting
            // progress to max.
            while (mSeekBar.progress < mSeekBar.max) {

                try {
                    // Inside the try: a player released by onDestroy throws here, and the loop
                    // then ends, as the screen is gone.
                    mSeekBar.progress = mMediaPlayer!!.currentPosition

                    Thread.sleep(1000)

                    // The position is read here; the label is set on the main thread.
                    val position = mMediaPlayer!!.currentPosition
                    runOnUiThread { text1.text = Config.changeTime(position) }

                } catch (e: Exception) {
                    // While the activity is alive, an exception is swallowed and the loop tries
                    // again on the next pass.
                    if (isDestroyed) break
                }
            }
        }.start()

        imageButton.setOnClickListener {
            // Toggles between pause and resume and swaps the button icon to match the new state.
            if (mMediaPlayer!!.isPlaying) {
                mMediaPlayer!!.pause()
                imageButton.setImageResource(R.mipmap.icon_play)
            } else {
                mMediaPlayer!!.start()
                imageButton.setImageResource(R.mipmap.icon_stop)

            }
        }

        mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Seeking happens only when the drag ends, using the progress value directly as a
            // millisecond position.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {

                LogUtils.v("=====" + mSeekBar.progress)

                mMediaPlayer?.seekTo(seekBar!!.progress)

            }

        })

        // Banner width comes from splashWidthDp, or 0 when that is null, and the height is 200.
        mPresenter?.loadExpressAd(express_container, TTAdManagerHolder.getBannerCodeId(200), splashWidthDp?.toFloat()?:0.0f, 200f)

    }

    override fun onSuccess(url: String?, obj: Any?) {

    }

    override fun onFailure(requestCode: Int, msg: String?) {

    }

    override fun onDestroy() {
        super.onDestroy()

        // Forcing progress to max before release lets the polling loop's condition fail on its
        // next check.
        if (mMediaPlayer!!.isPlaying){
            mMediaPlayer?.stop()
        }

        mSeekBar.progress = mSeekBar.max
        mMediaPlayer?.release()
    }
}
