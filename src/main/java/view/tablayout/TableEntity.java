package view.tablayout;

import androidx.fragment.app.Fragment;

/**
 * One bottom tab: its page fragment, title and icon.
 */
public class TableEntity {
    public final Fragment fragment;
    public final String title;
    public final int icon;

    public TableEntity(Fragment fragment, String title, int icon) {
        this.fragment = fragment;
        this.title = title;
        this.icon = icon;
    }
}
