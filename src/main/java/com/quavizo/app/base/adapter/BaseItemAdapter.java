/*
 * Base for one row kind of a DelegateAdapter. create inflates getLayoutId() into the parent
 * without attaching it, runs initItemView, then wraps the view in the subclass's holder; bind
 * passes each item on to onBindViewHolder. The fragment field is null until DelegateAdapter.setTag
 * fills it.
 */
package com.quavizo.app.base.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavizo.app.base.BaseFragment;

/**
 * One kind of row in a DelegateAdapter: its layout, its holder and how an item is bound to it.
 */
public abstract class BaseItemAdapter {

    protected Context context;
    protected BaseFragment fragment;

    public BaseItemAdapter(Context context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract BaseItemHolder onCreateViewHolder(View convertView);

    /**
     * data arrives as Object; subclasses cast it to the class they were bound to in the builder.
     */
    protected abstract void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data);

    protected void initItemView(View itemView) {
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public BaseItemHolder create(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's LayoutParams are applied.
        View itemView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        initItemView(itemView);
        return onCreateViewHolder(itemView);
    }

    public void bind(RecyclerView.ViewHolder holder, Object data) {
        onBindViewHolder(holder, data);
    }
}
