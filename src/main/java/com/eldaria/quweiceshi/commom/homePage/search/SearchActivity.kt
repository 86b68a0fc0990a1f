/*
 * Builds a search screen: it loads the saved search history from shared preferences and shows it
 * beside a fixed hot-term list. Tapping the search icon with non-empty text puts that text at the
 * front of the history, saves the whole list, refreshes the history view and starts the commodity
 * search screen. Below that, a two-column staggered grid and a price list are both filled from
 * BaseData.getSearchs(). The price list sits in a half-transparent overlay that is shown or hidden
 * together with line5. All wiring happens in initView, and initData does nothing.
 */
package com.eldaria.quweiceshi.commom.homePage.search

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseData
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.base.BaseStart
import com.eldaria.quweiceshi.commom.homePage.search.adapter.PriceAdapter
import com.eldaria.quweiceshi.commom.homePage.search.adapter.SearchAdapter
import com.eldaria.quweiceshi.commom.homePage.search.presenter.SearchPresenter
import com.eldaria.quweiceshi.commom.homePage.search.view.ISearchView
import com.eldaria.quweiceshi.utils.Config
import com.eldaria.quweiceshi.utils.SharedPreferencesUtils

import view.history.HistoryListView

class SearchActivity : BaseMvpActivity<SearchPresenter>(), ISearchView {
    override fun getLayoutId(): Int = R.layout.activity_search

    /**
     * History for this screen; it is replaced by the stored copy when one exists, otherwise it
     * starts empty, and the same instance is changed on each search and written back whole.
     */
    var list:ArrayList<String> = ArrayList<String>()

    override fun initView() {
        if (SharedPreferencesUtils.contains(this@SearchActivity, Config.history)){
            // The cast throws at runtime if the stored object under Config.history is not an
            // ArrayList.
            list = SharedPreferencesUtils.getBean(this@SearchActivity, Config.history) as ArrayList<String>
        }
        // Hides the history row when there is nothing to show; the search listener makes it
        // visible again after the first saved term.
        if (list.size ==0 ){
            findViewById<LinearLayout>(R.id.line1).visibility =View.GONE
        }
        findViewById<HistoryListView>(R.id.search_name).setData(list,0)
        findViewById<HistoryListView>(R.id.search_hot).setData(BaseData.getListS(),1)
        findViewById<ImageView>(R.id.ic_search).setOnClickListener {
            // TextUtils.isEmpty only checks for length zero, so empty input does nothing but
            // whitespace-only text is still saved and searched.
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.search_text).text.toString())){
                // New terms go to index 0 so the latest is shown first; repeats are kept, so
                // searching "shoes" twice stores it twice.
                list.add(0,findViewById<EditText>(R.id.search_text).text.toString())
                SharedPreferencesUtils.putBean(this@SearchActivity,Config.history,list)
                findViewById<HistoryListView>(R.id.search_name).setData(list,0)
                findViewById<LinearLayout>(R.id.line1).visibility =View.VISIBLE

                BaseStart.SearchCommodityActivity(this@SearchActivity)
            }
        }

        findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL))
        findViewById<RecyclerView>(R.id.recyclerView).setAdapter(SearchAdapter(this@SearchActivity,R.layout.item_search,BaseData.getSearchs()))
        findViewById<TextView>(R.id.Synthesize).setOnClickListener {

        }
        findViewById<TextView>(R.id.SalesVolume).setOnClickListener {

        }

        // Price and the image share the same toggle, which flips relative and line5 together so
        // the overlay and line5 always match.
        findViewById<TextView>(R.id.Price).setOnClickListener {
            if (findViewById<RelativeLayout>(R.id.relative).visibility ==View.VISIBLE){
                findViewById<RelativeLayout>(R.id.relative).visibility =View.GONE
                findViewById<LinearLayout>(R.id.line5).visibility =View.GONE
            }else{
                findViewById<RelativeLayout>(R.id.relative).visibility =View.VISIBLE
                findViewById<LinearLayout>(R.id.line5).visibility =View.VISIBLE
            }
        }
        findViewById<ImageView>(R.id.image).setOnClickListener {
            if (findViewById<RelativeLayout>(R.id.relative).visibility ==View.VISIBLE){
                findViewById<RelativeLayout>(R.id.relative).visibility =View.GONE
                findViewById<LinearLayout>(R.id.line5).visibility =View.GONE
            }else{
                findViewById<RelativeLayout>(R.id.relative).visibility =View.VISIBLE
                findViewById<LinearLayout>(R.id.line5).visibility =View.VISIBLE
            }
        }

        val adapter  = PriceAdapter(BaseData.getSearchs())
        findViewById<ListView>(R.id.listView).setAdapter(adapter)
        // The overlay starts hidden at half opacity, so the price list only appears after Price or
        // the image is tapped.
        findViewById<RelativeLayout>(R.id.relative).alpha = 0.5f
        findViewById<RelativeLayout>(R.id.relative).visibility =View.GONE

        // Tapping the dimmed overlay closes it and line5 together, which is the same as the hide
        // branch of the toggle.
        findViewById<RelativeLayout>(R.id.relative).setOnClickListener {
            findViewById<RelativeLayout>(R.id.relative).visibility =View.GONE
            findViewById<LinearLayout>(R.id.line5).visibility =View.GONE
        }
    }

    override fun initData() {

    }

}
