/*
 * Robolectric tests that go from the home page's first category into its quiz list, answer a quiz
 * and check its report, share the report picture, and open a quiz image full screen. The helpers
 * chain together: list taps the first category tile and waits for the list, quiz opens the first
 * row and presses start, choose taps answer boxes, and submit waits for the report. Helpers such
 * as home, tap, layout and next come from HomePageTest through a static import.
 */
package com.eldaria.quweiceshi;

import static com.eldaria.quweiceshi.HomePageTest.*;
import static com.eldaria.quweiceshi.StandIn.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaria.quweiceshi.commom.homePage.classifyList.ClassifyListActivity;
import com.eldaria.quweiceshi.commom.homePage.showImage.ShowImageActivity;
import com.eldaria.quweiceshi.okhttp.Constants;
import com.example.myapplication.detail.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ClassifyListTest {
    static { try { StandIn.start(); } catch (Exception e) { throw new RuntimeException(e); } }

    /** The list that the home page's first category (趣味) opens. */
    static ClassifyListActivity list() throws Exception {
        View v = home();
        tap(v, R.id.recyclerTitle, 0);
        ClassifyListActivity c = open((Activity) v.getContext(), ClassifyListActivity.class);
        // The list's adapter appears only after the server answer arrives, so the test waits for
        // it, then lays the list out so its first row view exists for quiz.
        StandIn.await(() -> ((ListView) c.findViewById(R.id.listView)).getAdapter() != null);
        layout(c.findViewById(R.id.listView));
        return c;
    }

    /** The quiz of the list's first row, its intro shown. */
    static DetailActivity quiz(ClassifyListActivity c) throws Exception {
        ListView l = c.findViewById(R.id.listView);
        // performItemClick needs a laid-out row view; position 0 is the first quiz in QUWEI.
        l.performItemClick(l.getChildAt(0), 0, 0);
        DetailActivity d = open(c, DetailActivity.class);
        // The test waits for the start button to show before pressing it.
        StandIn.await(() -> d.findViewById(R.id.start).getVisibility() == View.VISIBLE);
        d.findViewById(R.id.start).performClick();
        return d;
    }

    static CheckBox option(DetailActivity d, int i) {
        // The answer list is laid out on each call, because findViewHolderForAdapterPosition
        // returns null for positions without a laid-out holder.
        RecyclerView r = (RecyclerView) layout(d.findViewById(R.id.recyclerView));
        return r.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.radioButton);
    }

    static void choose(DetailActivity d, int... picks) {
        for (int i : picks) {
            option(d, i).performClick();
            // A short idle after each pick lets follow-up work, such as moving to the next
            // question that the test then asserts, finish before the next tap.
            idle(100);
        }
    }

    // the quiz's HTML texts end in line breaks
    static String shown(Activity d, int id) { return text(d, id).trim(); }

    static void submit(DetailActivity d) throws Exception {
        // Submit must already be visible; the main test shows it stays gone while a question is
        // unanswered.
        assertEquals(View.VISIBLE, d.findViewById(R.id.submit).getVisibility());
        d.findViewById(R.id.submit).performClick();
        StandIn.await(() -> d.findViewById(R.id.scrollView1).getVisibility() == View.VISIBLE);
    }

    @Test
    public void categoryListOpensAQuizWhoseAnswersGiveTheReport() throws Exception {
        ClassifyListActivity c = list();
        // Title and rows must match the first category and its three quizzes in QUWEI.
        assertEquals("趣味", shown(c, R.id.titleName));
        assertEquals(QUWEI, texts(c.getWindow().getDecorView(), R.id.listView));
        DetailActivity d = quiz(c);
        assertEquals("一张图看出你的性格", shown(d, R.id.titleName));
        assertTrue(shown(d, R.id.content).startsWith("三道小题，看看你的性格色彩。"));
        assertEquals("1. 周末你更想：", shown(d, R.id.titleText));
        // Each option in the expected string is followed by '|', so the string ends with a bar.
        assertEquals("和朋友聚会|在家看书|随便走走|", texts(layout(d.findViewById(R.id.recyclerView))));
        choose(d, 0);
        assertTrue(shown(d, R.id.titleText).startsWith("2. 看图"));
        // Tapping the topic goes back to question 1, and the test checks that its earlier pick is
        // still checked.
        d.findViewById(R.id.topic).performClick();
        assertEquals("1. 周末你更想：", shown(d, R.id.titleText));
        assertTrue(option(d, 0).isChecked());
        // Picks option 1 for question 1 and then option 1 for question 2, which leaves question 3
        // showing.
        choose(d, 1, 1);
        // With question 3 unanswered, submit stays hidden.
        assertEquals(View.GONE, d.findViewById(R.id.submit).getVisibility());
        choose(d, 0);
        assertEquals("3. 做决定时你通常：", shown(d, R.id.titleText));
        submit(d);
        // After submit, line1 is hidden and content1 holds the report text.
        assertEquals(View.GONE, d.findViewById(R.id.line1).getVisibility());
        // 在家看书 1 + 两张脸 3 + 凭感觉 3; the share picture after the reportimg div is cut off
        assertEquals("测试结果：绿色性格\n\n得分：7/9\n\n你温和随性，善于倾听。", shown(d, R.id.content1));
    }

    @Test
    public void shareAsksForStorageThenOffersThePictureOfTheReport() throws Exception {
        DetailActivity d = quiz(list());
        // First option for all three questions; here only that a report exists matters.
        choose(d, 0, 0, 0);
        submit(d);
        d.findViewById(R.id.save).performClick();
        // Without the permission, the first save must not start a chooser and must leave no second
        // started intent; it requests a permission list that includes WRITE_EXTERNAL_STORAGE.
        assertNotEquals(Intent.ACTION_CHOOSER, shadowOf(d).getNextStartedActivity().getAction());
        assertNull(shadowOf(d).getNextStartedActivity());
        String[] asked = shadowOf(d).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Grants exactly what was requested, then lays the window out again before the second
        // save.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        layout(d.getWindow().getDecorView());
        d.findViewById(R.id.save).performClick();
        Intent i = shadowOf(d).getNextStartedActivity(), send = i.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + Intent.ACTION_SEND + "image/*", i.getAction() + send.getAction() + send.getType());
        Uri u = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared Uri must name a .jpg under the Pictures folder of the files path and yield at
        // least one byte when read.
        assertTrue(u.getPath().matches("/files/" + Environment.DIRECTORY_PICTURES + "/.*\\.jpg") && d.getContentResolver().openInputStream(u).read() >= 0);
    }

    @Test
    public void anImageInTheQuizOpensFullScreen() throws Exception {
        DetailActivity d = quiz(list());
        // After the first answer, question 2 shows, and its text must hold exactly one
        // ClickableSpan.
        choose(d, 0);
        TextView t = d.findViewById(R.id.titleText);
        ClickableSpan[] s = ((Spanned) t.getText()).getSpans(0, t.length(), ClickableSpan.class);
        assertEquals(1, s.length);
        // Calling the span's onClick directly acts as a tap on the image.
        s[0].onClick(t);
        // the question's data-url, not its loading picture
        Intent i = next(d, ShowImageActivity.class);
        // The url extra must be the server base plus the question's image path.
        assertEquals(Constants.server + "/img/pic1.png", i.getStringExtra("url"));
        ShowImageActivity v = Robolectric.buildActivity(ShowImageActivity.class, i).setup().get();
        // Waits until the full-screen activity has set a drawable on its image view.
        StandIn.await(() -> ((ImageView) v.findViewById(R.id.image)).getDrawable() != null);
    }
}
