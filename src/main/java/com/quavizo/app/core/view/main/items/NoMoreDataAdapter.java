/*
 * Shows the end-of-list footer row. Everything it displays comes from the item_no_more_data
 * layout, because binding sets nothing from the NoMoreDataVo.
 */
package com.quavizo.app.core.view.main.items;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.symiling.tsgame.R;
import com.quavizo.app.base.adapter.BaseItemAdapter;
import com.quavizo.app.base.adapter.BaseItemHolder;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;

public class NoMoreDataAdapter extends BaseItemAdapter {

    public NoMoreDataAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder onCreateViewHolder(View convertView) {
        return createHolder(convertView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        bindNoMoreData((NoMoreDataHolder) holder, (NoMoreDataVo) data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_no_more_data;
    }

    /**
     * Adds nothing to the base holder; the footer needs no view lookups.
     */
    public class NoMoreDataHolder extends BaseItemHolder {

        public NoMoreDataHolder(View itemView) {
            super(itemView);
        }

    }

    public NoMoreDataHolder createHolder(View itemView) {
        return new NoMoreDataHolder(itemView);
    }


    /**
     * Left empty because the footer has no per-item content, so a recycled holder needs no reset.
     */
    protected void bindNoMoreData(@NonNull NoMoreDataHolder holder, @NonNull NoMoreDataVo vo) {

    }
}
