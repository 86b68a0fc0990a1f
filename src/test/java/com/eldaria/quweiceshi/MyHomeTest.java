package com.eldaria.quweiceshi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.eldaria.quweiceshi.commom.download.DownloadActivity;
import com.eldaria.quweiceshi.commom.myHome.collection.CollectionActivity;
import com.eldaria.quweiceshi.commom.myHome.personal.PersonalActivity;
import com.eldaria.quweiceshi.commom.myHome.serviceAgreement.ServiceAgreementActivity;
import com.eldaria.quweiceshi.commom.myHome.setting.SettingActivity;
import com.eldaria.quweiceshi.commom.myHome.update.FollowedActivity;
import com.eldaria.quweiceshi.main.HomeActivity;
import com.eldaria.quweiceshi.okhttp.Constants;
import com.tencent.smtt.sdk.WebView;
import com.yanzhenjie.permission.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyHomeTest {
    static { try { StandIn.start(); } catch (Exception e) { throw new RuntimeException(e); } }

    @Test
    public void aboutShowsVersionAndOffersTheDownloadPage() throws Exception {
        Activity about = row(0, FollowedActivity.class);
        assertEquals("关于系统", text(about, R.id.titleName));
        assertEquals("V1.3", text(about, R.id.text1));
        View save = about.findViewById(R.id.save);
        StandIn.await(() -> save.getVisibility() == View.VISIBLE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        save.performClick();
        Activity download = open(about, DownloadActivity.class);
        assertEquals(Constants.server + "/download.html", ((WebView) download.findViewById(R.id.webView)).getUrl());
    }

    @Test
    public void feedbackNeedsContentAndClosesWhenSent() throws Exception {
        Activity form = row(1, CollectionActivity.class);
        assertEquals("意见反馈", text(form, R.id.titleName));
        form.findViewById(R.id.save).performClick();
        assertEquals("请输入您的建议", LoginTest.toast());
        ((TextView) form.findViewById(R.id.content)).setText("  ");
        form.findViewById(R.id.save).performClick();
        StandIn.await(() -> "反馈内容不能为空".equals(LoginTest.toast()));
        assertFalse(form.isFinishing());
        ((TextView) form.findViewById(R.id.content)).setText("多些测试题");
        form.findViewById(R.id.save).performClick();
        StandIn.await(form::isFinishing);
        assertEquals("数据提交成功", LoginTest.toast());
    }

    @Test
    public void settingsRowOpensItsWebPage() {
        Activity settings = row(2, SettingActivity.class);
        assertEquals("设置", text(settings, R.id.titleName));
        shadowOf((ListView) settings.findViewById(R.id.listView)).performItemClick(1);
        Activity page = open(settings, ServiceAgreementActivity.class);
        assertEquals("隐私政策", text(page, R.id.titleName));
        assertEquals(Constants.server + "/ys.html", ((WebView) page.findViewById(R.id.webView)).getUrl());
    }

    @Test
    public void editIconOpensProfile() {
        myTab().findViewById(R.id.bianji2).performClick();
        assertEquals("编辑", text(open(home, PersonalActivity.class), R.id.titleName));
    }

    private static HomeActivity home;

    private static View myTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(3).performClick();
        return home.getSupportFragmentManager().findFragmentByTag("tab3").getView();
    }

    private static Activity row(int i, Class<?> screen) {
        shadowOf((ListView) myTab().findViewById(R.id.listView)).performItemClick(i);
        return open(home, screen);
    }

    private static Activity open(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), next).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
