/*
 * Base RecyclerView adapter that holds one optional ClickListener; subclasses read mClickListener,
 * which is null until setOnClickListener is called.
 */
package vn.wellaren.sdk.core.base;

import androidx.recyclerview.widget.RecyclerView;

import vn.wellaren.sdk.core.widget.ClickListener;

public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected ClickListener mClickListener = null;

    public void setOnClickListener(final ClickListener clickListener) {
        this.mClickListener = clickListener;
    }
}
