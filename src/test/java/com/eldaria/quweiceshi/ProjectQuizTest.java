/*
 * Walks a quiz from the projects list: search filtering, the intro and instructions dialog, single
 * and multiple choice answers, going back, and the report screen and web report. open() finds a
 * project by search term, enters it and stores the ProjectItemActivity in quiz, which pick and the
 * assertions read. A single choice moves on only after a delay, so the tests advance the looper
 * clock in fixed steps; pick idles before clicking so rows exist and after so any advance has run.
 */
package com.eldaria.quweiceshi;

import static com.eldaria.quweiceshi.StandIn.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaria.quweiceshi.base.BaseStart;
import com.eldaria.quweiceshi.commom.homePage.projectItem.ProjectItemActivity;
import com.eldaria.quweiceshi.commom.homePage.projectItem.ReportActivity;
import com.eldaria.quweiceshi.commom.homePage.projects.ProjectsActivity;
import com.eldaria.quweiceshi.commom.myHome.serviceAgreement.ServiceAgreementActivity;
import com.eldaria.quweiceshi.okhttp.Constants;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class ProjectQuizTest {
    static { try { StandIn.start(); } catch (Exception e) { throw new RuntimeException(e); } }

    private Activity quiz;

    @Test
    public void listSearchQuizReportAndFullReportPage() throws Exception {
        open("情绪");
        String intro = texts(quiz.getWindow().getDecorView());
        // texts joins visible labels with '|', so this checks the three intro labels appear
        // adjacent and in order.
        assertTrue(intro, intro.contains("精选5题|约2分钟|免费"));
        quiz.findViewById(R.id.start).performClick();
        Dialog sd = ShadowDialog.getLatestDialog();
        assertTrue(texts(sd.getWindow().getDecorView()).contains("请按最近两周的真实感受作答"));
        sd.findViewById(R.id.Confirm).performClick();
        assertFalse(sd.isShowing());
        // The counter shows "1/5" only once the questions have loaded.
        StandIn.await(() -> text(quiz, R.id.size).equals("1/5"));
        pick(2);
        assertEquals("2/5", text(quiz, R.id.size));
        TextView title = quiz.findViewById(R.id.titleText);
        // The question title carries an ImageSpan; its drawable is widened to the screen width
        // once the image loads, so that is polled for.
        ImageSpan img = ((Spanned) title.getText()).getSpans(0, title.length(), ImageSpan.class)[0];
        int screen = quiz.getResources().getDisplayMetrics().widthPixels;
        StandIn.await(() -> img.getDrawable().getBounds().width() == screen);
        // Going back returns to question 1; answering it again and then question 2 reaches 3/5, a
        // multiple choice question with a visible confirm button.
        quiz.findViewById(R.id.topic).performClick();
        assertEquals("1/5", text(quiz, R.id.size));
        pick(0);
        pick(1);
        assertEquals("3/5", text(quiz, R.id.size));
        assertEquals("确定", text(quiz, R.id.submit));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.submit).getVisibility());
        pick(0);
        pick(2);
        // Two options and confirm move to question 4, a single choice, so the button hides;
        // question 5 is answered before the final submit.
        quiz.findViewById(R.id.submit).performClick();
        assertEquals("4/5", text(quiz, R.id.size));
        assertEquals(View.GONE, quiz.findViewById(R.id.submit).getVisibility());
        pick(1);
        pick(2);
        assertEquals("5/5", text(quiz, R.id.size));
        quiz.findViewById(R.id.submit).performClick();
        StandIn.await(() -> shadowOf(quiz).peekNextStartedActivity() != null);
        Activity report = StandIn.open(quiz, ReportActivity.class);
        RecyclerView analysis = report.findViewById(R.id.analysisRecycler);
        // Waits until the first analysis row's image has a height, meaning it loaded and was laid
        // out.
        StandIn.await(() -> ((View) analysis.getChildAt(0).findViewById(R.id.img)).getHeight() > 0);
        String shown = texts(report.getWindow().getDecorView());
        // Two indicators score 2 of 0～5 and 5 of 0～6, so the total is 2 + 5 = 7 and its range is
        // 0～11, the sum of both ranges.
        for (String s : new String[]{"身体反应|2/5", "情绪状态|5/6", "身体反应：良好", "情绪状态：紧张", "指标|得分|得分范围|结论",
                "身体反应|2|0～5|良好", "情绪状态|5|0～6|紧张", "总分|7|0～11"})
            assertTrue(s + " in " + shown, shown.contains(s));
        report.findViewById(R.id.start).performClick();
        Activity page = StandIn.open(report, ServiceAgreementActivity.class);
        String url = ((WebView) page.findViewById(R.id.webView)).getUrl();
        assertTrue(url, url.startsWith(Constants.reportHtml + "?appid="));
        // Fetches the report URL directly with OkHttp to confirm the server renders the same
        // project, total and detail text.
        String html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(html, html.contains("情绪压力自评") && html.contains("总分 7") && html.contains("头痛、易怒"));
    }

    @Test
    public void singleChoiceMovesOnAndMultipleChoiceKeepsItsMinMax() throws Exception {
        open("社交");
        quiz.findViewById(R.id.start).performClick();
        StandIn.await(() -> text(quiz, R.id.size).equals("1/3"));
        ((RecyclerView) quiz.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.radioButton).performClick();
        idle(50);
        assertEquals("1/3", text(quiz, R.id.size));
        idle(60);
        assertEquals("2/3", text(quiz, R.id.size));
        View ok = quiz.findViewById(R.id.submit);
        assertEquals(View.VISIBLE, ok.getVisibility());
        // Confirming with nothing picked toasts; three picks toast again, and picking option 2 a
        // second time unchecks it, leaving two, which is accepted.
        ok.performClick();
        assertToast();
        pick(0);
        pick(1);
        pick(2);
        ok.performClick();
        assertToast();
        pick(2);
        ok.performClick();
        assertEquals("3/3", text(quiz, R.id.size));
        assertEquals(View.GONE, ok.getVisibility());
        // Question 3 is multiple choice too: a pick does not advance and the confirm button shows.
        pick(0);
        assertEquals("3/3", text(quiz, R.id.size));
        assertEquals(View.VISIBLE, ok.getVisibility());
        // Going back to question 2 keeps its earlier picks: option 0 checked, option 2 not.
        quiz.findViewById(R.id.topic).performClick();
        idle(20);
        assertEquals("2/3", text(quiz, R.id.size));
        assertEquals(View.VISIBLE, ok.getVisibility());
        RecyclerView rv = quiz.findViewById(R.id.recyclerView);
        assertTrue(((CheckBox) rv.getChildAt(0).findViewById(R.id.radioButton)).isChecked());
        assertFalse(((CheckBox) rv.getChildAt(2).findViewById(R.id.radioButton)).isChecked());
    }

    private void open(String search) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseStart.ProjectsActivity(host);
        Activity list = StandIn.open(host, ProjectsActivity.class);
        ListView lv = list.findViewById(R.id.listView);
        StandIn.await(() -> lv.getAdapter().getCount() == 3);
        // The list holds 3 projects; searching the term leaves 1, empty text restores 3, and the
        // term again leaves 1, so filtering is undone by an empty search.
        for (String s : new String[]{search, "", search}) {
            ((EditText) list.findViewById(R.id.edit)).setText(s);
            list.findViewById(R.id.sousuo).performClick();
            assertEquals(s.isEmpty() ? 3 : 1, lv.getAdapter().getCount());
        }
        View row = lv.getAdapter().getView(0, null, lv);
        assertTrue(texts(row), texts(row).contains(search));
        lv.performItemClick(row, 0, 0);
        quiz = StandIn.open(list, ProjectItemActivity.class);
        // Lets the quiz screen's posted work run before the test uses it.
        idle(100);
    }

    private void pick(int option) {
        RecyclerView rv = quiz.findViewById(R.id.recyclerView);
        idle(20);
        rv.getChildAt(option).findViewById(R.id.radioButton).performClick();
        // 150 ms covers the delayed advance seen after a single choice, so each pick has fully
        // taken effect before the next step.
        idle(150);
    }

    private void assertToast() {
        idle(10);
        // Expects the min/max selection toast, then clears toasts so the next check starts empty.
        assertEquals("小于最少选择或多余最大选择", toast());
        ShadowToast.reset();
    }
}
