/*
 * Endlessly looping image banner over a URL list. With two or more URLs the adapter reports LOOP
 * copies of the list and maps each position back with a modulo. setUrlList jumps to the middle so
 * there is room to swipe both ways. The next runnable advances one page every interval ms while
 * the view is attached, and page taps report the index within the list.
 */
package view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Looping image banner: pages the URL list (loaded with Glide) every interval ms.
 */
public class CircleViewPager extends FrameLayout {
    /**
     * Number of list copies the pager pretends to have: with 3 URLs it has 30000 pages and starts
     * at 15000, whose URL index is 15000 % 3 = 0.
     */
    private static final int LOOP = 10000;
    private final ViewPager pager;
    private final List<String> urls = new ArrayList<>();
    private int interval = 3000;
    private OnPageClickListener listener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With fewer than two URLs the runnable does not repost itself; setUrlList or
            // attaching starts it again.
            if (urls.size() < 2) return;
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            postDelayed(this, interval);
        }
    };

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    public CircleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A single URL gives exactly one page, so there is nothing to swipe or
                // auto-advance.
                return urls.size() > 1 ? urls.size() * LOOP : urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager drop and recreate every page on
                // notifyDataSetChanged, so a new URL list shows at once.
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Position 15001 with 3 URLs shows URL 1.
                final int pos = position % urls.size();
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setOnClickListener(v -> {
                    if (listener != null) listener.onPageClick(pos);
                });
                Glide.with(getContext()).load(urls.get(pos)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setInterval(int ms) {
        interval = ms;
    }

    public void setUrlList(List<String> list) {
        urls.clear();
        if (list != null) urls.addAll(list);
        pager.getAdapter().notifyDataSetChanged();
        // Jumps without animation; the timer restarts so the first advance comes a full interval
        // after the new list.
        pager.setCurrentItem(urls.size() > 1 ? urls.size() * LOOP / 2 : 0, false);
        removeCallbacks(next);
        postDelayed(next, interval);
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first means only one advance is pending, even when setUrlList has already
        // posted one.
        removeCallbacks(next);
        postDelayed(next, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so a detached banner does not keep paging.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
