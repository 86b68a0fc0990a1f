/*
 * Robolectric tests of the home screen's test tab. The tab shows category, quiz and project lists
 * and a banner, from server answers or, on a start before they arrive, from cached preferences.
 * Each tile, banner page and more link must start the right screen with the right extras. The
 * helpers build the tab's view and lay it out, read list texts, tap recycler rows and check the
 * next started intent; ClassifyListTest reuses them.
 */
package com.eldaria.quweiceshi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.view.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eldaria.quweiceshi.commom.homePage.classifyList.ClassifyListActivity;
import com.eldaria.quweiceshi.commom.homePage.projectItem.ProjectItemActivity;
import com.eldaria.quweiceshi.commom.homePage.projects.ProjectsActivity;
import com.eldaria.quweiceshi.fragment.homePage.bean.*;
import com.eldaria.quweiceshi.main.HomeActivity;
import com.eldaria.quweiceshi.utils.SharedPreferencesUtils;
import com.example.myapplication.detail.DetailActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    static { try { StandIn.start(); } catch (Exception e) { throw new RuntimeException(e); } }

    /**
     * Expected list texts, each item followed by '|'.
     */
    static final String TYPES = "趣味|折叶|健康管理|情感|性格|职场|", QUWEI = "一张图看出你的性格|你的作息属于哪种动物|你的情绪温度计|",
            ZHIYE = "恋爱中的你是什么颜色|你的睡眠型人格|", PROJECTS = "情绪压力自评|睡眠质量测评|社交能力测试|";
    /**
     * The five recyclers, in the same order as the strings in assertLists.
     */
    static final int[] LISTS = {R.id.recyclerTitle, R.id.recyclerQuwei, R.id.recyclerZhiye, R.id.recyclerJiankang, R.id.recyclergexinghua};

    /** The 测试 tab of HomeActivity once every server answer is shown. */
    static View home() throws Exception {
        // setup drives the activity through create, start and resume; the fragment tagged tab2
        // holds the test tab.
        View v = page(Robolectric.buildActivity(HomeActivity.class).setup());
        StandIn.await(() -> {
            // Ready only when every list has an adapter and the banner has pages.
            for (int id : LISTS) if (((RecyclerView) v.findViewById(id)).getAdapter() == null) return false;
            return pager(v).getAdapter().getCount() > 0;
        });
        return layout(v);
    }

    static View page(ActivityController<HomeActivity> c) { return layout(c.get().getSupportFragmentManager().findFragmentByTag("tab2").getView()); }

    /**
     * The view with id viewPager holds the actual ViewPager as its first child.
     */
    static ViewPager pager(View v) { return (ViewPager) ((ViewGroup) v.findViewById(R.id.viewPager)).getChildAt(0); }

    static View layout(View v) {
        int w = v.getResources().getDisplayMetrics().widthPixels;
        // OR-ing a size with a mode flag builds a MeasureSpec directly; the width is the exact
        // screen width and the height is at most 20000px, so wrap-content lists lay out every row
        // and each holder exists for tap.
        v.measure(w | View.MeasureSpec.EXACTLY, 20000 | View.MeasureSpec.AT_MOST);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        return v;
    }

    /**
     * Strips every entry of digits followed by ' 人测过|', so the expected strings hold titles only.
     */
    static String texts(View page, int id) { return StandIn.texts(page.findViewById(id)).replaceAll("\\d+ 人测过\\|", ""); }

    /**
     * Needs the list laid out first, since the holder for pos is otherwise null.
     */
    static void tap(View page, int id, int pos) { ((RecyclerView) page.findViewById(id)).findViewHolderForAdapterPosition(pos).itemView.performClick(); }

    static Intent next(Object from, Class<?> c) {
        // Accepts a view or an activity; each call consumes one started intent, so repeated calls
        // walk through them in order.
        Intent i = shadowOf((Activity) (from instanceof View ? ((View) from).getContext() : from)).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Banner pages and quiz tiles start DetailActivity with a BannerBean under 'bean'; this
     * returns the bean's id.
     */
    static int opened(View v) { return ((BannerBean) next(v, DetailActivity.class).getSerializableExtra("bean")).getId(); }

    /** Taps banner page i as the banner builds it. */
    static int banner(View v, int i) {
        ((View) pager(v).getAdapter().instantiateItem(pager(v), i)).performClick();
        // The tap on the page has already recorded the intent that opened reads.
        return opened(v);
    }

    static Object bean(View v, Class<?> c) { return next(v, c).getSerializableExtra("bean"); }

    static void assertLists(View v) {
        // The fourth list's expected texts are written out here rather than kept in a constant.
        String[] shown = {TYPES, QUWEI, ZHIYE, "身心压力小自测|作息健康自查|", PROJECTS};
        for (int i = 0; i < 5; i++) assertEquals(shown[i], texts(v, LISTS[i]));
    }

    @Test
    public void testTabShowsItsListsAndEveryTileOpensItsScreen() throws Exception {
        View v = home();
        assertLists(v);
        tap(v, R.id.recyclerTitle, 3);
        // Category tile 3 carries type id 6, so tile index and type id are not the same number.
        assertEquals(6, next(v, ClassifyListActivity.class).getIntExtra("typeId", 0));
        // Banner pages 0, 1 and 2 open quiz ids 101, 102 and 103.
        for (int i = 0; i < 3; i++) assertEquals(101 + i, banner(v, i));
        // Each triple is recycler id, row and expected quiz id.
        for (int[] t : new int[][]{{R.id.recyclerQuwei, 2, 203}, {R.id.recyclerZhiye, 1, 402}, {R.id.recyclerJiankang, 0, 501}}) {
            tap(v, t[0], t[1]);
            assertEquals(t[2], opened(v));
        }
        v.findViewById(R.id.moreTejia).performClick();
        assertEquals(2, next(v, ClassifyListActivity.class).getIntExtra("typeId", 0));
        v.findViewById(R.id.moreZhuangchang).performClick();
        assertEquals(4, next(v, ClassifyListActivity.class).getIntExtra("typeId", 0));
        tap(v, R.id.recyclergexinghua, 1);
        assertEquals("睡眠质量测评", ((ProjectsItem) bean(v, ProjectItemActivity.class)).getName());
        v.findViewById(R.id.moregexinghua).performClick();
        next(v, ProjectsActivity.class);
    }

    @Test
    public void nextStartShowsTheCachedListsBeforeTheServerAnswers() throws Exception {
        // The first run fills the preference cache; the second activity only gets create and
        // start.
        home();
        // create+start run no posted work, so no server answer reaches the new fragment
        View v = page(Robolectric.buildActivity(HomeActivity.class).create().start());
        assertLists(v);
        // Banner page 1 built from the cache opens id 102, the same as the live banner.
        assertEquals(102, banner(v, 1));
    }

    @Test
    public void projectsShowAtMostEightAndAnUnreadableCacheEntryIsDropped() throws Exception {
        // Twelve projects, p0 to p11, are cached, but the list must show only the first eight.
        String p = "[";
        for (int i = 0; i < 12; i++) p += "{\"name\":\"p" + i + "\"},";
        Context c = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.putBean(c, "projectList", new Gson().fromJson(p + "]", new TypeToken<ArrayList<ProjectsItem>>() {}.getType()));
        // Stores text that is not a cached list under the type-list key; after start the key must
        // be gone.
        c.getSharedPreferences("share_data", 0).edit().putString("getTypelistBean", "not a cached list").commit();
        View v = page(Robolectric.buildActivity(HomeActivity.class).create().start());
        assertEquals("p0|p1|p2|p3|p4|p5|p6|p7|", texts(v, R.id.recyclergexinghua));
        assertFalse(SharedPreferencesUtils.contains(c, "getTypelistBean"));
        // Row 7, the last one shown, opens p7.
        tap(v, R.id.recyclergexinghua, 7);
        assertEquals("p7", ((ProjectsItem) bean(v, ProjectItemActivity.class)).getName());
    }
}
