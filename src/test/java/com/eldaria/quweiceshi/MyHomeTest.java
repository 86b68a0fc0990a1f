/*
 * Opens the "my" tab of HomeActivity and checks the screens it leads to: about with a download
 * page, a feedback form, settings leading to a web page, and changing the profile picture. myTab
 * builds a new HomeActivity on every call, stores it in the static home field, clicks the fourth
 * tab and returns the view of the fragment tagged "tab3". row clicks one list item there and opens
 * the screen started from that same HomeActivity. Steps that wait on the server use StandIn.await.
 */
package com.eldaria.quweiceshi;

import static com.eldaria.quweiceshi.StandIn.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MyHomeTest {
    static { try { StandIn.start(); } catch (Exception e) { throw new RuntimeException(e); } }

    @Test
    public void aboutShowsVersionAndOffersTheDownloadPage() throws Exception {
        Activity about = row(0, FollowedActivity.class);
        assertEquals("关于系统", text(about, R.id.titleName));
        assertEquals("V1.3", text(about, R.id.text1));
        View save = about.findViewById(R.id.save);
        // The save button becomes visible only after a reply arrives, so it is polled for before
        // use.
        StandIn.await(() -> save.getVisibility() == View.VISIBLE);
        // Storage permission is granted just before the click so the click proceeds to
        // DownloadActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        save.performClick();
        Activity download = open(about, DownloadActivity.class);
        assertEquals(Constants.server + "/download.html", ((WebView) download.findViewById(R.id.webView)).getUrl());
    }

    @Test
    public void feedbackNeedsContentAndClosesWhenSent() throws Exception {
        Activity form = row(1, CollectionActivity.class);
        assertEquals("意见反馈", text(form, R.id.titleName));
        // Empty content is refused at once with a toast and no request.
        form.findViewById(R.id.save).performClick();
        assertEquals("请输入您的建议", toast());
        ((TextView) form.findViewById(R.id.content)).setText("  ");
        form.findViewById(R.id.save).performClick();
        // Whitespace-only content gets past that first check; its refusal toast is polled for, and
        // the form stays open.
        StandIn.await(() -> "反馈内容不能为空".equals(toast()));
        assertFalse(form.isFinishing());
        ((TextView) form.findViewById(R.id.content)).setText("多些测试题");
        form.findViewById(R.id.save).performClick();
        // Real content is sent; the form finishes when the reply arrives, and the success toast is
        // the last one shown.
        StandIn.await(form::isFinishing);
        assertEquals("数据提交成功", toast());
    }

    @Test
    public void settingsRowOpensItsWebPage() {
        Activity settings = row(2, SettingActivity.class);
        assertEquals("设置", text(settings, R.id.titleName));
        // Settings item 1 opens ServiceAgreementActivity on the privacy policy page under
        // Constants.server.
        shadowOf((ListView) settings.findViewById(R.id.listView)).performItemClick(1);
        Activity page = open(settings, ServiceAgreementActivity.class);
        assertEquals("隐私政策", text(page, R.id.titleName));
        assertEquals(Constants.server + "/ys.html", ((WebView) page.findViewById(R.id.webView)).getUrl());
    }

    @Test
    public void editIconOpensProfileWhereATakenPictureShows() throws Exception {
        myTab().findViewById(R.id.bianji2).performClick();
        Activity p = open(home, PersonalActivity.class);
        assertEquals("编辑", text(p, R.id.titleName));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        p.findViewById(R.id.ReplacePicture).performClick();
        // Camera permission is granted first; dialog item 0 starts a capture for result with
        // request code 21.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult r = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(21, r.requestCode);
        File f = new File(p.getCacheDir(), "taken.png");
        // A 4x3 PNG is written to the cache and its path returned as "image_Path"; a width of 4 in
        // the shown drawable proves that file was decoded and displayed.
        try (FileOutputStream out = new FileOutputStream(f)) { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out); }
        shadowOf(p).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("image_Path", f.getPath()));
        assertEquals(4, ((BitmapDrawable) ((ImageView) p.findViewById(R.id.wechatl)).getDrawable()).getBitmap().getWidth());
    }

    /**
     * Written by every myTab call and read afterwards by row and the profile test, so it always
     * holds the most recently built HomeActivity.
     */
    private static HomeActivity home;

    private static View myTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(3).performClick();
        // The fourth tab, index 3, is the fragment tagged "tab3".
        return home.getSupportFragmentManager().findFragmentByTag("tab3").getView();
    }

    private static Activity row(int i, Class<? extends Activity> screen) {
        shadowOf((ListView) myTab().findViewById(R.id.listView)).performItemClick(i);
        return open(home, screen);
    }
}
