/*
 * Binds a BankViewHolder's ivBankLogo to the required R.id.ivBankLogo view and fails at
 * construction if it is absent. unbind nulls both the field and the target, so a second unbind
 * throws IllegalStateException.
 */
package vn.wellaren.sdk.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.wellaren.sdk.R;

public class BankListAdapter$BankViewHolder_ViewBinding<T extends BankListAdapter.BankViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BankListAdapter$BankViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.ivBankLogo, "field 'ivBankLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBankLogo = null;

    this.target = null;
  }
}
