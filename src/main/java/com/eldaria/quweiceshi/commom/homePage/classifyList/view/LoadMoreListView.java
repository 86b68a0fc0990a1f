/*
 * A ListView with only the attribute constructor, which layout inflation uses.
 */
package com.eldaria.quweiceshi.commom.homePage.classifyList.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class LoadMoreListView extends ListView {
    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
