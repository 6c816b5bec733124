/*
 * Callback for item clicks and long clicks. Each call receives the clicked view, the adapter it
 * belongs to and the item's adapter position.
 */
package vn.wellaren.sdk.core.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item clicks of a BaseRecyclerViewAdapter, with the adapter and the item's position.
 */
public interface ClickListener {

    void onClick(View view, RecyclerView.Adapter adapter, int position);

    void onLongClick(View view, RecyclerView.Adapter adapter, int position);
}
