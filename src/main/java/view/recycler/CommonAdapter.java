/*
 * RecyclerView adapter with a single item layout. onCreateViewHolder inflates mLayoutId and wires
 * click and long click on each row to the OnItemClickListener from MultiItemTypeAdapter.
 * onBindViewHolder hands each item to the subclass's convert. The OnItemClick field is only stored
 * here, for subclasses to attach to views inside a row.
 */
package view.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import view.recycler.base.ViewHolder;

/**
 * One item layout over a list. Row taps go to the OnItemClickListener; views inside a row report
 * through onItemClick (see MyOnClick).
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected OnItemClick onItemClick;

    public interface OnItemClick {
        void onItemClick(View view, int position);
    }

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, so it stays
            // correct after inserts or removals; a negative value means the holder is no longer
            // bound, and the click is dropped.
            int p = holder.getBindingAdapterPosition();
            if (mOnItemClickListener != null && p >= 0) mOnItemClickListener.onItemClick(v, holder, p);
        });
        holder.itemView.setOnLongClickListener(v -> {
            int p = holder.getBindingAdapterPosition();
            // The long click counts as handled only when a listener exists and returns true.
            return mOnItemClickListener != null && p >= 0 && mOnItemClickListener.onItemLongClick(v, holder, p);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
