/*
 * Checks screens opened through BaseStart and the privacy package: search with history, the
 * picture picker reading a media store provider, plain titled screens, a floating privacy menu
 * with its dialogs, and Config's time formatting. Most tests start from a bare host Activity, call
 * a BaseStart launcher on it, and pass the result to StandIn.open. That call checks the started
 * class and builds the screen from its launcher's Intent. The chips helper reads a container's
 * children as labels, so hot words and search history compare as plain string lists.
 */
package com.eldaria.quweiceshi;

import static com.eldaria.quweiceshi.StandIn.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.*;
import android.widget.*;

import camera.CameraActivity;

import com.eldaria.quweiceshi.base.*;
import com.eldaria.quweiceshi.commom.audio.logisticsInformation.LogisticsInformationActivity;
import com.eldaria.quweiceshi.commom.audio.picture.PictureActivity;
import com.eldaria.quweiceshi.commom.audio.sendComment.SendCommentActivity;
import com.eldaria.quweiceshi.commom.homePage.search.SearchActivity;
import com.eldaria.quweiceshi.commom.homePage.searchCommodity.SearchCommodityActivity;
import com.eldaria.quweiceshi.commom.myHome.customerService.CustomerServiceActivity;
import com.eldaria.quweiceshi.utils.*;
import com.game.privacy.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {
    static { try { StandIn.start(); } catch (Exception e) { throw new RuntimeException(e); } }

    // 客服 is offered to game-center packages only
    public static class GameCenterActivity extends Activity {
        @Override public String getPackageName() { return "com.example.nearme.gamecenter"; }
    }

    /**
     * A plain Activity with no layout, used only as the context BaseStart launches from so its
     * next started activity can be inspected.
     */
    private static Activity host() { return Robolectric.buildActivity(Activity.class).setup().get(); }

    /**
     * Reads each direct child's text in order; every child must be a TextView, or text() throws
     * ClassCastException.
     */
    private static List<String> chips(Activity a, int id) {
        ViewGroup g = a.findViewById(id);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) out.add(text(g.getChildAt(i)));
        return out;
    }

    @Test
    public void searchKeepsHistoryAndOpensResults() {
        Activity app = host();
        BaseStart.SearchActivity(app);
        SearchActivity s = open(app, SearchActivity.class);
        // The history row is hidden on first open because nothing has been searched yet in this
        // test.
        assertEquals(View.GONE, s.findViewById(R.id.line1).getVisibility());
        assertEquals(BaseData.getListS(), chips(s, R.id.search_hot));
        // Searching with empty text starts no screen and adds no history.
        s.findViewById(R.id.ic_search).performClick();
        assertNull(shadowOf(s).getNextStartedActivity());
        ((EditText) s.findViewById(R.id.search_text)).setText("减压");
        s.findViewById(R.id.ic_search).performClick();
        assertEquals(View.VISIBLE, s.findViewById(R.id.line1).getVisibility());
        assertEquals(Arrays.asList("减压"), chips(s, R.id.search_name));
        // The search opened the results screen; reopening SearchActivity from the host still lists
        // the term, so history outlives the SearchActivity instance.
        open(s, SearchCommodityActivity.class);
        BaseStart.SearchActivity(app);
        assertEquals(Arrays.asList("减压"), chips(open(app, SearchActivity.class), R.id.search_name));
    }

    @Test
    public void pictureGridWithoutImagesShowsTheCameraTile() throws Exception {
        // Granted before setup, so any permission check run while the screen is created already
        // sees it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PictureActivity p = Robolectric.buildActivity(PictureActivity.class).setup().get();
        assertEquals("选择图片", text(p, R.id.titleName));
        GridView grid = p.findViewById(R.id.gv_content);
        // The grid is filled asynchronously; with no images it holds exactly one cell, the camera
        // tile.
        StandIn.await(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        assertEquals(1, grid.getAdapter().getCount());
        View tile = grid.getChildAt(0).findViewById(R.id.camera);
        assertEquals(View.VISIBLE, tile.getVisibility());
        tile.performClick();
        // The tile starts CameraActivity for a result, and the request code must be 21.
        ShadowActivity.IntentForResult r = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(21, r.requestCode);
        assertEquals(CameraActivity.class.getName(), r.intent.getComponent().getClassName());
    }

    @Test
    public void pictureScanSkipsRowsWithoutAPathAndListsFoldersWithBrackets() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The folder name holds ')' and '(' so the final check proves the count bracket is located
        // by the last '(' in the label, not the first.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "旅行)2024(夏"), img = new File(dir, "a.jpg");
        assertTrue(dir.mkdirs() && img.createNewFile());
        // getBlob returns the string's bytes, or null for a null cell, for code that reads these
        // columns as blobs.
        MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DESCRIPTION, MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media._ID}) {
            @Override public byte[] getBlob(int i) { return getString(i) == null ? null : getString(i).getBytes(); }
        };
        // This first row has no DATA path and must be skipped; the second points at the real file
        // just created.
        rows.addRow(new Object[]{"gone.jpg", null, null, null, 1});
        rows.addRow(new Object[]{"a.jpg", img.getPath(), null, 1700000000, 2});
        // the media store offers this cursor alone
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return rows; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        PictureActivity p = Robolectric.buildActivity(PictureActivity.class).setup().get();
        GridView grid = p.findViewById(R.id.gv_content);
        // Two cells: the camera tile plus the one image with a path, since the pathless row is
        // dropped.
        StandIn.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        p.findViewById(R.id.linear).performClick();
        // Clicking the folder bar opens a popup window whose list holds the folders; row 1 is the
        // created folder with its count of one.
        ListView folders = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_files);
        Spanned name = (Spanned) ((TextView) folders.getAdapter().getView(1, null, folders).findViewById(R.id.name)).getText();
        assertEquals("旅行)2024(夏 (1)", name.toString());
        Object[] spans = name.getSpans(0, name.length(), ForegroundColorSpan.class);
        // The second colour span must begin at the "(" of " (1)", so the count is coloured apart
        // from the name even though the name itself contains "(".
        assertEquals(name.toString().lastIndexOf('('), name.getSpanStart(spans[1]));
    }

    @Test
    public void plainScreensOpenWithTheirTitles() {
        assertEquals("发表评论", text(Robolectric.buildActivity(SendCommentActivity.class).setup().get(), R.id.titleName));
        assertEquals("物流信息", text(Robolectric.buildActivity(LogisticsInformationActivity.class).setup().get(), R.id.titleName));
        Activity app = host();
        BaseStart.CustomerServiceActivity(app);
        // The customer service title comes from a string resource, so it is compared against that
        // resource rather than literal text.
        assertEquals(app.getString(R.string.customerService), text(open(app, CustomerServiceActivity.class), R.id.titleName));
    }

    @Test
    public void floatMenuOpensPrivacyAndCustomerService() {
        // PrivacyManager is obtained through getInstance and may still hold a float from earlier,
        // so destroyFloat runs before the float is shown; n is the decor's child count without the
        // menu.
        PrivacyManager pm = PrivacyManager.getInstance();
        Activity a = Robolectric.buildActivity(GameCenterActivity.class).setup().get();
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        int n = decor.getChildCount();
        pm.destroyFloat();
        pm.setCompany("示例公司", "help@example.com");
        pm.showFloatPrivacy(a);
        // Showing the float adds exactly one child to the decor; its first child toggles the menu
        // and its second holds the items.
        assertEquals(n + 1, decor.getChildCount());
        ViewGroup menu = (ViewGroup) decor.getChildAt(n);
        menu.getChildAt(0).performClick();
        ViewGroup items = (ViewGroup) menu.getChildAt(1);
        assertEquals("隐私", text(items.getChildAt(0)));
        assertEquals("客服", text(items.getChildAt(1)));
        items.getChildAt(0).performClick();
        open(a, PrivacyPolicyActivity.class);
        items.getChildAt(1).performClick();
        // The second item opens a dialog whose text carries the email passed to setCompany.
        Dialog qq = ShadowDialog.getLatestDialog();
        assertTrue(qq.isShowing());
        assertEquals("客服邮箱：help@example.com", text(qq.findViewById(R.id.tv_qq)));
        pm.destroyFloat();
        // destroyFloat removes the added view, restoring the original child count.
        assertEquals(n, decor.getChildCount());
        idle(2000);
    }

    @Test
    public void preventionDialogEnterFinishesTheActivity() {
        Activity a = host();
        PrivacyManager.getInstance().showPreventionExitDialog(a);
        Dialog d = ShadowDialog.getLatestDialog();
        // A back press does not dismiss this dialog; only the enter button closes out, and it
        // finishes the activity too.
        d.onBackPressed();
        assertTrue(d.isShowing());
        d.findViewById(R.id.btn_enter).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void configTimeFormatsFollowTheirRanges() {
        // Each case is "input=expected", and the whole case is the failure message;
        // changeTimeFormat takes seconds, so 125 becomes 2 minutes 5 seconds, 3601 drops the zero
        // minutes, and 0 gives the no-data text.
        for (String c : "0=暂无数据 59=59秒 120=2分 125=2分5秒 3600=1小时 3601=1小时1秒 3660=1小时1分 3725=1小时2分5秒".split(" "))
            assertEquals(c, c.split("=")[1], Config.changeTimeFormat(c.split("=")[0]));
        // changeTime takes milliseconds, drops the remainder below a second (999 gives 00:00),
        // shows mm:ss under an hour and hh:mm:ss from an hour on, as 3725000 gives 01:02:05.
        for (String c : "999=00:00 5000=00:05 12000=00:12 65000=01:05 725000=12:05 3725000=01:02:05 36610000=10:10:10".split(" "))
            assertEquals(c, c.split("=")[1], Config.changeTime(Integer.valueOf(c.split("=")[0])));
    }
}
