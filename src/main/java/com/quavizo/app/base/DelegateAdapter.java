/*
 * The builder pairs each item class with a BaseItemAdapter in order, so a class's index in
 * itemClasses is both its view type and its index into itemAdapters. Items of mixed classes share
 * one list: getItemViewType looks up each item's exact runtime class, onCreateViewHolder asks the
 * matching adapter to inflate a holder, and onBindViewHolder hands it the item. The data methods
 * do not notify the RecyclerView, so callers must call a notify method themselves.
 */
package com.quavizo.app.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.symiling.tsgame.R;
import com.quavizo.app.base.adapter.BaseItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are drawn by the item adapter bound to each item's class; one
 * view type per bound class.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Parallel to itemAdapters: entry i of each list belongs together, and only the builder's bind
     * adds to both.
     */
    private final List<Class<?>> itemClasses = new ArrayList<>();
    private final List<BaseItemAdapter> itemAdapters = new ArrayList<>();
    private final List<Object> data = new ArrayList<>();

    /**
     * R.id.tag_fragment hands the fragment to every bound item adapter.
     */
    public DelegateAdapter setTag(int key, Object value) {
        // Other keys are ignored. Must be called after every bind, since adapters bound later do
        // not receive the fragment.
        if (key == R.id.tag_fragment) {
            for (BaseItemAdapter itemAdapter : itemAdapters) {
                itemAdapter.setFragment((BaseFragment) value);
            }
        }
        return this;
    }

    public void addData(List<?> list) {
        data.addAll(list);
    }

    public void addData(Object item) {
        data.add(item);
    }

    public void clearData() {
        data.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // Matches the exact class, not subclasses; an unbound class gives -1, and
        // itemAdapters.get(-1) then throws. Example: binding A then B gives each B item view type
        // 1.
        return itemClasses.indexOf(data.get(position).getClass());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return itemAdapters.get(viewType).create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's view type instead of recomputing it from the data, so the adapter that
        // created the holder also binds it.
        itemAdapters.get(holder.getItemViewType()).bind(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * T only limits which classes bind accepts; it plays no part at runtime.
     */
    public static class DelegateAdapterBuilder<T> {

        private final DelegateAdapter adapter = new DelegateAdapter();

        /**
         * Binding the same class twice adds a second entry, but indexOf always finds the first, so
         * the second adapter is never used.
         */
        public DelegateAdapterBuilder<T> bind(Class<? extends T> itemClass, BaseItemAdapter itemAdapter) {
            adapter.itemClasses.add(itemClass);
            adapter.itemAdapters.add(itemAdapter);
            return this;
        }

        /**
         * Returns the same adapter on every call, and later bind calls still change it.
         */
        public DelegateAdapter build() {
            return adapter;
        }
    }
}
