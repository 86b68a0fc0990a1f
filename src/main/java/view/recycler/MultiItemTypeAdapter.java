/*
 * Holds the row click listener for the RecyclerView adapters; CommonAdapter calls both methods
 * from the row listeners it sets. Callers check the field for null, so it can be cleared at any
 * time.
 */
package view.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import view.recycler.base.ViewHolder;

public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
