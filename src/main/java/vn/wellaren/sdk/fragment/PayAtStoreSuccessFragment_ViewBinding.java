/*
 * Butter Knife binding that runs the base binding first, then looks up the payment-method
 * RecyclerView in the inflated view; unbind reverses this by clearing that field after the base
 * cleanup.
 */
package vn.wellaren.sdk.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import vn.wellaren.sdk.R;
import vn.wellaren.sdk.core.base.BaseMultiViewStateFragment_ViewBinding;

public class PayAtStoreSuccessFragment_ViewBinding<T extends PayAtStoreSuccessFragment> extends BaseMultiViewStateFragment_ViewBinding<T> {
  public PayAtStoreSuccessFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Fails with an exception if the layout has no rcvPaymentMethod id or if that view is not a
    // RecyclerView.
    target.rcvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rcvPaymentMethod, "field 'rcvPaymentMethod'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the field can still be cleared through it
    // afterwards.
    T target = this.target;

    super.unbind();

    target.rcvPaymentMethod = null;
  }
}
