package view.recycler;

import android.view.View;

/**
 * Reports a tap on a view inside a row to the adapter's onItemClick with the row position.
 */
public class MyOnClick implements View.OnClickListener {
    private final CommonAdapter.OnItemClick listener;
    private final int pos;
    private final View view;

    public MyOnClick(CommonAdapter.OnItemClick listener, int pos, View view) {
        this.listener = listener;
        this.pos = pos;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onItemClick(view, pos);
    }
}
