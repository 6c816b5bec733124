/*
 * Lists payment methods in a RecyclerView, each row showing the icon and title of a
 * PaymentMethodModel. A tap on a row reaches the listener held by BaseRecyclerViewAdapter through
 * PaymentMethodViewHolder.onClickItem, along with this adapter and the row position. The listener
 * can then look the model up with getItem.
 */
package vn.wellaren.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import vn.wellaren.sdk.R;
import vn.wellaren.sdk.core.base.BaseRecyclerViewAdapter;
import vn.wellaren.sdk.model.PaymentMethodModel;

public class PaymentMethodAdapter extends BaseRecyclerViewAdapter<PaymentMethodAdapter.PaymentMethodViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<PaymentMethodModel> mItems;

    /**
     * Holds the given list itself, not a copy; setItems swaps it and redraws all rows.
     */
    public PaymentMethodAdapter(Context context, List<PaymentMethodModel> items) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mItems = items;
    }

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_payment_method, parent, false);
        return new PaymentMethodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentMethodViewHolder holder, int position) {
        PaymentMethodModel item = mItems.get(position);
        // getIcon is used as a drawable resource id, so it must name an existing drawable or
        // getDrawable throws Resources.NotFoundException.
        holder.ivMethodIcon.setImageDrawable(mContext.getResources().getDrawable(item.getIcon()));
        holder.tvMethodTitle.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, including
     * RecyclerView.NO_POSITION.
     */
    public PaymentMethodModel getItem(int position) {
        return mItems.get(position);
    }

    public List<PaymentMethodModel> getItems() {
        return mItems;
    }

    public void setItems(List<PaymentMethodModel> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public class PaymentMethodViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgLogo)
        ImageView ivMethodIcon;

        @BindView(R.id.lblTitle)
        TextView tvMethodTitle;

        public PaymentMethodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * With no listener set, the click is ignored. getAdapterPosition can be
         * RecyclerView.NO_POSITION while the row is being removed or the data awaits a new layout,
         * and it is passed on unchanged.
         */
        @OnClick(R.id.lnlContent)
        public void onClickItem(View view) {
            if (mClickListener != null) {
                mClickListener.onClick(view, PaymentMethodAdapter.this,
                        getAdapterPosition());
            }
        }
    }
}
