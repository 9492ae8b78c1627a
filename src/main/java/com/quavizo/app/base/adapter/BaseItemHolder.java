/*
 * ViewHolder with a generic findView that casts the found child to whatever view type the caller
 * assigns it to.
 */
package com.quavizo.app.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseItemHolder extends RecyclerView.ViewHolder {

    public BaseItemHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // A wrong target type fails with ClassCastException at the assignment; an id that is not
        // found returns null.
        return (T) itemView.findViewById(id);
    }
}
