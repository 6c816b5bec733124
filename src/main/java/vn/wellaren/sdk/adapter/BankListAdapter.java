/*
 * Shows banks as logos in a RecyclerView, with one item_bank row per BankModel and each logo
 * fetched by Picasso from the model's URL.
 */
package vn.wellaren.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import vn.wellaren.sdk.WellarenSDKApplication;
import vn.wellaren.sdk.R;
import vn.wellaren.sdk.model.BankModel;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.BankViewHolder> {

  private Context mContext;
  private LayoutInflater mInflater;
  private List<BankModel> mBanks;

  /**
   * Keeps the caller's list itself, not a copy, so later changes to it appear once the adapter is
   * notified.
   */
  public BankListAdapter(Context context, List<BankModel> items) {
    this.mContext = context;
    this.mBanks = items;
    this.mInflater = LayoutInflater.from(mContext);
  }

  @Override
  public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = mInflater.inflate(R.layout.item_bank, parent, false);
    return new BankViewHolder(view);
  }

  @Override
  public void onBindViewHolder(BankViewHolder holder, int position) {
    BankModel item = mBanks.get(position);
    // Picasso loads the logo into the recycled view asynchronously; if the load fails, the image
    // from WellarenSDKApplication.getImageNone() is shown instead.
    Picasso.with(mContext)
        .load(item.getLogoUrl())
        .error(WellarenSDKApplication.getImageNone())
        .into(holder.ivBankLogo);
  }

  @Override
  public int getItemCount() {
    return mBanks.size();
  }

  /**
   * Replaces the list reference and redraws every row; no per-item change is reported.
   */
  public void setItems(List<BankModel> items) {
    mBanks = items;
    notifyDataSetChanged();
  }

  public List<BankModel> getItems() {
    return mBanks;
  }

  public class BankViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivBankLogo)
    ImageView ivBankLogo;

    public BankViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
