/*
 * Generic RecyclerView adapter in which every row inflates the one layout given at construction.
 * onBindViewHolder fills a row through the subclass's convert() and sets a click handler that
 * reports the holder's current position to the listener from setOnItemClickLitener, if one is set.
 * ViewHolder.getView looks views up by id on each call.
 */
package com.prilania.commonlibrary.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter over one item layout; subclasses fill each row in convert(), a tap on a row reaches the item listener.
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<BaseRecylerAdapter.ViewHolder> {
    protected Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show after a notify
     * call; the item count is its size.
     */
    protected List<T> data;
    private final int layoutId;
    private OnItemClickLitener onItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public BaseRecylerAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    public void setOnItemClickLitener(OnItemClickLitener l) {
        onItemClickLitener = l;
    }

    protected abstract void convert(ViewHolder holder, T item, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout's own params apply while
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A new listener is set on every bind, replacing the one left from the row's previous
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLitener != null) {
                    // getAdapterPosition gives the position at tap time, which can differ from the
                    // bound position after inserts or removals, and it is NO_POSITION (-1) while
                    // the row is being removed.
                    onItemClickLitener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The generic return type lets callers assign without casting; the lookup runs on every
         * call, and nothing is cached.
         */
        public <V extends View> V getView(int id) {
            return itemView.findViewById(id);
        }
    }
}
