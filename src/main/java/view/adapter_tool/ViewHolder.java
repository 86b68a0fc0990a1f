/*
 * Caches a row's child views by id, so findViewById runs once per id for each row view; the
 * unchecked cast means a wrong expected type fails where the caller uses the result.
 */
package view.adapter_tool;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View root;

    public ViewHolder(View root) {
        this.root = root;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = root.findViewById(id);
            views.put(id, v);
        }
        return (T) v;
    }
}
