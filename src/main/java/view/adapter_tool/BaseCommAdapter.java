/*
 * Base for ListView adapters that use a single row layout. getView inflates getLayoutId() only
 * when the ListView has no recycled row to reuse, and keeps a ViewHolder in that row's tag. On
 * every bind it passes the holder, the position and the parent's context to the subclass's setUI.
 * The list is kept by reference, so outside changes show after the adapter is notified.
 */
package view.adapter_tool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter with one row layout; setUI gets the ListView's context (the Activity).
 */
public abstract class BaseCommAdapter<T> extends BaseAdapter {
    protected List<T> mDatas;

    public BaseCommAdapter(List<T> datas) {
        mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        setUI((ViewHolder) convertView.getTag(), position, parent.getContext());
        return convertView;
    }

    protected abstract int getLayoutId();

    protected abstract void setUI(ViewHolder holder, int position, Context context);
}
