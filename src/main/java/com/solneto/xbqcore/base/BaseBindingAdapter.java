/*
 * Keeps a RecyclerView adapter's items in a mutable list and leaves view holder creation and
 * binding to subclasses. The add methods append and send insert notifications. addClick and
 * addLongClick route row taps to overridable hooks, which do nothing by default.
 */
package com.solneto.xbqcore.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据列表，子类创建 BindingViewHolder 并绑定数据
 */
public abstract class BaseBindingAdapter<VB extends ViewDataBinding, T> extends RecyclerView.Adapter<BindingViewHolder<VB>> {
    protected Context context;
    protected LayoutInflater layoutInflater;
    protected List<T> list = new ArrayList<>();

    public BaseBindingAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<T> getList() {
        return list;
    }

    /**
     * 越界时返回 null
     */
    public T getItem(int position) {
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    public void addDatas(List<T> datas) {
        int start = list.size();
        list.addAll(datas);
        // start is the size before adding, so appending 3 items to 5 notifies positions 5 to 7.
        notifyItemRangeInserted(start, datas.size());
    }

    public void addData(T data) {
        list.add(data);
        notifyItemInserted(list.size() - 1);
    }

    /**
     * 条目点击交给 onItemClick
     */
    protected void addClick(View view, VB binding) {
        // The lambda captures binding, so the hook receives the row's binding without a position
        // lookup.
        view.setOnClickListener(v -> onItemClick(v, binding));
    }

    /**
     * 条目长按交给 onItemLongClick
     */
    protected void addLongClick(View view, VB binding) {
        view.setOnLongClickListener(v -> onItemLongClick(v, binding));
    }

    protected void onItemClick(View view, VB binding) {
    }

    protected boolean onItemLongClick(View view, VB binding) {
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
