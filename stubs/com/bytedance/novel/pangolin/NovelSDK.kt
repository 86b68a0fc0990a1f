// Stand-in for the novel SDK's entry object: no novel library here, its fragment says so.
package com.bytedance.novel.pangolin

import android.app.Application
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.novel.pangolin.image.INovelImageLoader

object NovelSDK {
    fun attach(docker: PangolinDocker, app: Application) {
        docker.config.listener?.onInitComplete(true)
    }

    /**
     * Drops the loader, which the SDK keeps to load its images.
     */
    fun registerNovelImageLoader(loader: INovelImageLoader) {}

    fun getNovelFragment(): Fragment = NovelFragment()
}

class NovelFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) =
        TextView(inflater.context).apply { text = "小说内容库在此不可用"; gravity = Gravity.CENTER }
}
