/*
 * Places words as rounded text chips that wrap onto new lines. setData rebuilds the children from
 * the list. onMeasure measures each chip with unbounded height and gets the total height from
 * flow. onLayout runs the same flow pass with layout on, so measured height and placement always
 * agree.
 */
package view.history;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Words as chips in wrapping lines (type 0 history, 1 hot words).
 */
public class HistoryListView extends ViewGroup {
    private final int gap;

    public HistoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp in pixels; chip padding is derived from it as 12dp by 4dp and the corner radius as
        // 16dp (at density 2: gap 16px, padding 24px by 8px, radius 32px).
        gap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setData(List<String> list, int type) {
        removeAllViews();
        if (list == null) return;
        for (String word : list) {
            TextView chip = new TextView(getContext());
            chip.setText(word);
            // Type 1 gets its own text color; every other type gets the same default color.
            chip.setTextColor(type == 1 ? 0xFFFF6A3D : 0xFF666666);
            chip.setPadding(gap * 3 / 2, gap / 2, gap * 3 / 2, gap / 2);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFFF2F2F2);
            bg.setCornerRadius(gap * 2);
            chip.setBackground(bg);
            addView(chip);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(width, resolveSize(flow(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l, true);
    }

    private int flow(int width, boolean layout) {
        int x = getPaddingLeft(), y = getPaddingTop(), line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
            // Wraps only when the chip is not first on its line, so a chip wider than the row sits
            // alone on a line instead of leaving an empty line before it.
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                // The next line starts below the tallest chip of the current line, plus the gap.
                y += line + gap;
                line = 0;
            }
            if (layout) c.layout(x, y, x + w, y + h);
            x += w + gap;
            line = Math.max(line, h);
        }
        // Example: two lines of 40px-high chips, gap 16px and no padding: y becomes 40 + 16 = 56
        // after the wrap, and 56 + 40 = 96 is returned.
        return y + line + getPaddingBottom();
    }
}
