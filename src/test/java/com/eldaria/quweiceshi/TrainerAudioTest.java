/*
 * Tests the breathing trainer, its result card, the audio list and player, and the my-orders tabs
 * under Robolectric, using the statically imported StandIn helpers. A tab is hosted by adding one
 * ListVals entry's fragment to a HomeActivity's container. Clicks drive each screen, and idle(...)
 * lets timed label changes and started activities show up before they are checked. The audio test
 * registers media info with ShadowMediaPlayer, so that the player's url is known, 2000 ms long and
 * prepares in 500 ms.
 */
package com.eldaria.quweiceshi;

import static com.eldaria.quweiceshi.StandIn.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eldaria.quweiceshi.base.BaseData;
import com.eldaria.quweiceshi.base.BaseStart;
import com.eldaria.quweiceshi.commom.audio.orderDetail.OrderDetailActivity;
import com.eldaria.quweiceshi.commom.classify.calmDown.CalmDownActivity;
import com.eldaria.quweiceshi.commom.myHome.myOrder.MyOrderActivity;
import com.eldaria.quweiceshi.commom.myHome.myOrder.fragment.OrderFragment;
import com.eldaria.quweiceshi.fragment.audio.AudioFragment;
import com.eldaria.quweiceshi.main.HomeActivity;
import com.example.doctor.tablayout.ListVals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.GregorianCalendar;

/**
 * StandIn.start() runs in the static block when the class loads, before any test; an exception
 * there fails class initialisation.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainerAudioTest {
    static { try { StandIn.start(); } catch (Exception e) { throw new RuntimeException(e); } }

    // a ListVals tab fragment in the home screen's container
    private static HomeActivity host(int tab) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // fragment is a field of the entry, so every call hands out the same instance; the
        // breathing test removes it again at its end. Index 1 is the trainer and index 2 the audio
        // list, as the tests that use them show.
        Fragment f = ListVals.INSTANCE.getTableEntitys().get(tab).fragment;
        // commitNow attaches the fragment synchronously, so its views can be found right after
        // this returns.
        home.getSupportFragmentManager().beginTransaction().add(R.id.container, f).commitNow();
        return home;
    }

    @Test
    public void breathingTrainerAlternatesAndStopsIntoTheResultCard() {
        HomeActivity home = host(1);
        TextView start = home.findViewById(R.id.StartTraining);
        start.performClick();
        idle(0);
        assertEquals("停止训练", start.getText().toString());
        assertNotNull(home.findViewById(R.id.image_xiqi).getAnimation());
        assertEquals("吸气", text(home, R.id.Breathing));
        // The label alternates every 3000 ms of idled time: 吸气 at the start, 呼气 after 3 s, 吸气
        // again after 6 s.
        idle(3000);
        assertEquals("呼气", text(home, R.id.Breathing));
        idle(3000);
        assertEquals("吸气", text(home, R.id.Breathing));
        start.performClick();
        assertEquals("开始训练", start.getText().toString());
        assertNull(home.findViewById(R.id.image_xiqi).getAnimation());
        // Once training is stopped, another 3 s leaves the label at 吸气, so the cycle no longer
        // runs, and the result card has been started.
        idle(3000);
        assertEquals("吸气", text(home, R.id.Breathing));
        Intent i = shadowOf(home).getNextStartedActivity();
        assertEquals(CalmDownActivity.class.getName(), i.getComponent().getClassName());
        // The -1 defaults make a missing extra fail the s > 0 check.
        long s = i.getLongExtra("startTime", -1), e = i.getLongExtra("endTime", -1);
        assertTrue(s > 0 && e >= s);
        // Starts training once more, removes the fragment while it runs and idles 6 s; the test
        // passes only if that raises nothing.
        start.performClick();
        home.getSupportFragmentManager().beginTransaction().remove(home.getSupportFragmentManager().findFragmentById(R.id.container)).commitNow();
        idle(6000);
    }

    @Test
    public void resultCardShowsTheSessionAndCloses() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // GregorianCalendar months are zero-based, so 0 is January; the start time is 09:05:07 in
        // the local zone.
        long s = new GregorianCalendar(2024, 0, 2, 9, 5, 7).getTimeInMillis();
        // The end is 125 400 ms later, that is 2 min 5.4 s, so the card shows 09:05:07-09:07:12
        // and 2分5秒, dropping the part-second.
        BaseStart.CalmDownActivity(home, s, s + 125_400);
        CalmDownActivity card = open(home, CalmDownActivity.class);
        assertEquals("2024-01-02", text(card, R.id.year));
        assertEquals("09:05:07-09:07:12", text(card, R.id.time));
        assertEquals("我刚刚进行了2分5秒的呼吸练习", text(card, R.id.textTime));
        card.findViewById(R.id.close_img).performClick();
        assertTrue(card.isFinishing());
    }

    @Test
    public void audioListRowOpensThePlayer() throws Exception {
        HomeActivity home = host(2);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // The rows appear some time after setup, so the test waits until the list has an adapter
        // and three laid-out rows.
        StandIn.await(() -> list.getAdapter() != null && list.getChildCount() == 3);
        View row = list.getChildAt(0);
        assertEquals("呼吸放松", text(row.findViewById(R.id.name)));
        assertEquals("00:02", text(row.findViewById(R.id.time)));
        row.performClick();
        // The click leaves the chosen row's bean in AudioFragment's companion; its url must lie
        // under the quweiceshi.server system property.
        String url = AudioFragment.Companion.getBean().getUrl();
        assertTrue(url, url.startsWith(System.getProperty("quweiceshi.server") + "/"));
        // MediaInfo(2000, 500) gives ShadowMediaPlayer a 2000 ms source with a 500 ms preparation
        // delay for that url.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 500));
        long before = SystemClock.uptimeMillis();
        ActivityController<OrderDetailActivity> c = Robolectric.buildActivity(OrderDetailActivity.class, HomePageTest.next(home, OrderDetailActivity.class)).setup();
        // the screen is not held while the audio prepares
        assertTrue(SystemClock.uptimeMillis() - before < 500);
        OrderDetailActivity player = c.get();
        assertEquals("呼吸放松", text(player, R.id.titleName));
        // Once the 500 ms preparation delay has been idled, the player must be playing.
        idle(500);
        assertTrue(player.getMMediaPlayer().isPlaying());
        ImageView button = player.findViewById(R.id.imageButton);
        // The button toggles play: pausing shows icon_play and resuming shows icon_stop, checked
        // through the drawable's shadow resource id.
        button.performClick();
        assertFalse(player.getMMediaPlayer().isPlaying());
        assertEquals(R.mipmap.icon_play, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertTrue(player.getMMediaPlayer().isPlaying());
        assertEquals(R.mipmap.icon_stop, shadowOf(button.getDrawable()).getCreatedFromResId());
        // Destroying the activity must release the player, which leaves it in the END state.
        c.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.getMMediaPlayer()).getState());
    }

    @Test
    public void myOrdersShowFiveTabsThatSwitchPagesOfOrderRows() {
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        assertEquals("我的订单", text(orders, R.id.titleName));
        // The first child of recommend_tab holds one view per tab, in title order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) orders.findViewById(R.id.recommend_tab)).getChildAt(0);
        String[] titles = {"全部", "待付款", "待发货", "待收货", "待评价"};
        assertEquals(titles.length, tabs.getChildCount());
        for (int k = 0; k < titles.length; k++) assertEquals(titles[k], text(tabs.getChildAt(k)));
        ViewPager pager = orders.findViewById(R.id.vpContent);
        // The fourth tab (index 3) moves the pager to page 3 after 500 ms of idling.
        tabs.getChildAt(3).performClick();
        idle(500);
        assertEquals(3, pager.getCurrentItem());
        for (Fragment f : orders.getSupportFragmentManager().getFragments())
            assertEquals(((OrderFragment) f).getSize() == 4, f.isResumed());
        // The fourth fragment's root view is its RecyclerView, which must lay out one row per
        // order from BaseData.
        RecyclerView rows = (RecyclerView) orders.getSupportFragmentManager().getFragments().get(3).getView();
        assertEquals(BaseData.getOrderFBeans().size(), rows.getChildCount());
    }
}
