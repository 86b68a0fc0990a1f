/*
 * Robolectric tests of HomeActivity's four bottom tabs: their titles and the fragment each shows.
 * Switching must hide the other fragments without rebuilding the test tab's view, and the novel
 * and video tabs must host library fragments that show fallback text. home reaches HomeActivity by
 * taking the intent that BaseStart.MainActivity starts from a built splash activity.
 */
package com.eldaria.quweiceshi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.novel.pangolin.NovelFragment;
import com.bytedance.sdk.dp.DPSdk;
import com.eldaria.quweiceshi.base.BaseStart;
import com.eldaria.quweiceshi.fragment.homePage.HomePageFragment;
import com.eldaria.quweiceshi.fragment.myHome.MyHomeFragment;
import com.eldaria.quweiceshi.fragment.shipin.ShipinFragment;
import com.eldaria.quweiceshi.fragment.xiaoshuo.XiaoshuoFragment;
import com.eldaria.quweiceshi.login.activity.splash.SplashActivity;
import com.eldaria.quweiceshi.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    static { try { StandIn.start(); } catch (Exception e) { throw new RuntimeException(e); } }

    /**
     * Set by home(), which each test calls first.
     */
    private HomeActivity home;

    @Test
    public void fourTabsSwitchFragmentsThatKeepTheirState() {
        home();
        String[] titles = {"小说", "视频", "测试", "我的"};
        Class<?>[] kinds = {XiaoshuoFragment.class, ShipinFragment.class, HomePageFragment.class, MyHomeFragment.class};
        // Each tab is a ViewGroup whose second child holds its title.
        for (int i = 0; i < 4; i++) assertEquals(titles[i], ((TextView) tab(i).getChildAt(1)).getText().toString());
        // Tab 2 is the one shown at start.
        assertShown(2);
        View page = frag(2).getView();
        // The visit order ends on tab 2, so the checks after the loop see the test tab again.
        for (int i : new int[]{0, 1, 3, 2}) {
            tab(i).performClick();
            assertShown(i);
            // Fragments are found by tags tab0 to tab3 and must be of the expected class.
            assertTrue(kinds[i].isInstance(frag(i)));
        }
        // The same view object shows the test fragment was hidden and shown again, not rebuilt.
        assertSame(page, frag(2).getView());
        // The selected tab's title takes colorBlue.
        assertEquals(home.getResources().getColor(R.color.colorBlue), ((TextView) tab(2).getChildAt(1)).getCurrentTextColor());
    }

    @Test
    public void novelAndVideoTabsShowTheirSdkFragments() {
        home();
        tab(0).performClick();
        assertEquals("小说内容库在此不可用", content(0, NovelFragment.class));
        // Detaching and reattaching the novel tab must still leave exactly one child fragment.
        home.getSupportFragmentManager().beginTransaction().detach(frag(0)).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(frag(0)).commitNow();
        assertEquals(1, frag(0).getChildFragmentManager().getFragments().size());
        tab(1).performClick();
        assertEquals("视频内容在此不可用", content(1, DPSdk.DrawFragment.class));
    }

    private void home() {
        // The splash activity is only built, with no lifecycle calls, and serves as the activity
        // the start intent is recorded on.
        Activity from = Robolectric.buildActivity(SplashActivity.class).get();
        BaseStart.MainActivity(from);
        Intent next = shadowOf(from).getNextStartedActivity();
        home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    private ViewGroup tab(int i) {
        return (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(i);
    }

    private Fragment frag(int i) {
        return home.getSupportFragmentManager().findFragmentByTag("tab" + i);
    }

    private void assertShown(int shown) {
        for (int i = 0; i < 4; i++) {
            Fragment f = frag(i);
            // A tab never visited may have no fragment yet, which also counts as not shown.
            if (i == shown) assertTrue(f.isVisible());
            else assertTrue(f == null || f.isHidden());
        }
    }

    private String content(int i, Class<?> sdk) {
        // The library fragment sits in fl_container of the tab fragment's child manager, and its
        // root view is a TextView.
        Fragment inner = frag(i).getChildFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(sdk.isInstance(inner));
        return ((TextView) inner.getView()).getText().toString();
    }
}
