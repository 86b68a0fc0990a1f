/*
 * Provides fixed tab and page settings as getter properties, and each getter builds a new list
 * with new fragment instances on every read. Callers should read a property once and keep the
 * result, because two reads give different fragment objects. fragments, icons and titles line up
 * by index, so position 0 is the novel page with its icon and label. The order-status labels feed
 * the order pages, which getStrategyFragments creates by count.
 */
package com.example.doctor.tablayout

import android.app.Activity

import androidx.fragment.app.Fragment

import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.commom.myHome.myOrder.fragment.OrderFragment
import com.eldaria.quweiceshi.fragment.audio.AudioFragment
import com.eldaria.quweiceshi.fragment.classify.ClassifyFragment
import com.eldaria.quweiceshi.fragment.homePage.HomePageFragment
import com.eldaria.quweiceshi.fragment.myHome.MyHomeFragment
import com.eldaria.quweiceshi.fragment.shipin.ShipinFragment
import com.eldaria.quweiceshi.fragment.xiaoshuo.XiaoshuoFragment
import com.eldaria.quweiceshi.main.HomeActivity
import com.eldaria.quweiceshi.utils.ResString

import view.tablayout.TableEntity

object ListVals {

    /**
     * Four tabs in display order, each pairing a new fragment with its label and icon; the first
     * label is a literal rather than a string resource.
     */
    val tableEntitys: List<TableEntity>
        get() {
            val tableEntities = ArrayList<TableEntity>()
            tableEntities.add(
                TableEntity(
                    HomePageFragment(),
                    "测试",
                    R.drawable.home_img
                )
            )
            tableEntities.add(
                TableEntity(
                    ClassifyFragment(),
                    ResString.getString(R.string.Classify),
                    R.drawable.wallet_img
                )
            )
            tableEntities.add(
                TableEntity(
                    AudioFragment(),
                    ResString.getString(R.string.Shopping),
                    R.drawable.chattear_img
                )
            )
            tableEntities.add(
                TableEntity(
                    MyHomeFragment(),
                    ResString.getString(R.string.MY),
                    R.drawable.user_img
                )
            )
            return tableEntities
        }

    /**
     * Builds the same four entries as tableEntitys, but as its own list with its own fragment
     * instances.
     */
    val tableEntitys1: List<TableEntity>
        get() {
            val tableEntities = ArrayList<TableEntity>()
            tableEntities.add(
                TableEntity(
                    HomePageFragment(),
                    "测试",
                    R.drawable.home_img
                )
            )
            tableEntities.add(
                TableEntity(
                    ClassifyFragment(),
                    ResString.getString(R.string.Classify),
                    R.drawable.wallet_img
                )
            )
            tableEntities.add(
                TableEntity(
                    AudioFragment(),
                    ResString.getString(R.string.Shopping),
                    R.drawable.chattear_img
                )
            )
            tableEntities.add(
                TableEntity(
                    MyHomeFragment(),
                    ResString.getString(R.string.MY),
                    R.drawable.user_img
                )
            )
            return tableEntities
        }


    /**
     * The entry at index i matches icons[i] and titles[i], so index 1 is ShipinFragment with
     * wallet_img and the label 视频.
     */
    val fragments: List<Fragment>
        get() {
            val fragments = ArrayList<Fragment>()
            fragments.add(XiaoshuoFragment())
            fragments.add(ShipinFragment())
            fragments.add(HomePageFragment())
            fragments.add(MyHomeFragment())
            return fragments
        }

    val icons: IntArray
        get() {
            // The length comes from HomeActivity.size, but four fixed slots are filled. A length
            // under four throws ArrayIndexOutOfBoundsException, and any slots past index 3 stay 0.
            val icons = IntArray(HomeActivity.size)
            icons[0] = R.drawable.xiaoshuo_img
            icons[1] = R.drawable.wallet_img
            icons[2] = R.drawable.chattear_img
            icons[3] = R.drawable.user_img

            return icons
        }

    val titles: List<String>
        get() {
            // Three labels are literals and only the last one comes from string resources.
            val titles = ArrayList<String>()
            titles.add("小说")
            titles.add("视频")
            titles.add("测试")
            titles.add(ResString.getString(R.string.MY))
            return titles
        }

    /**
     * Five order-status labels, read through ResString each time the property is read.
     */
    val titleOrder: List<String>
        get() {
            val titles = ArrayList<String>()
            titles.add(ResString.getString(R.string.All))
            titles.add(ResString.getString(R.string.Obligation))
            titles.add(ResString.getString(R.string.SendGoods))
            titles.add(ResString.getString(R.string.Receiving))
            titles.add(ResString.getString(R.string.Evaluated))
            return titles
        }

    fun getTitle(activity: Activity): List<String> {
        val titles = ArrayList<String>()
        // Reads the array through the given activity's resources rather than ResString and keeps
        // the array's order.
        val stringArray = activity.resources.getStringArray(R.array.titleList)
        titles.addAll(stringArray)
        return titles
    }

    /** One OrderFragment per index, from 1 to [size] inclusive. */
    fun getStrategyFragments(size: Int): List<Fragment> {
        val fragments = ArrayList<Fragment>()
        // Size 3 gives OrderFragment(1), OrderFragment(2) and OrderFragment(3); a size of 0 or
        // less makes an empty range and returns an empty list.
        for (i in 1..size) {
            fragments.add(OrderFragment(i))
        }
        return fragments
    }
}
