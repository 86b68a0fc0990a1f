/*
 * Fills the bottom bar from the ListVals titles and icons, and on each tab tap runs one fragment
 * transaction that hides every other tab's fragment, adds or shows the chosen one under the tag
 * "tab" plus its index, and recolours all labels. The fragments list is read once when the
 * activity is created, and its indexes must line up with the first size children of the tabs view.
 */
package com.eldaria.quweiceshi.main;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldaria.quweiceshi.R;
import com.eldaria.quweiceshi.base.BaseMvpActivity;
import com.eldaria.quweiceshi.base.IBasePresenter;
import com.example.doctor.tablayout.ListVals;

import java.util.List;

/**
 * Home screen: the ListVals tabs (小说, 视频, 测试, 我的) in a bottom bar. Each fragment is added on
 * its first selection and afterwards only shown or hidden, so it keeps its state.
 */
public class HomeActivity extends BaseMvpActivity<IBasePresenter> {
    /**
     * Must not exceed the number of tab children, titles, icons or fragments, because initView and
     * select index all four with 0 to size-1.
     */
    public static int size = 4;
    private final List<Fragment> fragments = ListVals.INSTANCE.getFragments();
    private ViewGroup tabs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        tabs = findViewById(R.id.tabs);
        List<String> titles = ListVals.INSTANCE.getTitles();
        int[] icons = ListVals.INSTANCE.getIcons();
        for (int i = 0; i < size; i++) {
            // Each tab child must be a ViewGroup whose child 0 is the icon and child 1 the label;
            // another layout makes these casts throw.
            ViewGroup tab = (ViewGroup) tabs.getChildAt(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(icons[i]);
            ((TextView) tab.getChildAt(1)).setText(titles.get(i));
            // Copied to a final local so each click lambda captures its own index.
            final int index = i;
            tab.setOnClickListener(v -> select(index));
        }
        // 测试 (HomePageFragment) is the app's main page
        select(2);
    }

    @Override
    public void initData() {
    }

    private void select(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < size; i++) {
            // Fragments are looked up by tag, not taken from the list, so a fragment the
            // FragmentManager restored after recreation is reused instead of being added a second
            // time.
            Fragment fragment = manager.findFragmentByTag("tab" + i);
            if (i != index) {
                if (fragment != null) transaction.hide(fragment);
            } else if (fragment == null) {
                // First selection of a tab: for example, tapping tab 0 after start adds
                // fragments.get(0) as tab0, while tab2, added by initView, is hidden in the same
                // transaction.
                transaction.add(R.id.container, fragments.get(i), "tab" + i);
            } else {
                transaction.show(fragment);
            }
            ((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(1))
                    .setTextColor(getResources().getColor(i == index ? R.color.colorBlue : R.color.text9D));
        }
        // Commits synchronously so the next select finds the new tags at once; allowing state loss
        // lets a tap after onSaveInstanceState go through without an exception.
        transaction.commitNowAllowingStateLoss();
    }
}
